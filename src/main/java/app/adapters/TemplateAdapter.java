/*
 * Abstract grid adapter for logo templates; a subclass decides what a tap does by implementing
 * onTemplateSelected. Each bind first decides whether the row shows the free tag, using the list
 * size, the AppPreferences threshold and the purchase flag. It then loads the icon from the local
 * cache file through TemplateImageCallback when that file exists. Otherwise it downloads the icon
 * from BASE_URL plus the path through TemplateDownloadCallback, which writes the result to the
 * cache. A row tap goes through the static onItemClick, which stores selectedPosition and forwards
 * the path, cache path and free threshold. The pendingClick flag lets a caller fire one automatic
 * tap on the next bind.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import models.LogoCategoryList;
import network.RetrofitClient;

import org.jetbrains.annotations.NotNull;

public abstract class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    public ArrayList<LogoCategoryList.LogoTemplate.LogoItem> templates;
    /**
     * When true, the next onBindViewHolder taps the row it has just bound and clears the flag.
     */
    public boolean pendingClick;
    /**
     * Written by onItemClick when a row is tapped.
     */
    public int selectedPosition;
    public AppPreferences cacheManager;
    public Activity activity;

    public final class TemplateViewHolder extends RecyclerView.ViewHolder {


        @NotNull
        public AppCompatImageView freeTag;
        @NotNull
        public ImageView icon;
        @NotNull
        public View progress;

        public TemplateViewHolder(@NotNull View view) {
            super(view);
            View t = view.findViewById(R.id.freeTag);
            Intrinsics.checkNotNullExpressionValue(t, "view.findViewById(R.id.freeTag)");
            this.freeTag = (AppCompatImageView) t;
            View t2 = view.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(t2, "view.findViewById(R.id.icon)");
            this.icon = (ImageView) t2;
            View t3 = view.findViewById(R.id.progress_user);
            Intrinsics.checkNotNullExpressionValue(t3, "view.findViewById(R.id.progress_user)");
            this.progress = t3;
        }

        @NotNull
        public final AppCompatImageView getFreeTag() {
            return this.freeTag;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final View getProgress() {
            return this.progress;
        }
    }

    public TemplateAdapter(Activity activity, @NotNull List<? extends LogoCategoryList.LogoTemplate.LogoItem> list) {
        this.activity = activity;
        Intrinsics.checkNotNull(list);
        // toMutableList builds a new list, so later changes to the caller's list do not reach this
        // adapter, and the reverse holds too.
        this.templates = (ArrayList) CollectionsKt.toMutableList((Iterable) list);
        this.cacheManager = new AppPreferences(activity);
    }

    /**
     * Static accessor that TemplateDownloadCallback and TemplateImageCallback use to reach the
     * activity.
     */
    public static final Activity getActivity(TemplateAdapter adapter) {
        return adapter.activity;
    }

    @NotNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.logo_show_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(activity).inflate(R\u2026w_item, viewGroup, false)");
        return new TemplateViewHolder(inflate);
    }


    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(@NotNull final TemplateViewHolder viewHolder, final int i10) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // An IntRef is used so that the click lambda can capture the threshold and hand it to
        // onTemplateSelected as free.
        final Ref.IntRef free = new Ref.IntRef();
        ArrayList<LogoCategoryList.LogoTemplate.LogoItem> arrayList = this.templates;
        Intrinsics.checkNotNull(arrayList);
        free.element = arrayList.size();
        AppPreferences preferences = this.cacheManager;
        Intrinsics.checkNotNull(preferences);
        // Threshold = item count minus the stored free/pro value. For example, 20 templates and a
        // stored value of 5 give 15, so positions 15 to 19 are candidates for the tag.
        free.element = free.element - preferences.getFreeAndProTemplate();
        // Items from this index on show the free tag unless the user has purchased
        // A negative threshold, where the preference exceeds the count, hides the tag on every
        // row.
        if (free.element < 0 || free.element > i10) {
            viewHolder.getFreeTag().setVisibility(View.GONE);
        } else {
            AppPreferences appPreferences = this.cacheManager;
            Intrinsics.checkNotNull(appPreferences);
            // A purchase hides the tag even on rows at or above the threshold.
            if (!appPreferences.isInAppPurchase()) {
                viewHolder.getFreeTag().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getFreeTag().setVisibility(View.GONE);
            }
        }
        // Every bind resets this shared UserHomePage flag to false and logs its value.
        UserHomePage.isResumeHandled = false;
        UserHomePage.Companion companion = UserHomePage.Companion;
        Log.e(companion.getTag(), "User Fragament work" + UserHomePage.isResumeHandled);

        final Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        ArrayList<LogoCategoryList.LogoTemplate.LogoItem> arrayList2 = this.templates;
        Intrinsics.checkNotNull(arrayList2);
        String path = arrayList2.get(i10).path;
        // Spaces are encoded as %20. A null path stays null, and the check on the next line then
        // throws NullPointerException.
        objectRef.element = path != null ? path.replace(" ", "%20") : null;
        Intrinsics.checkNotNull(objectRef.element);

        Context context = this.activity != null ? this.activity.getApplicationContext() : null;
        Intrinsics.checkNotNull(context);
        // The encoded name is turned into a local file path. The same encoded name, held in
        // objectRef, is what TemplateDownloadCallback saves under.
        final String resolveHeaderPath = DraftImageUtils.helper.resolveHeaderPath(
                context,
                objectRef.element
        );

        // Whether the local file exists decides between a cached load and a network load. The
        // network URL uses the raw path, not the encoded one.
        if (new File(resolveHeaderPath).exists()) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            Log.d(companion.getTag(), "onBindViewHolder_cat_name : " + resolveHeaderPath);
            Glide.with(this.activity.getApplicationContext())
                    .load(resolveHeaderPath)
                    .listener(new TemplateImageCallback(viewHolder, this))
                    .into(viewHolder.getIcon());
        } else {
            Glide.with(this.activity.getApplicationContext())
                    .load(RetrofitClient.BASE_URL + this.templates.get(i10).path)
                    .listener(new TemplateDownloadCallback(viewHolder, this, objectRef))
                    .into(viewHolder.getIcon());
        }

        // The lambda captures i10 as it was at bind time, and it replaces any listener set by an
        // earlier bind of this holder.
        viewHolder.itemView.setOnClickListener(view ->
                TemplateAdapter.onItemClick(i10, this, resolveHeaderPath, free, view));
        // One-shot, after this bind's listener is set: the flag is cleared before clicking, so
        // only the first holder bound after it is set receives the click.
        if (this.pendingClick) {
            this.pendingClick = false;
            viewHolder.itemView.callOnClick();
        }
    }

    /**
     * Subclass hook that receives the position, the raw template path, the local cache path and
     * the free threshold computed in onBindViewHolder.
     */
    public abstract void onTemplateSelected(int position, String path, String cachePath, int free);

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        ArrayList<LogoCategoryList.LogoTemplate.LogoItem> arrayList = this.templates;
        if (arrayList == null) {
            return 0;
        }
        Intrinsics.checkNotNull(arrayList);
        if (arrayList.size() > 0) {
            ArrayList<LogoCategoryList.LogoTemplate.LogoItem> arrayList2 = this.templates;
            Intrinsics.checkNotNull(arrayList2);
            return arrayList2.size();
        }
        return 0;
    }

    /**
     * A position of -1 is ignored apart from the counter increment. The template's path must be
     * non-null, or the check below throws before onTemplateSelected is called.
     */
    public static final void onItemClick(int position, TemplateAdapter adapter, String cacheDirectoryPath, Ref.IntRef free, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(cacheDirectoryPath, "$cacheDirectoryPath");
        Intrinsics.checkNotNullParameter(free, "$free");
        SplashScreen.sessionCount++;
        if (position != -1) {
            adapter.selectedPosition = position;
            ArrayList<LogoCategoryList.LogoTemplate.LogoItem> arrayList = adapter.templates;
            Intrinsics.checkNotNull(arrayList);
            String path = arrayList.get(position).path;
            Intrinsics.checkNotNullExpressionValue(path, "templateArrayList!![i].path");
            adapter.onTemplateSelected(position, path, cacheDirectoryPath, free.element);
        }
    }

    /**
     * Exposes the AppPreferences instance created in the constructor.
     */
    public final AppPreferences getCacheManager() {
        return this.cacheManager;
    }

}
