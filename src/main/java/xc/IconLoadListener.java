package xc;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import b5.a_2;

import d5.q_2;

import t5.f_2;

import u5.h_2;

/**
 * Handles loads of an already cached local file, so nothing is saved again.
 */
public final class IconLoadListener implements f_2<Drawable> {

        public final BaseImageAdapter.ItemViewHolder viewHolder;

        public IconLoadListener(BaseImageAdapter.ItemViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public boolean b(
            q_2 e,
            Object model,
            h_2<Drawable> target,
            boolean isFirstResource
        ) {

            // On failure the progress bar is shown, and the method returns false.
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

            // Hides the progress bar and sets the drawable directly. A missing icon view skips
            // only the image and still returns true.
            viewHolder.getProgressBar().setVisibility(View.GONE);
            ImageView iconView = viewHolder.getIconView();
            if (iconView != null) {
                iconView.setImageDrawable(resource);
            }

            return true;
        }
    }
