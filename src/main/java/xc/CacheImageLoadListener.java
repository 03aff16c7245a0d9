package xc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import b5.a_2;

import d5.q_2;

import app.draft.DraftImageUtils;

import ge.y_2;

import java.util.Objects;

import t5.f_2;

import u5.h_2;

/**
 * Handles remote loads. On success it stores the drawable under encodedUrl.p, the same key
 * BaseImageAdapter.o passes to resolveHeaderPath, so the next bind of that path can load from the
 * cache.
 */
public final class CacheImageLoadListener implements f_2<Drawable> {
        public final BaseImageAdapter.ItemViewHolder viewHolder;
        public final BaseImageAdapter adapter;
        public final y_2<String> encodedUrl;

        public CacheImageLoadListener(
            BaseImageAdapter.ItemViewHolder viewHolder,
            BaseImageAdapter adapter,
            y_2<String> encodedUrl
        ) {
            this.viewHolder = viewHolder;
            this.adapter = adapter;
            this.encodedUrl = encodedUrl;
        }

        @Override
        public boolean b(
            q_2 e,
            Object model,
            h_2<Drawable> target,
            boolean isFirstResource
        ) {

            // A failed fetch shows the progress bar and caches nothing.
            viewHolder.getProgressBar().setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean a(
            Drawable resource,
            Object model,
            h_2<Drawable> target,
            a_2 dataSource,
            boolean isFirstResource
        ) {

            // The save runs before the view update. An adapter without an activity makes
            // requireNonNull throw, and the progress bar and icon are then left untouched.
            Context context = adapter.getActivity();
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            DraftImageUtils.helper.saveToCacheMemory(
                Objects.requireNonNull(applicationContext),
                encodedUrl.p, resource
            );

            viewHolder.getProgressBar().setVisibility(View.GONE);
            ImageView iconView = viewHolder.getIconView();
            if (iconView != null) {
                iconView.setImageDrawable(resource);
            }

            return true;
        }
    }
