/*
 * Abstract RecyclerView adapter that shows one sticker image per cell and passes taps to a
 * subclass through onStickerSelected. Each image is read from a cached local file when one exists
 * and otherwise from the server. Binding picks one of the two listener classes, which report
 * progress by toggling the cell's progress bar, and the click handler later reads that bar to
 * decide whether the image finished loading. Both listeners reach the activity field through
 * getActivity, and clickedPosition records the last tapped cell.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.prefs.AppPreferences;

import app.draft.DraftImageUtils;

import network.RetrofitClient;

import model.StickerItem;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public abstract class StickerDetailAdapter extends RecyclerView.Adapter<StickerDetailAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<StickerItem> stickers;
    public int clickedPosition;
    public AppPreferences adHelper;
    /**
     * Any nonzero value turns on the free-tag check in onBindViewHolder.
     */
    public int premiumMode;

    public StickerDetailAdapter(Activity activity, ArrayList<StickerItem> stickerList, int premiumMode) {
        this.stickers = stickerList;
        this.premiumMode = premiumMode;
        this.activity = activity;
        adHelper = new AppPreferences(activity);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        Ref.ObjectRef<String> url = new Ref.ObjectRef<String>();
        // The free tag is shown only for users without an in-app purchase, in premium mode, at
        // positions at or past the free sticker count: with a free count of 5, position 5 shows
        // the tag and position 4 hides it. requireNonNull throws if adHelper is null.
        if (!Objects.requireNonNull(adHelper != null ? adHelper.isInAppPurchase() : null)) {
            if (premiumMode!= 0 && adHelper.getFreeNumberOfStickers()<=position) {
                viewHolder.getFreeTag().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getFreeTag().setVisibility(View.GONE);
            }
        } else {
            viewHolder.getFreeTag().setVisibility(View.GONE);
        }
        String encodingUrl = stickers.get(position).getUzStickerUrl();
        // Spaces are encoded, so "a b.png" becomes "a%20b.png"; the Ref wrapper lets the network
        // listener read the same value, and a null sticker URL makes the next line throw.
        url.element = encodingUrl != null ? StringsKt.replace(encodingUrl, " ", "%20", false) : null;

        Objects.requireNonNull(url.element);

        String cacheDirectoryPath = DraftImageUtils.helper.resolveHeaderPath(
                Objects.requireNonNull(activity != null ? activity.getApplicationContext() : null), url.element);
        String TAG = UserHomePage.Companion.getTag();
        // If the file derived from the encoded URL exists, the image loads from disk with no
        // caching step; otherwise it loads from BASE_URL plus the item's URL, and the caching
        // listener saves it once ready.
        if (new File(cacheDirectoryPath).exists()) {
            RequestBuilder<Drawable> request = Glide.with(Objects.requireNonNull(activity).getApplicationContext())
                    .load(cacheDirectoryPath).listener(new DetailImageLoadListener(viewHolder,this));
            viewHolder.itemView.setVisibility(View.VISIBLE);

            Log.d(TAG, "onBindViewHolder_cat_name : " + cacheDirectoryPath);
            request.into(viewHolder.getIcon());
        } else {
            Glide.with(Objects.requireNonNull(activity).getApplicationContext())
                    .load(RetrofitClient.BASE_URL + stickers.get(position).getUzStickerUrl())
                    .listener(new ImageLoadCachingListener(viewHolder,this,url)).into(viewHolder.getIcon());
        }

        viewHolder.itemView.setOnClickListener((( v) -> {
            DraftImageUtils.helper.disableViewBriefly(v);
            // A progress bar that is still visible means the load has not succeeded, so the tap
            // only shows the connection toast instead of selecting the sticker.
            boolean loading = (viewHolder.getProgress().getVisibility() == View.VISIBLE);

            if (loading) {
                DraftImageUtils.showThrottledToast(activity, activity!=null && activity.getResources()!=null?activity.getResources().getString(R.string.please_check_your_internet_connection):null);
            } else {
                SplashScreen.sessionCount++;
                // position is the value captured when this cell was bound, not re-read at tap
                // time.
                if (position != -1) {
                    clickedPosition = position;
                    String stickerUrl = stickers.get(position).getUzStickerUrl();
                    onStickerSelected(position, stickerUrl,cacheDirectoryPath);
                }
            }
        }));
    }

    public static final Activity getActivity(StickerDetailAdapter adapter) {
        return adapter.activity;
    }

    public abstract void onStickerSelected(int position, String imageUrl, String cacheDirectoryPath);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.sticker_detail_show_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Holds the three child views found once in sticker_detail_show_item, so binding does not
     * search the layout again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView freeTagView;
        public ImageView iconView;
        public ProgressBar progressView;

        public ViewHolder(View view) {
            super(view);
            View freeTag = view.findViewById(R.id.freeTag);
            this.freeTagView = (AppCompatImageView) freeTag;
            View icon = view.findViewById(R.id.icon);
            this.iconView = (ImageView) icon;
            View progress = view.findViewById(R.id.progress_user);
            this.progressView = (ProgressBar) progress;
        }

        public final AppCompatImageView getFreeTag() {
            return freeTagView;
        }

        public final ImageView getIcon() {
            return iconView;
        }

        public final ProgressBar getProgress() {
            return progressView;
        }
    }
}
