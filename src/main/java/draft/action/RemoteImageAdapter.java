/*
 * Shows DraftItem thumbnails in a RecyclerView, each loaded by Glide from the item's path through
 * ImageLoadListener. A tap on a row plays the scale_down animation on it. ClickAnimationListener
 * keeps the row unclickable while the animation runs, then calls the abstract onImageSelected,
 * which subclasses implement, with that item's id, path and json. The items list is read at bind
 * time and read again when each animation ends.
 */
package draft.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorratra.logocreator.design.logo.R;

import model.DraftItem;

import java.util.List;

/**
 * Adapter class to render list of image on screen
 */
public abstract class RemoteImageAdapter extends RecyclerView.Adapter<RemoteImageAdapter.ImageViewHolder> {

    /**
     * Kept by reference as passed in. Counts, binds and click lookups all read it, so changes need
     * a notify call before the rows show them.
     */
    public List<DraftItem> items;
    public Context context;
    public Animation animation;

    public RemoteImageAdapter(Context context,
                              List<DraftItem> listData) {
        this.context = context;
        this.items = listData;
        // Each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own.
        animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);

    }


    @Override
    public RemoteImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the save_image layout, whatever the viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.save_image, viewGroup, false);

        return new ImageViewHolder(view);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ImageViewHolder holder,
                            final int position) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load((items.get(position).getPath())).listener(new ImageLoadListener(holder));
        requestBuilder.into(holder.getIcon());
        // The lambda keeps this bind's position, which the animation listener uses after the
        // animation ends to fetch the item.
        holder.itemView.setOnClickListener(view -> {

            animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
            animation.setAnimationListener(new ClickAnimationListener(holder,
                    this, position));

            holder.itemView.startAnimation(animation);
        });
    }


    public final List<DraftItem> getItems() {
        return this.items;
    }

    /**
     * Receives the clicked draft's id, thumbnail path and json.
     */
    public abstract void onImageSelected(int id, String path, String json);


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public ImageViewHolder(View view) {
            super(view);
            // findViewById yields null if save_image has no view with the id icon, and getIcon
            // then returns that null.
            this.icon = view.findViewById(R.id.icon);

        }

        public final ImageView getIcon() {
            return icon;
        }
    }

}
