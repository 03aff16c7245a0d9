/*
 * Shows TrendingItem thumbnails in a RecyclerView, tagging rows past a free threshold, loading
 * each image from a local file when one exists or else from the remote base URL, and animating a
 * tapped row before handing it to the subclass. Cached loads go through IconLoadListener, and
 * remote ones go through CacheImageLoadListener, which saves the result under the same key. Taps
 * run through ScaleAnimationListener, which calls onItemReady when the animation ends.
 */
package xc;

import kotlin.jvm.internal.Ref;
import com.bumptech.glide.Glide;
import network.RetrofitClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import trending.TrendingItem;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseImageAdapter extends RecyclerView.Adapter<BaseImageAdapter.ItemViewHolder> {


    public Activity activity;
    public ArrayList<TrendingItem> items;
    /**
     * Read on every bind for the template count and the purchase flag, so a change shows once rows
     * are rebound.
     */
    public AppPreferences cacheManager;
    public Animation scaleDownAnimation;


    public BaseImageAdapter(
        Activity activity,
        ArrayList<TrendingItem> items
    ) {
        this.activity = activity;
        this.items = items;
        cacheManager = new AppPreferences(activity);
        // Each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own.
        scaleDownAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.scale_down);
    }

    public final Activity getActivity() {
        return activity;
    }

    public final AppPreferences getCacheManager() {
        return cacheManager;
    }

    public final ArrayList<TrendingItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size() > 0 ? items.size() : 0;
        }
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {

        // Held in an IntRef so ScaleAnimationListener receives the value computed for this bind.
        Ref.IntRef free = new Ref.IntRef();
        // With 20 items and getFreeAndProTemplate() returning 5, free.element is 15, which tags
        // positions 15 to 19. If the count exceeds the list size, it is negative and no row is
        // tagged.
        free.element = items.size() - cacheManager.getFreeAndProTemplate();
        // Only positions from free.element onward carry the free tag, unless purchased
        AppCompatImageView freeTagView;
        if (free.element >= 0 && free.element <= position && !cacheManager.isInAppPurchase()) {
            freeTagView = viewHolder.getFreeTagView();
            if (freeTagView != null) {
                freeTagView.setVisibility(View.VISIBLE);
            }
        } else {
            freeTagView = viewHolder.getFreeTagView();
            if (freeTagView != null) {
                freeTagView.setVisibility(View.GONE);
            }
        }

        // Spaces in the thumbnail become %20, and this string is the key used both for the file
        // lookup below and by CacheImageLoadListener when saving; a null thumbnail makes
        // requireNonNull throw.
        Ref.ObjectRef<String> encodedUrl = new Ref.ObjectRef<>();
        String imagePath = items.get(position).getThumbnail();
        encodedUrl.element =
            Objects.requireNonNull(imagePath != null ? imagePath.replace(" ", "%20") : null);

        // This path is also passed to the tap handler, so onItemReady gets it whether or not the
        // file exists yet.
        final String cacheDirectoryPath = DraftImageUtils.helper.resolveHeaderPath(
            Objects.requireNonNull(activity.getApplicationContext()),
            encodedUrl.element
        );

        // An existing file is loaded locally through IconLoadListener, which saves nothing.
        if (new File(cacheDirectoryPath).exists()) {

            Glide.with(activity.getApplicationContext())
                .load(cacheDirectoryPath)
                .listener(new IconLoadListener(viewHolder))
                .into(Objects.requireNonNull(viewHolder.getIconView()));
        } else {

            String baseUrl = RetrofitClient.BASE_URL;
            // The remote URL uses the raw thumbnail: for "a b.png" Glide requests BASE_URL plus "a
            // b.png", while the cache key is "a%20b.png".
            String completeUrl = baseUrl + items.get(position).getThumbnail();

            Glide.with(activity.getApplicationContext())
                .load(completeUrl)
                .listener(new CacheImageLoadListener(viewHolder, this, encodedUrl))
                .into(Objects.requireNonNull(viewHolder.getIconView()));
        }

        // The view is briefly disabled first so that rapid repeat taps do not restart its
        // animation.
        viewHolder.itemView.setOnClickListener(it -> {

            DraftImageUtils.helper.disableViewBriefly(it);

            scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
            scaleDownAnimation.setAnimationListener(
                new ScaleAnimationListener(
                    viewHolder,
                    this,
                    position, cacheDirectoryPath,
                    free
                )
            );
            // ScaleAnimationListener makes the row unclickable while this plays and calls
            // onItemReady when it ends.
            viewHolder.itemView.startAnimation(scaleDownAnimation);
        });
    }

    /**
     * Called when the tap animation ends, with the template id, its cache path and the free.element
     * computed at bind time.
     */
    public abstract void onItemReady(
        Integer position,
        int templateId,
        String imagePath,
        int freeTemplateCount
    );

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.search_single_item, viewGroup, false)
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public ProgressBar progressBar;
        public AppCompatImageView freeTagView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // findViewById gives null for an id missing from the layout; binding checks the free
            // tag with an if, while requireNonNull on the icon throws.
            iconView = itemView.findViewById(R.id.icon);
            freeTagView = itemView.findViewById(R.id.freeTag);
            progressBar = itemView.findViewById(R.id.progress_user);
        }

        public final AppCompatImageView getFreeTagView() {
            return freeTagView;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }
    }
}
