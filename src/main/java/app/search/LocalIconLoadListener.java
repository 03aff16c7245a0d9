package app.search;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import d5.q_2;

import t5.f_2;

/**
 * Listener for thumbnails already on disk. It sets the drawable itself and saves nothing.
 */
public final class LocalIconLoadListener implements f_2<Drawable> {
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public LocalIconLoadListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean b(q_2 it, Object model, u5.h_2<Drawable> target, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(0);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, u5.h_2<Drawable> target, b5.a_2 dataSource, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(8);
        ImageView icon = this.viewHolder.getIcon();
        if (icon != null) {
            icon.setImageDrawable(resource);
        }
        return true;
    }
}
