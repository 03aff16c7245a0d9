/*
 * Glide listener for a trending row whose thumbnail loads from a locally stored file. It uses the
 * row's progress bar as a loading flag that is read at click time: a failed load leaves the bar
 * visible, and a successful one hides it and puts the drawable into the icon directly.
 */
package app.search;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;



public final class LocalIconLoadListener implements RequestListener<Drawable> {
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public LocalIconLoadListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException it, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(View.VISIBLE);
        // Returning false lets Glide run its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(View.GONE);
        ImageView icon = this.viewHolder.getIcon();
        if (icon != null) {
            icon.setImageDrawable(resource);
        }
        // Returning true means Glide does not set the resource itself, which is why it is set on
        // the icon above.
        return true;
    }
}
