/*
 * Glide listener for a catalog template row whose thumbnail is fetched from BASE_URL. On success
 * it saves the drawable to the cache under the encoded path, hides the progress bar and shows the
 * image. A failure leaves the bar visible, which later blocks selection with a please-wait toast.
 */
package app.search;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;



import app.draft.DraftImageUtils;

public final class TemplateRemoteIconLoadListener implements RequestListener<Drawable> {
    public final TemplateThumbnailAdapter adapter;
    /**
     * Holds the encoded thumbnail path from bind time; it is the key given both to
     * resolveHeaderPath and to saveToCacheMemory.
     */
    public final Ref.ObjectRef<String> pathRef;
    public final TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder;

    public TemplateRemoteIconLoadListener(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, Ref.ObjectRef<String> pathRef) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.pathRef = pathRef;
    }

    @Override
    public boolean onLoadFailed(GlideException it, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.viewHolder.getProgressBar().setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Context applicationContext;
        DraftImageUtils.DraftHelper helper = DraftImageUtils.helper;
        Context context = this.adapter.activity;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        // Throws when the adapter has no activity; in that case nothing is cached and the progress
        // bar stays as it was.
        Intrinsics.checkNotNull(applicationContext);
        helper.saveToCacheMemory(applicationContext, this.pathRef.element, resource);
        this.viewHolder.getProgressBar().setVisibility(View.GONE);
        ImageView icon = this.viewHolder.getIcon();
        if (icon != null) {
            icon.setImageDrawable(resource);
        }
        // Returning true tells Glide the resource was handled here, so it does not set it on the
        // target again.
        return true;
    }
}
