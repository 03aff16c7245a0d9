/*
 * Abstract RecyclerView adapter that shows logo template thumbnails from one of two sources:
 * layoutMode 1 binds from trendingList, and any other value, null included, binds from a reversed
 * copy of the catalog templates. Each bind works out the free/pro boundary for the tag and encodes
 * the thumbnail path. It then asks DraftHelper.resolveHeaderPath for a local copy and has Glide
 * load either that file or the BASE_URL address, with a listener that drives the row's progress
 * bar and caches remote results. A click disables the row and plays a scale-down animation; the
 * matching animation listener calls the subclass's onTemplateSelected when the animation ends.
 */
package app.search;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import network.RetrofitClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.prefs.AppPreferences;
import app.draft.DraftImageUtils;
import model.LogoCategory;
import trending.TrendingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class TemplateThumbnailAdapter extends RecyclerView.Adapter<TemplateThumbnailAdapter.ThumbnailViewHolder> {
    public String category;
    public ArrayList<TrendingItem> trendingList;
    public Integer layoutMode;
    /**
     * Supplies the number of tagged templates and the purchase state, both of which are read on
     * every bind.
     */
    public AppPreferences adHelper;
    /**
     * Read by position in bind, in the item count and in the click listener, so its order must
     * match what is on screen.
     */
    public List<LogoCategory.TemplateData.CatalogTemplate> templates;
    /**
     * May be null; bind asserts that it is non-null, and the listeners check it before reading
     * resources.
     */
    public Activity activity;
    /**
     * Each click loads a fresh copy into this field before setting its listener, so a row still
     * animating keeps its own.
     */
    public Animation scaleDownAnimation;

    public TemplateThumbnailAdapter(Activity activity, List<LogoCategory.TemplateData.CatalogTemplate> templateList, String category, UserHomePage homePage, ArrayList<TrendingItem> trendingList, Integer layoutMode) {
        this.category = category;
        this.trendingList = trendingList;
        this.layoutMode = layoutMode;
        this.activity = activity;
        // Copied before reversing, so the caller's list keeps its order; position 0 then shows the
        // last template given.
        this.templates = CollectionsKt.toMutableList((Collection<LogoCategory.TemplateData.CatalogTemplate>) templateList);
        CollectionsKt.reverse(this.templates);
        this.adHelper = new AppPreferences(activity);
        // Loaded here so the field is set before the first click replaces it.
        this.scaleDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down);
    }

    public final ArrayList<TrendingItem> getTrendingList() {
        return this.trendingList;
    }

    /**
     * path is either a local file path or BASE_URL plus the thumbnail path; free is the boundary
     * index from bind.
     */
    public abstract void onTemplateSelected(int position, Integer templateId, String path, int free);

    @SuppressLint({"NotifyDataSetChanged"})
    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView freeTag;
        public ImageView icon;
        public ProgressBar progressBar;

        // findViewById results are not checked here; freeTag is null-checked and icon is asserted
        // where they are used.
        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.freeTag = (AppCompatImageView) itemView.findViewById(R.id.freeTag);
            View findViewById = itemView.findViewById(R.id.progress_user);
            this.progressBar = (ProgressBar) findViewById;
        }

        public final AppCompatImageView getFreeTag() {
            return this.freeTag;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.main_thumbnail_item_icon, viewGroup, false);
        return new ThumbnailViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TemplateThumbnailAdapter.ThumbnailViewHolder viewHolder, int i) {
        final Ref.ObjectRef<String> pathRef;
        final String localPath;
        Context applicationContext = null;
        RequestBuilder<Drawable> requestBuilder;
        // Catalog branch; it returns at its end, so the trending code below runs only for
        // layoutMode 1.
        if (this.layoutMode == null || this.layoutMode.intValue() != 1) {
            final Ref.IntRef free = new Ref.IntRef();
            List<LogoCategory.TemplateData.CatalogTemplate> list = this.templates;
            Intrinsics.checkNotNull(list);
            int size2 = list.size();
            AppPreferences preferences = this.adHelper;
            Intrinsics.checkNotNull(preferences);
            // Example: 20 templates and a count of 5 give free = 15, so positions 15 to 19 get the
            // tag; a count larger than the list size makes free negative, and then no row is
            // tagged.
            free.element = size2 - preferences.getFreeAndProTemplate();
            // items from the free/pro boundary on get the tag, unless the user has purchased
            boolean showFreeTag = false;
            if (free.element >= 0 && free.element <= i) {
                AppPreferences preferences2 = this.adHelper;
                Intrinsics.checkNotNull(preferences2);
                showFreeTag = !preferences2.isInAppPurchase();
            }
            View freeTag = viewHolder.getFreeTag();
            if (freeTag != null) {
                freeTag.setVisibility(showFreeTag ? View.VISIBLE : View.GONE);
            }
            pathRef = new Ref.ObjectRef<>();
            List<LogoCategory.TemplateData.CatalogTemplate> list2 = this.templates;
            Intrinsics.checkNotNull(list2);
            String str2 = list2.get(i).templatesThumb;
            // Spaces become %20, so "a b.png" becomes "a%20b.png"; this encoded value is what
            // resolveHeaderPath and the remote listener receive.
            String encodedPath = StringsKt.replace(str2, " ", "%20", false);
            Intrinsics.checkNotNull(encodedPath);
            pathRef.element = encodedPath;
            DraftImageUtils.DraftHelper helper = DraftImageUtils.helper;
            Context context = this.activity;
            if (context != null) {
                applicationContext = context.getApplicationContext();
            }
            Intrinsics.checkNotNull(applicationContext);
            // Gives the place where a stored copy of this thumbnail would live; the file may not
            // exist yet.
            localPath = helper.resolveHeaderPath(applicationContext, pathRef.element);
            if (new File(localPath).exists()) {
                Context context2 = this.activity;
                Intrinsics.checkNotNull(context2);
                // A stored copy skips the network and uses the listener that does not cache again.
                requestBuilder = Glide.with(context2.getApplicationContext()).load(localPath).listener(new TemplateIconLoadListener(viewHolder));
            } else {
                Context context3 = this.activity;
                Intrinsics.checkNotNull(context3);
                RequestManager requestManager = Glide.with(context3.getApplicationContext());
                List<LogoCategory.TemplateData.CatalogTemplate> list3 = this.templates;
                Intrinsics.checkNotNull(list3);
                // The remote listener gets pathRef, so it saves under the same value that
                // resolveHeaderPath was given above.
                requestBuilder = requestManager.load(RetrofitClient.BASE_URL + list3.get(i).templatesThumb).listener(new TemplateRemoteIconLoadListener(viewHolder, this, pathRef));
            }
            ImageView icon = viewHolder.getIcon();
            Intrinsics.checkNotNull(icon);
            // into() replaces any earlier request on this reused icon view, so a recycled row does
            // not show a stale image.
            requestBuilder.into(icon);
            // The click handler gets localPath, and the file is checked again at click time, so a
            // file stored after this bind is still used.
            viewHolder.itemView.setOnClickListener(view -> onTemplateIconClick(viewHolder, this, i, localPath, free, view));
            return;
        }
        // The trending branch mirrors the catalog branch, with trendingList as the source and the
        // trending listener types.
        final Ref.IntRef free = new Ref.IntRef();
        // trendingList is non-null here, because getItemCount returns 0 for a null list in this
        // mode and no row is bound.
        int size3 = this.trendingList.size();
        AppPreferences preferences3 = this.adHelper;
        Intrinsics.checkNotNull(preferences3);
        free.element = size3 - preferences3.getFreeAndProTemplate();
        Log.d("TAG", "onBindViewHolder: " + free.element);
        boolean showFreeTag2 = false;
        if (free.element >= 0 && free.element <= i) {
            AppPreferences preferences4 = this.adHelper;
            Intrinsics.checkNotNull(preferences4);
            showFreeTag2 = !preferences4.isInAppPurchase();
        }
        View freeTag2 = viewHolder.getFreeTag();
        if (freeTag2 != null) {
            freeTag2.setVisibility(showFreeTag2 ? View.VISIBLE : View.GONE);
        }
        Log.d("TAG", "template_path_logo " + i + ": " + this.trendingList.get(i).getTemplateId() + RetrofitClient.BASE_URL + this.trendingList.get(i).getThumbnail());
        pathRef = new Ref.ObjectRef<>();
        String thumbnail = this.trendingList.get(i).getThumbnail();
        // A null thumbnail gives null here instead of calling replace.
        String encodedThumbnail = thumbnail != null ? StringsKt.replace(thumbnail, " ", "%20", false) : null;
        // A null thumbnail fails this check with a NullPointerException.
        Intrinsics.checkNotNull(encodedThumbnail);
        pathRef.element = encodedThumbnail;
        DraftImageUtils.DraftHelper helper2 = DraftImageUtils.helper;
        Context context4 = this.activity;
        if (context4 != null) {
            applicationContext = context4.getApplicationContext();
        }
        Intrinsics.checkNotNull(applicationContext);
        localPath = helper2.resolveHeaderPath(applicationContext, pathRef.element);
        // The same local-first choice as the catalog branch, using LocalIconLoadListener for a
        // stored file and RemoteIconLoadListener for the server.
        if (new File(localPath).exists()) {
            Context context5 = this.activity;
            Intrinsics.checkNotNull(context5);
            requestBuilder = Glide.with(context5.getApplicationContext()).load(localPath).listener(new LocalIconLoadListener(viewHolder));
        } else {
            Context context6 = this.activity;
            Intrinsics.checkNotNull(context6);
            requestBuilder = Glide.with(context6.getApplicationContext()).load(RetrofitClient.BASE_URL + this.trendingList.get(i).getThumbnail()).listener(new RemoteIconLoadListener(viewHolder, this, pathRef));
        }
        ImageView icon2 = viewHolder.getIcon();
        Intrinsics.checkNotNull(icon2);
        requestBuilder.into(icon2);
        // Trending clicks go through TrendingClickAnimationListener, which takes the id from the
        // trending item instead of parsing it.
        viewHolder.itemView.setOnClickListener(view2 -> onTemplateEditIconClick(viewHolder, this, i, localPath, free, view2));
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list for the active mode, and 0 when that list is null or empty.
        if (this.layoutMode != null && this.layoutMode.intValue() == 1) {
            ArrayList<TrendingItem> arrayList = this.trendingList;
            return arrayList != null && arrayList.size() > 0 ? this.trendingList.size() : 0;
        } else if (this.templates == null) {
            return 0;
        } else {
            return (this.templates == null || this.templates.size() <= 0) ? 0 : this.templates.size();
        }
    }

    /**
     * Trending row click: the row is disabled briefly and a fresh press animation plays. Selection
     * happens only when TrendingClickAnimationListener sees the animation end.
     */
    public static final void onTemplateEditIconClick(ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, int position, String path, Ref.IntRef free, View it) {
        DraftImageUtils.DraftHelper helper = DraftImageUtils.helper;
        helper.disableViewBriefly(viewHolder.itemView);
        adapter.scaleDownAnimation = AnimationUtils.loadAnimation(adapter.activity, R.anim.scale_down);
        Animation animation = adapter.scaleDownAnimation;
        Intrinsics.checkNotNull(animation);
        animation.setAnimationListener(new TrendingClickAnimationListener(viewHolder, adapter, position, path, free));
        // The listener is attached before the animation starts, so its onAnimationStart makes the
        // row unclickable for the whole animation.
        viewHolder.itemView.startAnimation(adapter.scaleDownAnimation);
    }

    /**
     * Catalog row click: the same disable-and-animate sequence, but TemplateClickAnimationListener
     * does the selection when the animation ends.
     */
    public static final void onTemplateIconClick(ThumbnailViewHolder viewHolder, TemplateThumbnailAdapter adapter, int position, String path, Ref.IntRef free, View it) {
        DraftImageUtils.DraftHelper helper = DraftImageUtils.helper;
        helper.disableViewBriefly(viewHolder.itemView);
        adapter.scaleDownAnimation = AnimationUtils.loadAnimation(adapter.activity, R.anim.scale_down);
        Animation animation = adapter.scaleDownAnimation;
        Intrinsics.checkNotNull(animation);
        animation.setAnimationListener(new TemplateClickAnimationListener(viewHolder, adapter, position, path, free));
        viewHolder.itemView.startAnimation(adapter.scaleDownAnimation);
    }
}
