/*
 * Handles the scale-down animation of a clicked RemoteImageAdapter row. The row stops taking
 * clicks while the animation plays, and when it ends the adapter's onImageSelected gets that
 * item's id, path and json.
 */
package draft.action;

import android.view.animation.Animation;

public final class ClickAnimationListener implements Animation.AnimationListener {
    public final RemoteImageAdapter.ImageViewHolder holder;
    public final RemoteImageAdapter adapter;
    public final int position;

    public ClickAnimationListener(RemoteImageAdapter.ImageViewHolder holder, RemoteImageAdapter adapter, int position) {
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

        // position was fixed when the row was bound, so the item read here is whatever the list
        // holds at that index when the animation ends.
        adapter.onImageSelected(adapter.getItems().get(position).getId(), adapter.getItems().get(position).getPath(), adapter.getItems().get(position).getJson());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
