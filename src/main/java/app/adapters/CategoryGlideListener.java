package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import d5.q_2;

import t5.f_2;

import app.draft.DraftImageUtils;

import java.util.Objects;

import u5.h_2;

/**
 * Listener for the network thumbnail load. b shows the progress view and returns false. a saves
 * the drawable under the encoded path given by LogoCategoryAdapter, hides the progress view, sets
 * the image and returns true.
 */
public final class CategoryGlideListener implements f_2<Drawable> {
        public final LogoCategoryAdapter.CategoryViewHolder holder;
        public final LogoCategoryAdapter adapter;
        public final String encodedPath;


        public CategoryGlideListener(LogoCategoryAdapter.CategoryViewHolder holder, LogoCategoryAdapter adapter, String encodedPath) {
            this.holder = holder;
            this.adapter = adapter;
            this.encodedPath = encodedPath;
        }

    @Override
    public boolean b(q_2 exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
        holder.getProgressView().setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, b5.a_2 dataSource, boolean isFirstResource) {
        DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.Companion;
            Context ctx = adapter.activity;
            Context appContext = ctx != null ? ctx.getApplicationContext() : null;
            // Throws NullPointerException when the adapter's activity is null, before the progress
            // view or image is touched.
            Objects.requireNonNull(appContext);
            draftHelper.saveToCacheMemory(appContext, encodedPath, resource);
            holder.getProgressView().setVisibility(View.GONE);
            holder.getLogoImage().setImageDrawable(resource);
            return true;
    }
}
