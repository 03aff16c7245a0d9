/*
 * Shows a logo picker: a horizontal strip of categories above a two-column grid of logos, filled
 * when the view model's logo LiveData delivers a category list. Picking a category rebuilds the
 * grid adapter, and tapping a loaded tile records its path and reveals the apply button. Apply
 * then either opens a LogoImageSheet for gated tiles or returns the logo URL as the activity
 * result, sometimes after an interstitial. The adapter and the activity share selectedPosition,
 * premiumStart, logoPath and localPath: the adapter writes them on bind and click, and onClick
 * reads them. A local broadcast registered in onResume can also close the screen with a logo path
 * result.
 */
package com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemSelectionListener;
import app.adapters.LogoSampleAdapter;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;
import analytics.AnalyticsLogger;
import app.prefs.PremiumActivity;
import app.ui.binding.UserLogoBinding;
import app.draft.DraftImageUtils;
import model.LogoCategory;
import models.LogoCategoryList;
import app.prefs.AppPreferences;
import app.obleza.LogoImageSheet;
import utils.NetworkUtils;
import network.RetrofitClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserLogoActivity extends PremiumActivity implements View.OnClickListener, ItemSelectionListener {

    /**
     * Index of the chosen tile in the current grid, which is in reversed order; -1 means none, and
     * apply then does nothing.
     */
    public int selectedPosition = -1;
    /**
     * First grid index treated as gated, recomputed on every bind as item count minus the
     * preference's free-and-pro value; for example 20 logos and a value of 8 give 12, so indices
     * 12 to 19 are gated, while a value above 20 makes it negative and gates nothing.
     */
    public int premiumStart = 0;
    public AppPreferences subscriptionHelper;
    /**
     * Relative server path of the chosen logo, joined to BASE_URL on apply, and the local file
     * path resolved for it at bind time.
     */
    public String logoPath = "", localPath = "";
    public RecyclerView categoriesRecycler;
    public RecyclerView logosRecycler;
    public TextView applyButton;
    public int catPosition = 0;
    public UserLogoActivity.LogoAdapter logoAdapter;
    public LogoImageSheet editFragment;
    /**
     * One-shot guard so the refresh broadcast is acted on at most once after each onCreate.
     */
    public boolean shouldRefresh = true;
    public BroadcastReceiver refreshReceiver;
    public UserLogoBinding binding;

    /**
     * LiveData observer: a null list shows the empty layout and leaves the loading animation as it
     * was; otherwise the data layout replaces both and the lists are filled.
     */
    private void showLogoResult(LogoCategoryList categoryList) {
        if (categoryList != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.showDataLayout.setVisibility(View.VISIBLE);
            populateLogoCategories(categoryList);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGroupsSelected(ArrayList<LogoCategory.TemplateData.CatalogTemplate> selected) {

    }

    /**
     * Called by the category adapter with one category's logos. The new LogoAdapter already resets
     * selectedPosition in its constructor; the block below also hides the apply button so no stale
     * choice can be applied.
     */
    @Override
    public void onLogosSelected(List<LogoCategoryList.LogoTemplate.LogoItem> selectedLogos) {
        logoAdapter = new LogoAdapter(UserLogoActivity.this, selectedLogos);
        logosRecycler.setAdapter(logoAdapter);
        if (logoAdapter != null && applyButton.getVisibility() == View.VISIBLE) {
            selectedPosition = -1;
            logoAdapter.notifyDataSetChanged();
            applyButton.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void populateLogoCategories(LogoCategoryList logoCategoryList) {
        // The activity is passed as the selection listener, so category taps come back through
        // onLogosSelected.
        categoriesRecycler.setAdapter(new LogoSampleAdapter(getActivity(), logoCategoryList.categories, UserLogoActivity.this));
        categoriesRecycler.scrollToPosition(0);
        // Needs at least one category, since the grid starts with the first entry's logos; an
        // empty list makes get(0) throw IndexOutOfBoundsException.
        populateLogos(logoCategoryList.categories.get(0).logos);
    }

    /**
     * Replacing the adapter clears the selection, because the LogoAdapter constructor sets
     * selectedPosition to -1.
     */
    public final void populateLogos(List<LogoCategoryList.LogoTemplate.LogoItem> logoItems) {
        logoAdapter = new UserLogoActivity.LogoAdapter(UserLogoActivity.this, logoItems);
        logosRecycler.setAdapter(logoAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back icon finishes without setting a result. Apply acts only when a tile is selected;
     * any other view, or apply with no selection, returns without finishing.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id != R.id.iconBack_user) {
            if (id == R.id.tvApplyLogo_user && selectedPosition != -1) {
                AnalyticsLogger.logEvent(UserLogoActivity.this, "Button_Apply_Logo");
                if (logoPath == null) return;
                DraftImageUtils.disableViewBriefly(v);
                Intent intent = new Intent();
                final String logoUrl = RetrofitClient.BASE_URL + logoPath;
                // Gated tile for a user without the purchase: instead of returning a result, a
                // LogoImageSheet is shown with the remote URL and local path. With premiumStart
                // 12, selecting index 12 or higher lands here.
                if (premiumStart >= 0 && premiumStart <= selectedPosition && !subscriptionHelper.isInAppPurchase()) {
                    if (editFragment == null) {
                        editFragment = new LogoImageSheet();
                    } else if (editFragment != null) {
                        // A sheet still attached to the fragment manager means one is already
                        // showing, so the tap is ignored instead of stacking a second sheet.
                        if (editFragment.isAdded()) return;
                        editFragment = new LogoImageSheet();
                    }
                    editFragment.setSheetData(this, "edit", logoUrl, localPath, false);
                    editFragment.show(getSupportFragmentManager(), editFragment.getTag());
                    return;

                } else {
                    // With the interstitial flag on for non-purchasers, the callback sets the
                    // result and finishes whatever the ad outcome; only a successful show calls
                    // setAlternetClick with 0.
                    if (subscriptionHelper.isInterstialAdApplyBtn() && !subscriptionHelper.isInAppPurchase()) {
                        InterstitialAdManager.getInstance().showInterstitialOnClick(UserLogoActivity.this, success -> {
                            if (success) {
                                subscriptionHelper.setAlternetClick(0);
                            }
                            intent.putExtra("logoImagePath", logoUrl);
                            setResult(RESULT_OK, intent);
                            finish();
                        });
                        // Returning here keeps the shared finish() below from closing the screen
                        // before the ad callback runs.
                        return;
                    } else {
                        // No ad: the result is set here and the shared finish() after the if
                        // closes the screen.
                        intent.putExtra("logoImagePath", logoUrl);
                        setResult(RESULT_OK, intent);

                    }
                }
            } else {
                return;
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(UserLogoActivity.this, R.color.blue_color));
        subscriptionHelper = new AppPreferences(UserLogoActivity.this);
        shouldRefresh = true;
        setContentView(R.layout.user_activity_logo);
        // The binding's root replaces the layout set just before, so the findViewById lookups
        // below resolve against the binding's view tree.
        binding = UserLogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The native ad slot is shown only with a network connection, the logo-screen ad flag on
        // and no purchase; every other case hides it.
        if (NetworkUtils.isNetworkAvailable(UserLogoActivity.this) && subscriptionHelper != null) {
            if (subscriptionHelper.isNativeAdLogoScreen() && !subscriptionHelper.isInAppPurchase()) {
                binding.adLayout.setVisibility(View.VISIBLE);
                //Show Native Ad
                NativeAdLoader nativeAdLoader = new NativeAdLoader(UserLogoActivity.this);
                nativeAdLoader.loadNativeAd(binding.nativeAdLayout, binding.include, false);
            } else {
                binding.adLayout.setVisibility(View.GONE);
            }
        } else {
            binding.adLayout.setVisibility(View.GONE);
        }
        catPosition = getIntent().getIntExtra("catPosition", 0);
        // Starts at 0, but each LogoAdapter constructor sets it back to -1 when the grid is
        // filled.
        selectedPosition = 0;
        // Any failure during view setup or view-model wiring is caught and reported only as a
        // short toast, leaving the lists unset.
        try {
            ((ImageView) findViewById(R.id.iconBack_user)).setOnClickListener(this);
            applyButton = findViewById(R.id.tvApplyLogo_user);
            applyButton.setOnClickListener(this);
            getViewModel().loadLogos(getActivity());
            categoriesRecycler = findViewById(R.id.hrecyclerLogos_user);
            categoriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            logosRecycler = findViewById(R.id.recyclerLogos_user);
            logosRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // showLogoResult runs for each value the LiveData emits while the activity's lifecycle
            // is active.
            getViewModel().getLogos().observe(getActivity(), this::showLogoResult);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Exception", Toast.LENGTH_SHORT).show();
        }
        // Created here but registered only in onResume and unregistered in onDestroy.
        this.refreshReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onReceive(Context context, final Intent actionIntent) {
                // Only the refershLogo action is handled, and shouldRefresh is cleared first so
                // later broadcasts are ignored.
                if ("refershLogo".equals(actionIntent.getAction()) && shouldRefresh) {
                    shouldRefresh = false;
                    // Setting the result and finishing are posted to the main looper rather than
                    // run inline in onReceive.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The intent names UserCreateLogoActivity but serves only as result
                            // data carrying the broadcast's logoImagePath.
                            Intent intent = new Intent(UserLogoActivity.this.getActivity(), UserCreateLogoActivity.class);
                            intent.putExtra("logoImagePath", actionIntent.getStringExtra("logoImagePath"));
                            UserLogoActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }

            }
        };
    }

    @Override
    public void onDestroy() {
        if (this.refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        // Registered for the same action string the receiver checks in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, new IntentFilter("refershLogo"));
        super.onResume();
    }

    /**
     * Grid adapter over one category's logos in reverse order. Each bind recomputes premiumStart,
     * sets the tag and check icons, and loads the image from a local file when one exists or else
     * from BASE_URL, storing it on success.
     */
    public class LogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public AppPreferences accessHelper;
        public Context context;
        public List<LogoCategoryList.LogoTemplate.LogoItem> logos;

        public LogoAdapter(Context context, List<LogoCategoryList.LogoTemplate.LogoItem> list) {
            this.context = context;
            try {
                // Copies before reversing so the caller's list keeps its order; a null list makes
                // the copy throw, leaving logos null, which getItemCount reports as 0.
                ArrayList<LogoCategoryList.LogoTemplate.LogoItem> reversedList = new ArrayList<>(list);
                Collections.reverse(reversedList);
                this.logos = reversedList;
            } catch (Exception e) {
                this.logos = list;
            }
            this.accessHelper = new AppPreferences(context);
            selectedPosition = -1;
        }

        /**
         * A tap counts only while the tile's progress bar is hidden; the failure listeners make it
         * visible, so a tile whose image failed shows the internet toast instead. A valid tap
         * stores both paths and the index, redraws every tile so only this one shows the check
         * icon, and reveals the apply button.
         */
        private void onLogoClicked(int itemAdapterPosition, LogoViewHolder logoViewHolder, String final_path, View view) {
            if (itemAdapterPosition != -1 && LogoViewHolder.getProgressBar(logoViewHolder).getVisibility() == View.GONE) {
                localPath = final_path;
                logoPath = logos.get(itemAdapterPosition).path;
                selectedPosition = itemAdapterPosition;
                notifyDataSetChanged();
                if (applyButton.getVisibility() == View.GONE) {
                    applyButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            DraftImageUtils.showThrottledToast(getActivity(), getActivity().getString(R.string.please_check_your_internet_connection_user));
        }

        @Override
        public int getItemCount() {
            List<LogoCategoryList.LogoTemplate.LogoItem> list = this.logos;
            return list != null && list.size() > 0 ? this.logos.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new LogoViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.edit_logo_item, viewGroup, false));
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemAdapterPosition) {
            LogoViewHolder logoViewHolder = (LogoViewHolder) holder;
            try {
                // Recomputed from the current list size on each bind, so onClick reads the value
                // from the latest bind.
                premiumStart = this.logos.size() - this.accessHelper.getFreeAndProTemplate();
                // The tag icon shows only for indices from premiumStart up, and never after a
                // purchase; exceptions in this block are swallowed so the image still loads.
                if (premiumStart < 0 || premiumStart > itemAdapterPosition || this.accessHelper.isInAppPurchase()) {
                    LogoViewHolder.getFreeTagIcon(logoViewHolder).setVisibility(View.GONE);
                } else {
                    LogoViewHolder.getFreeTagIcon(logoViewHolder).setVisibility(View.VISIBLE);
                }
                if (selectedPosition == itemAdapterPosition) {
                    LogoViewHolder.getCheckIcon(logoViewHolder).setVisibility(View.VISIBLE);
                } else {
                    LogoViewHolder.getCheckIcon(logoViewHolder).setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            // Spaces are encoded for the local-path lookup and storage key, while the network
            // request below uses the raw path.
            final String url = logos.get(itemAdapterPosition).path.replace(" ", "%20");
            Context appContext = this.context != null ? this.context.getApplicationContext() : null;
            AppCompatImageView targetView = null;
            final String final_path = DraftImageUtils.resolveHeaderPath(appContext, url);
            File file = new File(final_path);
            RequestBuilder<Drawable> glideRequest;
            // A file at the resolved path means the logo is loaded from disk with no network
            // request.
            if (file.exists()) {
                glideRequest = Glide.with(context).load(final_path).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (holder != null) {
                            LogoViewHolder.getProgressBar(logoViewHolder).setVisibility(View.VISIBLE);
                        }
                        // Returning false leaves failure handling to Glide; the visible progress
                        // bar is what makes onLogoClicked reject this tile.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (holder != null) {
                            LogoViewHolder.getProgressBar(logoViewHolder).setVisibility(View.GONE);
                            LogoViewHolder.getLogoIcon(logoViewHolder).setImageDrawable(drawable);
                        }
                        // Returning true tells Glide the listener has handled the resource, so the
                        // drawable is set on the view here rather than by the target.
                        return true;
                    }
                });
                if (holder != null) {
                    targetView = LogoViewHolder.getLogoIcon(logoViewHolder);
                }
            } else {
                glideRequest = Glide.with(context).load(RetrofitClient.BASE_URL + logos.get(itemAdapterPosition).path).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (holder != null) {
                            LogoViewHolder.getProgressBar(logoViewHolder).setVisibility(View.VISIBLE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (context != null) {
                            // Stores the downloaded drawable keyed by the encoded url, the same
                            // value passed to resolveHeaderPath on later binds.
                            DraftImageUtils.saveToCacheMemory(context.getApplicationContext(), url, drawable);
                        }
                        if (holder != null) {
                            LogoViewHolder.getProgressBar(logoViewHolder).setVisibility(View.GONE);
                            LogoViewHolder.getLogoIcon(logoViewHolder).setImageDrawable(drawable);
                        }
                        return true;
                    }
                });
                if (holder != null) {
                    targetView = LogoViewHolder.getLogoIcon(logoViewHolder);
                }
            }
            // targetView is the tile's logo icon in both branches, since holder is the bound view
            // holder.
            glideRequest.into(targetView);

            // The listener captures this bind's position and local path; the notifyDataSetChanged
            // in onLogoClicked rebinds every tile so the listeners are set again.
            logoViewHolder.itemView.setOnClickListener(view -> onLogoClicked(itemAdapterPosition, logoViewHolder, final_path, view));
        }

    }

    /** Static so its accessors may be static (an inner class of LogoAdapter cannot hold them). */
    public static class LogoViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView checkIcon;
        public final AppCompatImageView freeTagIcon;
        public final AppCompatImageView logoIcon;
        public final ProgressBar progressBar;

        @SuppressLint("NotifyDataSetChanged")
        public LogoViewHolder(View view) {
            // Looks up the four child views once per holder so every bind reuses them.
            super(view);
            freeTagIcon = view.findViewById(R.id.freeTag);
            progressBar = view.findViewById(R.id.progress_user);
            logoIcon = view.findViewById(R.id.icon);
            checkIcon = view.findViewById(R.id.checkBtn);
        }

        public static AppCompatImageView getFreeTagIcon(LogoViewHolder logoViewHolder) {
            return logoViewHolder.freeTagIcon;
        }

        public static AppCompatImageView getLogoIcon(LogoViewHolder logoViewHolder) {
            return logoViewHolder.logoIcon;
        }

        public static AppCompatImageView getCheckIcon(LogoViewHolder logoViewHolder) {
            return logoViewHolder.checkIcon;
        }

        /**
         * Its visibility doubles as the load-state flag read by onLogoClicked: it becomes visible
         * after a failed load and gone after a successful one.
         */
        public static ProgressBar getProgressBar(LogoViewHolder logoViewHolder) {
            return logoViewHolder.progressBar;
        }
    }
}
