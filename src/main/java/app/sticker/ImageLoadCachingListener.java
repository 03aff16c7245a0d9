/*
 * Glide callback for a sticker cell loaded over the network. On success it passes the drawable and
 * the encoded URL from the shared reference to the draft image cache, then hides the progress bar
 * and shows the image.
 */
package app.sticker;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Ref;

import app.draft.DraftImageUtils;

import java.util.Objects;

public final class ImageLoadCachingListener implements RequestListener<Drawable> {
    public final StickerDetailAdapter.ViewHolder viewHolder;
    public final StickerDetailAdapter adapter;
    /**
     * Shared with the adapter's bind call, which set element to the sticker URL with spaces
     * replaced by %20.
     */
    public final Ref.ObjectRef<String> urlRef;

    public ImageLoadCachingListener(StickerDetailAdapter.ViewHolder viewHolder, StickerDetailAdapter adapter, Ref.ObjectRef<String> urlRef) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.urlRef = urlRef;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirst) {
        // A failed download leaves the progress bar visible, which the adapter's click handler
        // reads as still loading; returning false lets Glide run its normal failure handling.
        viewHolder.getProgress().setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
        Activity activity = StickerDetailAdapter.getActivity(adapter);
        DraftImageUtils.helper.saveToCacheMemory(
                Objects.requireNonNull(activity != null ? activity.getApplicationContext() : null),
                urlRef.element, drawable);

        viewHolder.getProgress().setVisibility(View.GONE);
        viewHolder.getIcon().setImageDrawable(drawable);
        return true;
    }
}
