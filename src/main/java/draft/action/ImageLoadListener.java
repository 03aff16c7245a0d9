package draft.action;

import android.graphics.drawable.Drawable;

import d5.q_2;

import t5.f_2;

/**
 * Puts a loaded drawable on the holder's icon.
 */
public final class ImageLoadListener implements f_2<Drawable> {
    public final RemoteImageAdapter.ImageViewHolder holder;

    public ImageLoadListener(RemoteImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(q_2 e, Object model, u5.h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, u5.h_2<Drawable> target, b5.a_2 dataSource, boolean isFirstResource) {
        // Sets the drawable directly and returns true. b returns false.
        holder.getIcon().setImageDrawable(resource);
        return true;
    }
}
