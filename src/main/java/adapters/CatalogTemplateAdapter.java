/*
 * Shows catalogue template thumbnails in a RecyclerView, loading each one from its local cache
 * file when that exists and from the server URL otherwise, then saving network loads into the
 * cache. The pro tag on each row comes from two AppPreferences values: the free boundary, which is
 * the list size minus getFreeAndProTemplate(), and the purchase flag, which hides the tag
 * entirely. A tap plays a fresh scale-down animation, and when it ends the image path is resolved
 * again and handed to the subclass through onItemReady. The tap also writes to SplashScreen's
 * static counters.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import java.io.File;
import java.util.ArrayList;

import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import model.LogoCategory;
import network.RetrofitClient;

/**
 * The catalogue-template twin of xc.BaseImageAdapter: a grid of template thumbnails, the last
 * getFreeAndProTemplate() of them tagged pro for users who have not purchased. A finished tap
 * reports the item through onItemReady.
 */
public abstract class CatalogTemplateAdapter extends RecyclerView.Adapter<CatalogTemplateAdapter.ItemViewHolder> {
    /**
     * Held so that Glide, inflation, animation loading and the cache helpers all use the same
     * context.
     */
    private final Activity activity;
    /**
     * Kept as the caller's list reference, so the adapter sees any later change to that list once
     * it is rebound.
     */
    private final ArrayList<LogoCategory.TemplateData.CatalogTemplate> items;
    private final AppPreferences cacheManager;
    private Animation scaleDownAnimation;

    public CatalogTemplateAdapter(Activity activity, ArrayList<LogoCategory.TemplateData.CatalogTemplate> items) {
        this.activity = activity;
        this.items = items;
        // Every bind reads the pro boundary and purchase flag from these preferences, so changes
        // made elsewhere show on the next bind.
        this.cacheManager = new AppPreferences(activity);
        // Each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own.
        this.scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
    }

    public final Activity getActivity() {
        return activity;
    }

    public final AppPreferences getCacheManager() {
        return cacheManager;
    }

    /** position, the template id, its image (cached file or server URL) and the free/pro boundary. */
    public abstract void onItemReady(Integer position, Integer templateId, String path, int freeThreshold);

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.search_single_item, parent, false));
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // For example, 20 items with a stored value of 5 give free = 15, so positions 15 to 19 are
        // tagged. A stored 0, which is the default, gives 20, and no position reaches it. A stored
        // value above the size makes free negative, and the >= 0 test then tags nothing.
        int free = items.size() - cacheManager.getFreeAndProTemplate();
        holder.freeTag.setVisibility(free >= 0 && free <= position && !cacheManager.isInAppPurchase() ? View.VISIBLE : View.GONE);
        String thumb = items.get(position).templatesThumb;
        // Spaces are encoded as %20 for the cache key; the save at the success callback uses the
        // same encoded form so lookups and saves agree, while the server URL uses the raw thumb.
        String cachePath = DraftImageUtils.resolveHeaderPath(activity.getApplicationContext(), thumb.replace(" ", "%20"));
        // Checked once per bind; the success callback reads it to decide whether the image came
        // from the network and still needs caching.
        boolean cached = new File(cachePath).exists();
        Glide.with(activity.getApplicationContext()).load(cached ? cachePath : RetrofitClient.BASE_URL + thumb)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves Glide's own failure handling in place; the
                        // progress bar is shown rather than hidden.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only network loads are written to the cache, so an image that was
                        // already cached is not saved a second time.
                        if (!cached) {
                            DraftImageUtils.saveToCacheMemory(activity.getApplicationContext(), thumb.replace(" ", "%20"), resource);
                        }
                        holder.progressBar.setVisibility(View.GONE);
                        holder.icon.setImageDrawable(resource);
                        // Returning true tells Glide the resource is handled, so it does not set
                        // it on the target; the drawable is set just above instead.
                        return true;
                    }
                }).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            DraftImageUtils.disableViewBriefly(v);
            scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
            scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Blocks repeat taps on this row until the animation finishes.
                    holder.itemView.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.itemView.setClickable(true);
                    // Counts one per completed tap, not per click, because a click made while the
                    // row is unclickable never reaches this point.
                    SplashScreen.sessionCount++;
                    // The file is checked again here because the image may have been cached after
                    // this row was bound.
                    String path = new File(cachePath).exists() ? cachePath : RetrofitClient.BASE_URL + thumb;
                    // Uses the position captured at bind time, which the SuppressLint on this
                    // method permits; free is the boundary computed at that same bind.
                    onItemReady(position, Integer.valueOf(items.get(position).templateId), path, free);
                    // Set after onItemReady returns, so that callback still sees the previous
                    // value.
                    SplashScreen.launchCount = position;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            holder.itemView.startAnimation(scaleDownAnimation);
        });
    }

    /**
     * Caches the three row views once per inflated row, so binding never repeats the findViewById
     * lookups.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ProgressBar progressBar;
        final View freeTag;

        ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            progressBar = itemView.findViewById(R.id.progress_user);
            freeTag = itemView.findViewById(R.id.freeTag);
        }
    }
}
