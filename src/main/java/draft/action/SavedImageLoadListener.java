/*
 * Glide listener for SavedImageAdapter rows that writes each loaded drawable straight into the
 * holder's icon.
 */
package draft.action;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SavedImageLoadListener implements RequestListener<Drawable> {
    public final SavedImageAdapter.SavedImageViewHolder holder;

    public SavedImageLoadListener(SavedImageAdapter.SavedImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false keeps Glide's normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Sets the drawable directly and returns true. onLoadFailed returns false.
        holder.getIcon().setImageDrawable(resource);
        // True marks the result as handled, so Glide skips setting the resource on the target
        // itself.
        return true;
    }
}
