/*
 * Glide callbacks for a thumbnail read from a local cache file: failure shows the row's progress
 * bar, and success hides it and sets the icon without saving anything.
 */
package xc;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;





public final class IconLoadListener implements RequestListener<Drawable> {

        public final BaseImageAdapter.ItemViewHolder viewHolder;

        public IconLoadListener(BaseImageAdapter.ItemViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public boolean onLoadFailed(
            GlideException e,
            Object model,
            Target<Drawable> target,
            boolean isFirstResource
        ) {

            // Returning false leaves the failure to Glide's normal handling of the target.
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

            viewHolder.getProgressBar().setVisibility(View.GONE);
            ImageView iconView = viewHolder.getIconView();
            if (iconView != null) {
                iconView.setImageDrawable(resource);
            }

            // True stops Glide from also setting the target, since the drawable was set just
            // above.
            return true;
        }
    }
