/*
 * Lists logo categories in a RecyclerView with one highlighted row and shows each category's
 * thumbnail. Binding first looks for a local file through the DraftImageUtils helper and loads it
 * with Glide; otherwise it loads the image from RetrofitClient.BASE_URL with a
 * CategoryGlideListener, which caches the result under the same encoded path. Taps are handled in
 * CategoryViewHolder, which updates selectedPosition, reports the category to the subclass through
 * onCategorySelected and rebinds every row so the highlight moves. Both image paths need a
 * non-null activity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.draft.DraftImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.LogoCategoryList;
import network.RetrofitClient;

/**
 * Abstract only because subclasses must supply onCategorySelected, which receives the tapped
 * position and its logosCategory string.
 */
public abstract class LogoCategoryAdapter extends RecyclerView.Adapter<LogoCategoryAdapter.CategoryViewHolder> {
    public Activity activity;
    public ArrayList<LogoCategoryList.LogoTemplate> categories;
    /**
     * Unset int field, so it starts at 0 and the first row gets the selected background.
     */
    public int selectedPosition;

    public abstract void onCategorySelected(int position, String categories);

    public LogoCategoryAdapter(Activity activity, List<? extends LogoCategoryList.LogoTemplate> categories) {
        this.activity = activity;
        // The list is cast, not copied: a List that is not an ArrayList fails here with
        // ClassCastException, and later changes to the caller's list show through.
        this.categories = (ArrayList<LogoCategoryList.LogoTemplate>) categories;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView nameText;
        public View progressView;
        public ConstraintLayout rootLayout;

        public CategoryViewHolder(final View view) {
            super(view);
            View findViewById = view.findViewById(R.id.selected_user);
            this.rootLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.sample_logo_user);
            this.logoImage = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.logoName);
            this.nameText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.progress_user);
            this.progressView = findViewById4;
            // The lambda captures this holder and the outer adapter, so the tap handler can read
            // the live binding position and adapter state.
            view.setOnClickListener(l -> onItemClick(view, CategoryViewHolder.this, LogoCategoryAdapter.this, l));
        }

        /**
         * sessionCount grows on every tap, including ignored ones. The rest runs only when the
         * holder's position is not -1: it stores the selection, makes rootLayout visible, reports the position with its
         * logosCategory, copies the position to SplashScreen.launchCount and then calls
         * notifyDataSetChanged.
         */
        public final void onItemClick(View view, CategoryViewHolder categoryViewHolder, LogoCategoryAdapter adapter, View l) {
            DraftImageUtils.disableViewBriefly(view);
            SplashScreen.sessionCount++;
            // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an adapter
            // position.
            if (categoryViewHolder.getBindingAdapterPosition() != -1) {
                adapter.selectedPosition = categoryViewHolder.getBindingAdapterPosition();
                categoryViewHolder.rootLayout.setVisibility(View.VISIBLE);
                int position = categoryViewHolder.getBindingAdapterPosition();
                String category = adapter.categories.get(position).logosCategory;
                adapter.onCategorySelected(position, category);
                SplashScreen.launchCount = categoryViewHolder.getBindingAdapterPosition();
                // A full rebind is needed because the previously selected row must switch back to
                // the unselected background, and onBindViewHolder chooses it only from
                // selectedPosition.
                adapter.notifyDataSetChanged();
            }
        }

        public final ImageView getLogoImage() {
            return this.logoImage;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final View getProgressView() {
            return this.progressView;
        }

        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.user_sample_logo_cat, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        if (this.selectedPosition != position) {
            // With a null activity or null resources the background is cleared instead of set.
            holder.getRootLayout().setBackground(this.activity == null ? null : this.activity.getResources() == null ? null : this.activity.getResources().getDrawable(R.drawable.log_cat_bottom_white_blue_shape));
        } else {
            holder.getRootLayout().setBackground(this.activity == null ? null : this.activity.getResources() == null ? null : this.activity.getResources().getDrawable(R.drawable.logo_cat_bottom_blue_shape));
        }
        holder.getNameText().setText(this.categories.get(position).logosCategory);
        ArrayList<LogoCategoryList.LogoTemplate> templateArrayList = this.categories;
        Objects.requireNonNull(templateArrayList);
        LogoCategoryList.LogoTemplate template = templateArrayList.get(position);
        // Spaces are encoded for the cache key: "logos/Sport Cat.png" becomes
        // "logos/Sport%20Cat.png". A null imagePath makes the next line throw.
        final String encodedPath = template.imagePath != null ? template.imagePath.replace(" ", "%20") : null;
        Objects.requireNonNull(encodedPath);
        DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
        Context ctx = this.activity;
        Context appContext = ctx == null ? null : ctx.getApplicationContext();
        // Binding needs a live activity; a null activity throws NullPointerException here before
        // any image is requested.
        Objects.requireNonNull(appContext);
        // The returned string is checked below as a file path.
        String resolvedPath = draftHelper.resolveHeaderPath(appContext, encodedPath);
        // Use the copy already on disk if there is one, otherwise load it from the CDN and cache it
        if (new File(resolvedPath).exists()) {
            Log.d(UserHomePage.Companion.getTag(), "onBindViewHolder_cat_name : " + resolvedPath);
            Context ctx2 = this.activity;
            Objects.requireNonNull(ctx2);
            // A Glide request tied to the application context is not paused or cleared with the
            // activity's lifecycle.
            RequestBuilder<Drawable> requestBuilder = Glide.with(ctx2.getApplicationContext()).load(resolvedPath);
            // onLoadFailed returns false and changes nothing. onResourceReady saves the drawable under encodedPath, hides
            // the progress view, sets the image itself and returns true.
            requestBuilder.listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    final DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
                    Context ctx = LogoCategoryAdapter.this.activity;
                    Context appContext = ctx == null ? null : ctx.getApplicationContext();
                    Objects.requireNonNull(appContext);
                    // Even a disk hit is written back through saveToCacheMemory under encodedPath.
                    draftHelper.saveToCacheMemory(appContext, encodedPath, resource);
                    holder.getProgressView().setVisibility(View.GONE);
                    holder.getLogoImage().setImageDrawable(resource);
                    return true;
                }
            }).into(holder.getLogoImage());
            // Returning here stops the network request below from also targeting the same
            // ImageView.
            return;
        }
        Context ctx3 = this.activity;
        Objects.requireNonNull(ctx3);
        // The network URL appends the raw imagePath, spaces included, to BASE_URL, while the
        // listener receives the encoded form as its cache key; that listener also shows the
        // progress view on failure.
        RequestBuilder<Drawable> listener = Glide.with(ctx3.getApplicationContext()).load(RetrofitClient.BASE_URL + this.categories.get(position).imagePath).listener(new CategoryGlideListener(holder, this, encodedPath));
        listener.into(holder.getLogoImage());
    }

    @Override
    public int getItemCount() {
        ArrayList<LogoCategoryList.LogoTemplate> arrayList = this.categories;
        // A null or empty list reports 0 rows.
        return (arrayList != null && arrayList.size() > 0) ? this.categories.size() : 0;
    }
}
