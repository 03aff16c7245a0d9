/*
 * Shows logo templates as a row of thumbnails with one highlighted entry, and hands the tapped
 * template's logo items to an ItemSelectionListener. Each bind first starts ImageLoader.load on
 * the network URL with the row's progress bar, then issues a Glide request into the same
 * ImageView: from the local file that DraftImageUtils.resolveHeaderPath points to when it exists,
 * otherwise from RetrofitClient.BASE_URL, saving the result under the space-encoded path. Both
 * Glide listeners set the image themselves and hide the progress bar on success.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.util.List;

import app.draft.DraftImageUtils;

import loader.ImageLoader;

import models.LogoCategoryList;
import network.RetrofitClient;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class LogoSampleAdapter extends RecyclerView.Adapter<LogoSampleAdapter.LogoSampleViewHolder> {

    public final Context context;
    public final List<LogoCategoryList.LogoTemplate> logos;
    public final ItemSelectionListener listener;
    /**
     * Starts at 0, so the first template is highlighted until a tap.
     */
    public int selectedPosition = 0;

    public LogoSampleAdapter(Context context, List<LogoCategoryList.LogoTemplate> logos, ItemSelectionListener listener) {
        this.context = context;
        // The list is kept by reference; its size and entries are read on every bind and tap.
        this.logos = logos;
        this.listener = listener;
    }

    public class LogoSampleViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout containerLayout;
        public ImageView logoImage;
        public TextView nameText;
        public ProgressBar progressBar;

        @SuppressLint("NotifyDataSetChanged")
        public LogoSampleViewHolder(View v) {
            super(v);
            logoImage = v.findViewById(R.id.sample_logo_user);
            nameText = v.findViewById(R.id.logoName);
            progressBar = v.findViewById(R.id.progress_user);
            containerLayout = v.findViewById(R.id.selected_user);
            // Taps go through onItemClick, which reads the holder's current binding position
            // rather than one captured at bind time.
            v.setOnClickListener(v1 -> onItemClick(v1));
        }

        /**
         * Runs only when the adapter position is not -1. selectedPosition is stored and the list is refreshed before the
         * listener receives the entries of the tapped template.
         */
        private void onItemClick(View v) {
            if(getBindingAdapterPosition() !=-1){
                selectedPosition = getBindingAdapterPosition();
                LogoSampleAdapter.this.notifyDataSetChanged();

                if(listener!=null){
                    // The listener receives the logos field of the tapped template, not the
                    // template itself.
                    listener.onLogosSelected(logos.get(selectedPosition).logos);
                }
            }

        }
    }
    @Override
    public void onBindViewHolder(LogoSampleViewHolder holder, int position) {
        // The highlighted background is chosen from selectedPosition alone, which is why a tap
        // rebinds every row.
        if(selectedPosition == position){
            holder.containerLayout.setBackground(context.getResources().getDrawable(R.drawable.logo_cat_bottom_blue_shape));
        }else {
            holder.containerLayout.setBackground(context.getResources().getDrawable(R.drawable.log_cat_bottom_white_blue_shape));
        }

        // Uses the raw imagePath, unlike the encoded url below.
        ImageLoader.load(context,
                holder.logoImage,
                RetrofitClient.BASE_URL + logos.get(position).imagePath,
                holder.progressBar);

        // Only the first word of the category is shown: "Sport Logos" gives "Sport", and a name
        // without spaces is shown whole. A null logosCategory throws NullPointerException.
        holder.nameText.setText(logos.get(position).logosCategory.split(" ",2)[0]);

        // The space-encoded path is used both for the local-file lookup and as the key the network
        // listener saves under.
        String url = logos.get(position).imagePath.replace(" ", "%20");
        String resolvedPath = DraftImageUtils.resolveHeaderPath(context, url);

        if (new File(resolvedPath).exists()) {
            // File exists, now load it with Glide
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(resolvedPath);
            requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (holder != null) {
                                // A failed load shows the progress bar again; false lets Glide's
                                // target run its own failure handling.
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            if (holder != null) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Set the loaded image into ImageView
                                holder.logoImage.setImageDrawable(resource);
                            }
                            // true marks the resource as handled, so Glide does not set it on the
                            // target a second time.
                            return true;
                        }
                    })
                    .into(holder.logoImage);

        } else {
            // File doesn't exist, fallback to loading from network
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(RetrofitClient.BASE_URL + logos.get(position).imagePath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (holder != null) {

                                holder.progressBar.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The image is saved through the application context under the encoded
                            // url before being shown.
                            if (context != null) {
                                Context ctx = context;
                                if (ctx != null) {
                                    // Save the resource to cache after successful load
                                    DraftImageUtils.saveToCacheMemory(ctx.getApplicationContext(), url, resource);
                                }
                            }

                            if (holder != null) {
                                holder.progressBar.setVisibility(View.GONE);
                                // Set the loaded image into ImageView
                                holder.logoImage.setImageDrawable(resource);
                            }
                            return true;
                        }
                    });
            requestBuilder.into(holder.logoImage);
        }


    }

    @Override
    public LogoSampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new LogoSampleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.edit_horz_logo_item,parent,false));
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        if(logos!=null && logos.size() > 0){
            return logos.size();
        }
        return 0;
    }
}
