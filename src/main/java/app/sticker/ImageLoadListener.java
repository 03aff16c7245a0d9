/*
 * Glide listener for a sticker row whose icon is loaded from the locally cached file. On success
 * it hides the progress bar and shows the drawable. On failure it shows a placeholder and still
 * hides the bar, so the row stays clickable instead of reporting a connection problem. Nothing is
 * written to the cache here.
 */
package app.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorratra.logocreator.design.logo.R;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final StickerAdapter.StickerViewHolder holder;
    public final StickerAdapter adapter;

    public ImageLoadListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Context context = adapter.getActivity();
        Context applicationContext = context == null ? null : context.getApplicationContext();
        // Each step gives null when the adapter has no activity, so the icon is then given a null
        // drawable instead of throwing.
        Resources resources = applicationContext == null ? null : applicationContext.getResources();
        // On failure the icon shows empty_shape.
        holder.getIcon().setImageDrawable(resources == null ? null : resources.getDrawable(R.drawable.empty_shape));
        holder.getProgressBar().setVisibility(View.GONE);
        // Returning true stops Glide's own failure handling, which would clear the empty_shape set
        // above.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A hidden bar is what the click handler reads as loaded, which lets the row be selected.
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getIcon().setImageDrawable(resource);
        return true;
    }
}
