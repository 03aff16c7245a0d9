package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import d5.q_2;

import t5.f_2;

import app.draft.DraftImageUtils;

/**
 * Listener for thumbnails fetched from the CDN. Besides showing the drawable, it saves it with
 * pathRef's value, the same value resolveHeaderPath got at bind time.
 */
public final class RemoteIconLoadListener implements f_2<Drawable> {
    public final TemplateThumbnailAdapter adapter;
    public final ge.y_2<String> pathRef;
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public RemoteIconLoadListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, ge.y_2<String> pathRef) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.pathRef = pathRef;
    }

    @Override
    public boolean b(q_2 it, Object model, u5.h_2<Drawable> target, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(0);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, u5.h_2<Drawable> target, b5.a_2 dataSource, boolean isFirstResource) {
        Context applicationContext;
        DraftImageUtils.DraftHelper helper = DraftImageUtils.draftHelper;
        Context context = this.adapter.activity;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        ge.m_2.c(applicationContext);
        // The save runs before the bar is hidden, and the drawable is set on icon directly here.
        helper.saveToCacheMemory(applicationContext, this.pathRef.p, resource);
        this.viewHolder.getProgressBar().setVisibility(8);
        ImageView icon = this.viewHolder.getIcon();
        if (icon != null) {
            icon.setImageDrawable(resource);
        }
        return true;
    }
}
