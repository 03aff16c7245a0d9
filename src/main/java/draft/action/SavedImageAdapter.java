/*
 * Shows SavedImage pictures in a RecyclerView, with Glide loading each from its saved image URL
 * through SavedImageLoadListener. Tapping a row starts the scale_down animation.
 * SavedClickAnimationListener blocks clicks on that row until the animation ends, then calls the
 * abstract onImageSelected with the row position and that URL. Subclasses decide what selection
 * does.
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

import data.SavedImage;

import java.util.ArrayList;

public abstract class SavedImageAdapter extends RecyclerView.Adapter<SavedImageAdapter.SavedImageViewHolder> {

    /**
     * Stored as the same list the caller passed. getItemCount, binding and the end-of-animation
     * lookup all read it, so edits show only after a notify call.
     */
    public ArrayList<SavedImage> items;
    public Context context;

    public Animation animation;

    public SavedImageAdapter(Context context,
                             ArrayList<SavedImage> listData) {

        this.context = context;
        this.items = listData;
        // Each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own.
        animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);


    }

    @Override
    public SavedImageAdapter.SavedImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Shares the save_image layout for every viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.save_image, viewGroup, false);

        return new SavedImageViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(SavedImageViewHolder holder,
                            final int position) {
        // The URL is both the Glide model and, later, the value handed to onImageSelected.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load((items.get(position).getSavedImageUrl())).listener(new SavedImageLoadListener(holder));
        requestBuilder.into(holder.getIcon());
        // The lambda captures this bind's position, and SavedClickAnimationListener later uses it
        // as the list index.
        holder.itemView.setOnClickListener(view -> {

            animation = AnimationUtils.loadAnimation(context, R.anim.scale_down);
            animation.setAnimationListener(new SavedClickAnimationListener(holder,
                    this, position));
            holder.itemView.startAnimation(animation);
        });
    }

    public final ArrayList<SavedImage> getItems() {
        return this.items;
    }

    /**
     * position is the row position, not a field of SavedImage.
     */
    public abstract void onImageSelected(int position, String imagePath);


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class SavedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public SavedImageViewHolder(View view) {
            super(view);
            // If save_image lacks a view with id icon, this field is null.
            this.icon = view.findViewById(R.id.icon);
        }

        public final ImageView getIcon() {
            return icon;
        }
    }

}
