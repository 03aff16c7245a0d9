/*
 * Abstract adapter with one row per sticker category, showing its name and icon and highlighting
 * the selected row. Binding picks the icon source. If the encoded image name resolves to an
 * existing cached file, it loads that through ImageLoadListener. Otherwise it downloads BASE_URL
 * plus the raw name through NetworkLoadListener, which saves the result under the encoded name so
 * a later bind finds the file. The progress bar's visibility is the state shared by listeners and
 * click handler: a visible bar means not loaded, and a click then only shows a connection toast.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import model.StickerCategory;

import kotlin.jvm.internal.Ref;

import app.draft.DraftImageUtils;
import app.draft.DraftImageUtils.DraftHelper;

import network.RetrofitClient;

public abstract class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Activity activity;
    public ArrayList<StickerCategory> stickerList;
    public Integer initialPosition;
    /**
     * Position of the row drawn with the blue shape; it starts at initialPosition and is changed
     * by row clicks.
     */
    public int selectedPosition;

    public StickerAdapter(Activity activity, ArrayList<StickerCategory> stickerlist, Integer initialPosition) {
        this.activity = activity;
        this.stickerList = stickerlist;
        this.initialPosition = initialPosition;
        // A null initialPosition throws here before it is unboxed.
        Objects.requireNonNull(initialPosition);
        selectedPosition = initialPosition.intValue();
    }



    /**
     * Implemented by subclasses; gets the clicked adapter position and that category's
     * getUzStickerCat text.
     */
    public abstract void onStickerClick(int position, String catName);

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.sticker_show_item, viewGroup, false);
        return new StickerViewHolder(v);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ProgressBar progressBar;
        public ConstraintLayout selectedLayout;
        public TextView nameText;

        public StickerViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.icon);
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.progress_user);
            this.progressBar = (ProgressBar) findViewById2;
            View findViewById3 = view.findViewById(R.id.selected_user);
            this.selectedLayout = (ConstraintLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.logoName);
            this.nameText = (TextView) findViewById4;

            itemView.setOnClickListener(v -> {
                // The progress bar stays visible until the image has loaded
                boolean loading = false;
                // The bar is also made visible again when a download fails, so
                // a row whose image never arrived keeps showing the connection message.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    loading = true;
                }
                if (loading) {
                    // The toast text is null when there is no activity or resources.
                    DraftImageUtils.showThrottledToast(getActivity(), getActivity() == null || getActivity().getResources() == null ? null : getActivity().getResources().getString(R.string.please_check_your_internet_connection));
                    return;
                }
                DraftHelper draftHelper = DraftImageUtils.helper;
                draftHelper.disableViewBriefly(v);
                SplashScreen.sessionCount++;
                // NO_POSITION is what a holder being removed can report.
                // disableViewBriefly and the session count have already run before this check.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    setSelectedPosition(StickerAdapter.this, getAdapterPosition());
                    // The position is read again from getAdapterPosition for each use, after the
                    // selection was stored.
                    onStickerClick(getAdapterPosition(), stickerList.get(getAdapterPosition()).getUzStickerCat());
                    // Every row is rebound so the old and the new selected row both redraw their
                    // background; this also starts each row's Glide load again.
                    notifyDataSetChanged();
                }
            });
        }

        public final ConstraintLayout getSelectedLayout() {
            return selectedLayout;
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }

        public final TextView getNameText() {
            return nameText;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (stickerList != null && stickerList.size() > 0) {
            Objects.requireNonNull(stickerList);
            return stickerList.size();
        }
        return 0;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder viewHolder, int i) {
        Resources resources = activity == null ? null : activity.getResources();
        // Only the row equal to selectedPosition gets the blue shape. For example, with
        // selectedPosition 2, row 2 is blue and rows 0, 1 and 3 get the white-blue shape. Without
        // activity resources the background is set to null.
        viewHolder.getSelectedLayout().setBackground((i != selectedPosition) ? (resources == null) ? null : resources.getDrawable(R.drawable.log_cat_bottom_white_blue_shape)
                : (resources == null) ? null : resources.getDrawable(R.drawable.logo_cat_bottom_blue_shape));
        viewHolder.getNameText().setText(stickerList.get(i).getUzStickerCat());

        Log.e(UserHomePage.Companion.getTag(), "User Fragament work" + stickerList.get(i).getImageName());

        Ref.ObjectRef<String> encodedName = new Ref.ObjectRef<>();
        // A null image name throws. Spaces become %20, so "gold star.png" becomes
        // "gold%20star.png". This encoded form is what resolveHeaderPath checks and what
        // NetworkLoadListener saves under.
        encodedName.element = Objects.requireNonNull(stickerList.get(i).getImageName()).replace(" ", "%20");

        Context context = activity == null ? null : activity.getApplicationContext();
        // Binding throws when the adapter has no activity, since the cache path needs a context.
        Objects.requireNonNull(context);
        String cachePath = DraftImageUtils.helper.resolveHeaderPath(context, encodedName.element);
        // Use the locally saved copy when present, otherwise download it and save it
        if (new File(cachePath).exists()) {
            // The row is made visible only in the cached branch; the download branch leaves its
            // visibility as it is.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            Log.d(UserHomePage.Companion.getTag(), "onBindViewHolder_cat_name : " + cachePath);

            Glide.with(activity.getApplicationContext()).load(cachePath).listener(new ImageLoadListener(viewHolder, this)).into(viewHolder.getIcon());
        } else {
            // The URL uses the unencoded image name; only the cache key is encoded.
            Glide.with(activity.getApplicationContext()).load(RetrofitClient.BASE_URL + stickerList.get(i).getImageName()).listener(new NetworkLoadListener(viewHolder, this, encodedName)).into(viewHolder.getIcon());
        }

    }

    public final ArrayList<StickerCategory> getStickerList() {
        return stickerList;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Static setter that the holder's click handler uses to store the selection on the outer
     * adapter.
     */
    public static final void setSelectedPosition(StickerAdapter stickerAdapter, int datamodel) {
        stickerAdapter.selectedPosition = datamodel;
    }
}
