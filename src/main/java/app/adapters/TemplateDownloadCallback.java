/*
 * TemplateAdapter creates one of these per bind when no cached icon file exists. It holds the
 * row's holder, the adapter (to reach the activity) and the shared ObjectRef with the encoded
 * template path. A successful download is written to the cache under that name and shown in the
 * row; a failure only leaves the progress view showing.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Shows a downloaded template icon and stores it in the local cache. */
public final class TemplateDownloadCallback implements RequestListener<Drawable> {

    public final TemplateAdapter.TemplateViewHolder viewHolder;
    public final TemplateAdapter adapter;
    /**
     * Shared with the adapter's bind, and read only when the load completes.
     */
    public final Ref.ObjectRef<String> cacheName;

    public TemplateDownloadCallback(TemplateAdapter.TemplateViewHolder vh,
                             TemplateAdapter adapter,
                             Ref.ObjectRef<String> cacheName) {
        this.viewHolder = vh;
        this.adapter = adapter;
        this.cacheName = cacheName;
    }

    @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the progress view is made visible. Returning false lets Glide continue its
        // own failure handling for the target.
        viewHolder.getProgress().setVisibility(View.VISIBLE);
        return false;
    }

    @Override public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                               DataSource dataSource, boolean isFirstResource) {
        DraftImageUtils.DraftHelper helper = DraftImageUtils.helper;
        Context context = TemplateAdapter.getActivity(adapter);
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        // The adapter's activity must be non-null. Otherwise this check throws before anything is
        // cached or shown.
        Intrinsics.checkNotNull(applicationContext);
        helper.saveToCacheMemory(
                applicationContext,
                cacheName.element,
                drawable);
        viewHolder.getProgress().setVisibility(View.GONE);
        viewHolder.getIcon().setImageDrawable(drawable);
        // Returning true tells Glide the resource has been handled, so Glide does not set it on
        // the target itself; the icon is set by hand on the line above.
        return true;
    }
}
