/*
 * Handles the scale-down animation of a clicked SavedImageAdapter row. The row ignores clicks
 * while the animation plays, and at the end the adapter receives the row position and the saved
 * image URL at that index.
 */
package draft.action;

import android.view.animation.Animation;

public final class SavedClickAnimationListener implements Animation.AnimationListener {
    public final SavedImageAdapter.SavedImageViewHolder holder;
    public final SavedImageAdapter adapter;
    public final int position;

    public SavedClickAnimationListener(SavedImageAdapter.SavedImageViewHolder holder, SavedImageAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onAnimationStart(Animation animation) {
        holder.itemView.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.itemView.setClickable(true);
        // The index is the one captured at bind time, read against the list as it is now.
        adapter.onImageSelected(position, adapter.getItems().get(position).getSavedImageUrl());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
