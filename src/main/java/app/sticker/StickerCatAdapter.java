/*
 * Abstract adapter listing sticker categories with name, sticker count and icon. Clicking a loaded
 * row stores its position in selectedCategory and passes that category's sticker list to
 * onCategoryClick. Unlike StickerAdapter, binding always downloads the icon from BASE_URL.
 * CategoryLoadListener saves the downloaded icon to the cache under the encoded name. On failure
 * it keeps the progress bar visible, which the click handler reads as loading and answers with a
 * throttled connection toast.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;

import java.util.ArrayList;
import java.util.Objects;

import model.StickerCategory;
import model.StickerItem;

import kotlin.jvm.internal.Ref;

import app.draft.DraftImageUtils;
import app.draft.DraftImageUtils.DraftHelper;

import network.RetrofitClient;

public abstract class StickerCatAdapter extends RecyclerView.Adapter<StickerCatAdapter.CategoryViewHolder> {
    /**
     * Starts at 0 by Java default and is set only by row clicks.
     */
    public int selectedCategory;
    public ArrayList<StickerCategory> categoryList;
    public Activity activity;

    public StickerCatAdapter(Activity activity, ArrayList<StickerCategory> uzStickerList) {
        this.categoryList = uzStickerList;
        this.activity = activity;
    }


    /**
     * Implemented by subclasses; gets the clicked position and the sticker items of that category.
     */
    public abstract void onCategoryClick(int position, ArrayList<StickerItem> uzStickerCatList);

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.sticker_cat_show_item, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView sizeText;
        public ProgressBar progressBar;

        public CategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.icon);
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.name);
            this.nameText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.size);
            this.sizeText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.progress_user);
            this.progressBar = (ProgressBar) findViewById4;

            itemView.setOnClickListener(v -> {
                // The progress bar stays visible until the image has loaded
                boolean loading = false;
                // A failed download leaves the bar shown, so the row keeps
                // reporting a connection problem.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    loading = true;
                }
                if (loading) {
                    // The toast text is null when there is no activity or resources.
                    DraftImageUtils.showThrottledToast(getActivity(StickerCatAdapter.this), getActivity(StickerCatAdapter.this) == null || getActivity(StickerCatAdapter.this).getResources() == null ? null : getActivity(StickerCatAdapter.this).getResources().getString(R.string.please_check_your_internet_connection));
                    return;
                }
                DraftHelper draftHelper = DraftImageUtils.helper;
                // The row is briefly disabled before the position check, so a fast second tap is
                // not handled.
                draftHelper.disableViewBriefly(v);
                SplashScreen.sessionCount++;
                // No refresh follows because row binding does not
                // depend on selectedCategory.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    setSelectedCategory(StickerCatAdapter.this, getAdapterPosition());
                    onCategoryClick(getAdapterPosition(), categoryList.get(getAdapterPosition()).getUzStickerCatList());
                }
            });
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final TextView getNameText() {
            return nameText;
        }

        public final TextView getSizeText() {
            return sizeText;
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder viewHolder, int i) {
        viewHolder.getNameText().setText(categoryList.get(i).getUzStickerCat());
        // Shows how many stickers the category holds; for example, a list of 12 items shows "12".
        viewHolder.getSizeText().setText("" + categoryList.get(i).getUzStickerCatList().size());
        Ref.ObjectRef<String> encodedName = new Ref.ObjectRef<>();
        // A null image name throws. Spaces become %20, and the encoded name goes to
        // CategoryLoadListener as the cache key.
        encodedName.element = Objects.requireNonNull(categoryList.get(i).getImageName()).replace(" ", "%20");


        Context context = activity == null ? null : activity.getApplicationContext();
        // Binding throws when the adapter has no activity.
        Objects.requireNonNull(context);
        DraftImageUtils.helper.resolveHeaderPath(context, encodedName.element);
        // The URL is built from the unencoded name, and the icon is downloaded on every bind.
        Glide.with(activity.getApplicationContext()).load(RetrofitClient.BASE_URL + categoryList.get(i).getImageName()).listener(new CategoryLoadListener(viewHolder, this, encodedName)).into(viewHolder.getIcon());
    }

    @Override
    public int getItemCount() {
        ArrayList<StickerCategory> arrayList = categoryList;
        // A null list makes requireNonNull throw here, whereas StickerAdapter returns 0 for it.
        Integer numValueOf = arrayList == null ? null : Integer.valueOf(arrayList.size());
        Objects.requireNonNull(numValueOf);
        return numValueOf.intValue();
    }

    public static final void setSelectedCategory(StickerCatAdapter uzListAdapter, int datamodel) {
        uzListAdapter.selectedCategory = datamodel;
    }

    public final ArrayList<StickerCategory> getCategoryList() {
        return categoryList;
    }

    /**
     * Static accessor used by the holder's click handler and by CategoryLoadListener to reach the
     * activity.
     */
    public static final Activity getActivity(StickerCatAdapter uzListAdapter) {
        return uzListAdapter.activity;
    }
}
