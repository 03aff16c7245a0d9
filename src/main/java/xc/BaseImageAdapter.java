package xc;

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
import model.TrendingItem;

import ge.x_2;
import ge.y_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Binds TrendingItem rows and shows a free tag on some of them. Subclasses decide, through
 * onItemReady, what a completed tap does.
 */
public abstract class BaseImageAdapter extends RecyclerView.g_2<BaseImageAdapter.ItemViewHolder> {


    public Activity activity;
    public ArrayList<TrendingItem> items;
    public AppPreferences cacheManager;
    public Animation scaleDownAnimation;


    public BaseImageAdapter(
        Activity activity,
        ArrayList<TrendingItem> items
    ) {
        this.activity = activity;
        this.items = items;
        cacheManager = new AppPreferences(activity);
        // This single animation instance is shared by every row, and each click replaces its
        // listener.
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
    public int f() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size() > 0 ? items.size() : 0;
        }
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void o(ItemViewHolder viewHolder, int position) {

        x_2 free = new x_2();
        // With 20 items and getFreeAndProTemplate() returning 5, free.p is 15, which tags
        // positions 15 to 19. If the count exceeds the list size, p is negative and no row is
        // tagged.
        free.p = items.size() - cacheManager.getFreeAndProTemplate();
        // Only positions from free.p onward carry the free tag, unless purchased
        AppCompatImageView freeTagView;
        // Both branches set the visibility because holders are recycled, so a tag left VISIBLE
        // would otherwise show on an untagged row.
        if (free.p >= 0 && free.p <= position && !cacheManager.isInAppPurchase()) {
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

        y_2<String> encodedUrl = new y_2<>();
        String imagePath = items.get(position).getImagePath();
        // Spaces become %20. This encoded path is the key for both the cache lookup below and the
        // save in CacheImageLoadListener. A null image path throws here.
        encodedUrl.p =
            Objects.requireNonNull(imagePath != null ? imagePath.replace(" ", "%20") : null);

        final String cacheDirectoryPath = DraftImageUtils.helper.resolveHeaderPath(
            Objects.requireNonNull(activity.getApplicationContext()),
            encodedUrl.p
        );

        // An existing cached file is loaded directly. Otherwise the remote image is fetched, and
        // its listener saves it under the encoded path.
        if (new File(cacheDirectoryPath).exists()) {

            com.bumptech.glide.c_2.t(activity.getApplicationContext())
                .u(cacheDirectoryPath)
                .C0(new IconLoadListener(viewHolder))
                .A0(Objects.requireNonNull(viewHolder.getIconView()));
        } else {

            String baseUrl = "https://cdn.example/";
            String completeUrl = baseUrl + items.get(position).getImagePath();

            com.bumptech.glide.c_2.t(activity.getApplicationContext())
                .u(completeUrl)
                .C0(new CacheImageLoadListener(viewHolder, this, encodedUrl))
                .A0(Objects.requireNonNull(viewHolder.getIconView()));
        }

        // The view is briefly disabled first so that rapid repeat taps do not restart the shared
        // animation.
        viewHolder.a.setOnClickListener(it -> {

            DraftImageUtils.helper.disableViewBriefly(it);

            scaleDownAnimation.setAnimationListener(
                new ScaleAnimationListener(
                    viewHolder,
                    this,
                    position, cacheDirectoryPath,
                    free
                )
            );
            viewHolder.a.startAnimation(scaleDownAnimation);
        });
    }

    /**
     * Called when the tap animation ends, with the item's temp id, its cache path and the free.p
     * computed at bind time.
     */
    public abstract void onItemReady(
        Integer position,
        int tempId,
        String imagePath,
        int freeTemplateCount
    );

    @Override
    public ItemViewHolder q(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.search_single_item, viewGroup, false)
        );
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class ItemViewHolder extends RecyclerView.d0_2 {

        public ImageView iconView;
        public ProgressBar progressBar;
        public AppCompatImageView freeTagView;

        /**
         * Each lookup yields null if the inflated layout lacks that id. Callers null-check the
         * free tag and the icon.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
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
