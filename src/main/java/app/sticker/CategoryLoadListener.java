/*
 * Glide listener for a downloaded category icon. On success it saves the drawable to the cache
 * under the encoded name, hides the row's progress bar and sets the icon itself. On failure it
 * leaves the bar shown, and the row's click handler reads a visible bar as still loading.
 */
package app.sticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import app.draft.DraftImageUtils;
import app.draft.DraftImageUtils.DraftHelper;

public final class CategoryLoadListener implements RequestListener<Drawable> {
    public final StickerCatAdapter.CategoryViewHolder holder;
    public final StickerCatAdapter adapter;
    /**
     * Holds the image name with spaces turned into %20, filled by onBindViewHolder before the load
     * starts, and used here as the cache key.
     */
    public final Ref.ObjectRef<String> encodedName;

    public CategoryLoadListener(StickerCatAdapter.CategoryViewHolder holder, StickerCatAdapter adapter, Ref.ObjectRef<String> encodedName) {
        this.holder = holder;
        this.adapter = adapter;
        this.encodedName = encodedName;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.getProgressBar().setVisibility(View.VISIBLE);
        // Returning false lets Glide apply its own failure handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DraftHelper draftHelper = DraftImageUtils.helper;
        Context activity = StickerCatAdapter.getActivity(adapter);
        Context context = activity == null ? null : activity.getApplicationContext();
        // With no activity on the adapter this throws, so the cache write and both view updates
        // are skipped.
        Objects.requireNonNull(context);
        draftHelper.saveToCacheMemory(context, encodedName.element, resource);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getIcon().setImageDrawable(resource);
        // True tells Glide the resource is handled, so it does not set it on the target again
        // after the icon was set directly above.
        return true;
    }
}
