/*
 * Glide callback for a category thumbnail fetched from the network, built by
 * LogoCategoryAdapter.onBindViewHolder only when no local copy of the image was found. It keeps
 * the row's holder, the adapter (read only for its activity context) and the space-encoded image
 * path used as the cache key.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.draft.DraftImageUtils;

import java.util.Objects;

/**
 * Listener for the network thumbnail load. onLoadFailed shows the progress view and returns false.
 * onResourceReady saves
 * the drawable under the encoded path given by LogoCategoryAdapter, hides the progress view, sets
 * the image and returns true.
 */
public final class CategoryGlideListener implements RequestListener<Drawable> {
        public final LogoCategoryAdapter.CategoryViewHolder holder;
        public final LogoCategoryAdapter adapter;
        public final String encodedPath;


        public CategoryGlideListener(LogoCategoryAdapter.CategoryViewHolder holder, LogoCategoryAdapter adapter, String encodedPath) {
            this.holder = holder;
            this.adapter = adapter;
            this.encodedPath = encodedPath;
        }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.getProgressView().setVisibility(View.VISIBLE);
        // Returning false lets Glide go on to its own failure handling for the target; making the
        // progress view visible is the only change made here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
            Context ctx = adapter.activity;
            Context appContext = ctx != null ? ctx.getApplicationContext() : null;
            // Throws NullPointerException when the adapter's activity is null, so nothing is
            // cached or shown in that case.
            Objects.requireNonNull(appContext);
            draftHelper.saveToCacheMemory(appContext, encodedPath, resource);
            holder.getProgressView().setVisibility(View.GONE);
            holder.getLogoImage().setImageDrawable(resource);
            // Returning true tells Glide the resource was handled, so the target does not set it
            // again after the line above.
            return true;
    }
}
