/*
 * Receives the outcome of the remote thumbnail request started by BaseImageAdapter and updates the
 * row's progress bar and icon to match.
 */
package xc;

import com.bumptech.glide.load.engine.GlideException;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;



import app.draft.DraftImageUtils;


import java.util.Objects;



/**
 * Handles remote loads. On success it stores the drawable under encodedUrl.element, the same key
 * BaseImageAdapter.onBindViewHolder passes to resolveHeaderPath, so a later bind loads from the
 * cache.
 */
public final class CacheImageLoadListener implements RequestListener<Drawable> {
        public final BaseImageAdapter.ItemViewHolder viewHolder;
        public final BaseImageAdapter adapter;
        /**
         * Shared with onBindViewHolder, so the key is read when the load finishes rather than
         * copied when the listener is made.
         */
        public final Ref.ObjectRef<String> encodedUrl;

        public CacheImageLoadListener(
            BaseImageAdapter.ItemViewHolder viewHolder,
            BaseImageAdapter adapter,
            Ref.ObjectRef<String> encodedUrl
        ) {
            this.viewHolder = viewHolder;
            this.adapter = adapter;
            this.encodedUrl = encodedUrl;
        }

        @Override
        public boolean onLoadFailed(
            GlideException e,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource
        ) {

            // On failure the progress bar is shown, and returning false lets Glide still apply its
            // own error handling to the target.
            viewHolder.getProgressBar().setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public boolean onResourceReady(
            Drawable resource,
            Object model,
            Target<Drawable> target,
            DataSource dataSource,
            boolean isFirstResource
        ) {

            // The activity's application context is used for saving; requireNonNull throws if the
            // adapter has no activity.
            Context context = adapter.getActivity();
            Context applicationContext = context != null ? context.getApplicationContext() : null;
            DraftImageUtils.helper.saveToCacheMemory(
                Objects.requireNonNull(applicationContext),
                encodedUrl.element, resource
            );

            viewHolder.getProgressBar().setVisibility(View.GONE);
            ImageView iconView = viewHolder.getIconView();
            if (iconView != null) {
                iconView.setImageDrawable(resource);
            }

            // Returning true tells Glide the resource is handled, so Glide does not set the target
            // and the drawable placed on the icon above is what shows.
            return true;
        }
    }
