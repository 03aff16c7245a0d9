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

/**
 * Handles icons downloaded from the CDN. On success it stores the drawable locally so later binds
 * can load it from disk.
 */
public final class NetworkLoadListener implements RequestListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;
    public final StickerAdapter adapter;
    public final Ref.ObjectRef<String> encodedName;

    public NetworkLoadListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter, Ref.ObjectRef<String> encodedName) {
        this.holder = holder;
        this.adapter = adapter;
        this.encodedName = encodedName;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Keeping the bar shown makes the click handler treat the row as still
        // loading, so it shows the connection message instead of selecting.
        holder.getProgressBar().setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DraftHelper draftHelper = DraftImageUtils.helper;
        Context context = adapter.getActivity() == null ? null : adapter.getActivity().getApplicationContext();
        // Throws if the adapter's activity is null when the download completes.
        Objects.requireNonNull(context);
        // This is saved under the encoded name, matching the path that onBindViewHolder checks
        // with resolveHeaderPath.
        draftHelper.saveToCacheMemory(context, this.encodedName.element, resource);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getIcon().setImageDrawable(resource);

        // Returning true means Glide does not set the target, because the icon was set just above.
        return true;
    }
}
