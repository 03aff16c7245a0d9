/*
 * Shows a two-level template picker and returns the picked template to the caller as an activity
 * result. The view model's templates feed updateContent, which builds a horizontal category row.
 * Picking a category in that row calls back onGroupsSelected, which swaps in a new two-column grid
 * adapter. Tapping a thumbnail records the selection in this activity's fields, and the apply
 * button passes it to applyTemplate. applyTemplate either opens a TemplateObleZa sheet for gated
 * positions or finishes with RESULT_OK and isFromTemplateNew, activity and unique_id extras. A
 * local broadcast with action refershTemelete finishes the screen with the same kind of result.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HorizontalLogoAdapter;
import app.adapters.ItemSelectionListener;
import app.ads.InterstitialAdManager;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.obleza.TemplateObleZa;
import app.ui.binding.UserLogoBinding;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.LogoCategory;
import models.LogoCategoryList;

import app.prefs.PremiumActivity;

import analytics.AnalyticsLogger;

import network.RetrofitClient;

public class UserTemplateActivity extends PremiumActivity implements View.OnClickListener, ItemSelectionListener {
    public RecyclerView recyclerView;
    /**
     * Index of the tapped thumbnail in the grid adapter's reversed list. -1 means nothing is
     * selected, and every new TemplateAdapter resets it to -1.
     */
    public int selectedPosition = -1;
    public TemplateAdapter adapter;
    public TemplateObleZa editFragment;
    /**
     * First grid position treated as gated, recomputed on each bind as list size minus
     * helper.getFreeAndProTemplate(). Both the tag shown on each cell and applyTemplate compare
     * positions against it.
     */
    public int freeLimit = 0;
    public UserLogoBinding binding;
    /**
     * Local thumbnail path of the selected template, handed to the sheet in applyTemplate.
     */
    public String selectedName = "";
    /**
     * Kept as the catalog's string and parsed with Integer.parseInt when applying, so it must hold
     * a decimal integer or onClick throws NumberFormatException.
     */
    public String selectedTemplateId = "";
    public String selectedExtra = "";
    public TextView applyButton;
    public AppPreferences helper;
    /**
     * Passed unchanged to the sheet's setSheetData; nothing in this class moves it off 0.
     */
    public int editMode = 0;

    public BroadcastReceiver refreshReceiver;
    /**
     * One-shot gate: the receiver clears it on the first matching broadcast, so later broadcasts
     * cannot post a second result and finish.
     */
    public boolean receiverReady = true;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiverReady = true;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        helper = new AppPreferences(this);

        setContentView(R.layout.user_activity_logo);
        binding = UserLogoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception while wiring views or the view model is swallowed, so the screen may stay
        // partly set up. The receiver below is still created because it sits outside this block.
        try {
            ImageView iconBackUser = findViewById(R.id.iconBack_user);
            iconBackUser.setOnClickListener(this);
            applyButton = findViewById(R.id.tvApplyLogo_user);
            applyButton.setOnClickListener(this);

            TextView tvToolbarUser = findViewById(R.id.tvToolbar_user);
            getViewModel().loadTemplates(getActivity());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.logosRecycler.setLayoutManager(linearLayoutManager);

            recyclerView = findViewById(R.id.recyclerLogos_user);
            // Thumbnails sit in a two-column grid, while the category row above uses a horizontal
            // list.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            tvToolbarUser.setText(getString(R.string.templates_user));
            getViewModel().getTemplates().observe(this, this::updateContent);
        } catch (Exception ignored) {
        }

        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                if ("refershTemelete".equals(intent.getAction()) && receiverReady) {
                    receiverReady = false;

                    // Building the result and finishing are posted to the main looper instead of
                    // running inline in onReceive.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent1 = new Intent(getActivity(), UserCreateLogoActivity.class);
                            // A missing extra defaults to 0, which falls outside 2..791 and so
                            // maps to newDataBaseTemplate.
                            int uid = intent.getIntExtra("unique_id", 0);
                            // Ids 2 through 791 are labelled oldDataBaseTemplate and any other id
                            // newDataBaseTemplate. For example, 500 gives old, while 1 or 792 give
                            // new. applyTemplate uses the same split.
                            intent1.putExtra("isFromTemplateNew", (uid > 1 && uid < 792)
                                    ? "oldDataBaseTemplate" : "newDataBaseTemplate");
                            intent1.putExtra("activity", "template");
                            intent1.putExtra("unique_id", String.valueOf(uid));
                            UserTemplateActivity.this.setResult(RESULT_OK, intent1);
                            UserTemplateActivity.this.finish();
                        }
                    });
                }
            }
        };

    }

    @Override
    public void onResume() {
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process reach the receiver built in onCreate.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refershTemelete"));
        // Paired with onPause, which sets the same static flag back to true.
        UserHomePage.isResumeHandled = false;

        super.onResume();

    }

    /**
     * A null payload switches to the empty layout and leaves the grid untouched. A non-null one
     * hides the loading animation and builds both lists.
     */
    private void updateContent(LogoCategory templateList) {
        if (templateList != null) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.loadingAnimation.setVisibility(View.GONE);
            binding.showDataLayout.setVisibility(View.VISIBLE);

            setupCatalog(templateList);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.dataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGroupsSelected(ArrayList<LogoCategory.TemplateData.CatalogTemplate> templates) {
        adapter = new TemplateAdapter(UserTemplateActivity.this, templates);
        recyclerView.setAdapter(adapter);
        if (adapter != null && applyButton.getVisibility() == View.VISIBLE) {
            adapter.notifyDataSetChanged();
            applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogosSelected(List<LogoCategoryList.LogoTemplate.LogoItem> logoCategory) {

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupCatalog(LogoCategory catalog) {
        HorizontalLogoAdapter logoAdapter = new HorizontalLogoAdapter(getActivity(), catalog.templates, UserTemplateActivity.this);
        binding.logosRecycler.setAdapter(logoAdapter);

        binding.logosRecycler.scrollToPosition(0);
        setTemplateAdapter(catalog.templates.get(0).templatesThumbnails);
    }

    /**
     * Picks one of three outcomes from the position and purchase state. With freeLimit 15,
     * position 17 without a purchase opens the sheet, and position 17 with a purchase finishes
     * directly. Position 3 finishes, first showing an interstitial when isInterstialAdApplyBtn is
     * set and there is no purchase. A negative freeLimit sends every position to the last branch.
     */
    public void applyTemplate(int selectedPosition, int id, String isFromTemplateNew) {
        Intent intent = new Intent(getActivity(), UserCreateLogoActivity.class);
        if (freeLimit >= 0 && freeLimit <= selectedPosition) {
            if (!helper.isInAppPurchase()) {
                // A new sheet is created when none exists or when the old one is not added. Otherwise the
                // method returns without opening another one.
                if (editFragment == null) {
                    editFragment = new TemplateObleZa();
                } else if (editFragment != null && !editFragment.isAdded()) {
                    editFragment = new TemplateObleZa();
                } else {
                    return;
                }

                // The sheet receives this activity, the id and selectedName; this path neither
                // sets a result nor finishes.
                editFragment.setSheetData(UserTemplateActivity.this, "edit", id, selectedName, false, editMode);
                editFragment.show(getSupportFragmentManager(), editFragment.getTag());
            } else {
                intent.putExtra("isFromTemplateNew", (id > 1 && id < 792) ? "oldDataBaseTemplate" : "newDataBaseTemplate");
                intent.putExtra("activity", "template");
                intent.putExtra("unique_id", String.valueOf(id));

                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            if (helper.isInterstialAdApplyBtn() && !helper.isInAppPurchase()) {
                // The result is set and the screen finishes inside the callback whether or not the
                // ad was shown, so both happen only once the callback fires.
                InterstitialAdManager.getInstance().showInterstitialOnClick(this, new InterstitialAdManager.ShowCallback() {
                    @Override
                    public void onFinished(boolean wasShown) {
                        if (wasShown) {
                            // Only an ad that actually appeared resets the value stored through
                            // setAlternetClick to 0.
                            helper.setAlternetClick(0);
                        }
                        intent.putExtra("isFromTemplateNew", (id > 1 && id < 792) ? "oldDataBaseTemplate" : "newDataBaseTemplate");
                        intent.putExtra("activity", "template");
                        intent.putExtra("unique_id", String.valueOf(id));

                        UserTemplateActivity.this.setResult(RESULT_OK, intent);
                        UserTemplateActivity.this.finish();
                    }
                });
            } else {
                intent.putExtra("isFromTemplateNew", (id > 1 && id < 792) ? "oldDataBaseTemplate" : "newDataBaseTemplate");
                intent.putExtra("activity", "template");
                intent.putExtra("unique_id", String.valueOf(id));
                setResult(RESULT_OK, intent);
                finish();

            }
        }
    }

    /**
     * Replaces the grid adapter outright; building a TemplateAdapter also clears selectedPosition.
     */
    public final void setTemplateAdapter(ArrayList<LogoCategory.TemplateData.CatalogTemplate> result) {
        adapter = new TemplateAdapter(UserTemplateActivity.this,result);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iconBack_user) {
            finish();
        } else if (id == R.id.tvApplyLogo_user) {
            DraftImageUtils.disableViewBriefly(v);
            // With no thumbnail selected, the apply button just closes the screen without setting
            // a result, so the caller gets the default canceled result.
            if (selectedPosition != -1) {
                AnalyticsLogger.logEvent(this, "Button_Apply_Template");
                applyTemplate(selectedPosition, Integer.parseInt(selectedTemplateId), selectedExtra);
            } else {
                finish();
            }
        }
    }

    /**
     * Binds thumbnails into the grid in the reverse of catalog order and writes selection state
     * straight into the enclosing activity's fields.
     */
    public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<LogoCategory.TemplateData.CatalogTemplate> templates;
        public AppPreferences helper;

        public TemplateAdapter(Context ctx, ArrayList<LogoCategory.TemplateData.CatalogTemplate> templates) {
            context = ctx;
            try {
                // Copies before reversing so the catalog's own list keeps its order; for [a, b, c]
                // the grid shows c, b, a. If the copy throws, for example on a null list, the
                // original reference is kept, and getItemCount reports 0 for null.
                ArrayList<LogoCategory.TemplateData.CatalogTemplate> list = new ArrayList<>(templates);
                Collections.reverse(list);
                this.templates = list;
            } catch (Exception ignored) {
                this.templates = templates;
            }

            helper = new AppPreferences(ctx);
            // Every new adapter starts with no selection, since an old index would point into a
            // different list.
            selectedPosition = -1;
        }

        @Override
        public int getItemCount() {
            return (templates != null && templates.size() > 0) ? templates.size() : 0;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {

            final TemplateViewHolder holder = (TemplateViewHolder) viewHolder;
            // Example: 20 templates with getFreeAndProTemplate() returning 5 give freeLimit 15, so
            // positions 15 to 19 of the reversed list show the tag unless the in-app purchase is
            // active. If the preference exceeds the list size, freeLimit goes negative and no
            // position is tagged.
            freeLimit = templates.size() - helper.getFreeAndProTemplate();

            if (freeLimit >= 0 && freeLimit <= i && !helper.isInAppPurchase()) {
                holder.freeTagView.setVisibility(View.VISIBLE);
            } else {
                holder.freeTagView.setVisibility(View.GONE);
            }

            try {
                if (selectedPosition == i) {
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            // Spaces are escaped for the local lookup and cache key. The network URL below uses
            // the raw thumbnail name instead.
            final String thumbImage = templates.get(i).templatesThumb.replace(" ", "%20");
            String path = DraftImageUtils.resolveHeaderPath(context,thumbImage);

            // Use the locally cached thumbnail if present, otherwise download it and cache it
            if (new File(path).exists()) {
                Glide.with(context != null ? context.getApplicationContext() : null).load(path)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                if (viewHolder != null) holder.progressBar.setVisibility(View.VISIBLE);
                                // Returning false lets Glide run its normal failure handling. The
                                // progress bar left visible then makes taps on this cell show the
                                // connectivity toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (viewHolder != null) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.iconView.setImageDrawable(resource);
                                }
                                // Returning true tells Glide the listener has handled the
                                // resource, so the drawable is set here by hand instead of by the
                                // target.
                                return true;
                            }
                        })
                        .into(holder != null ? holder.iconView : null);
            } else {
                Glide.with(context != null ? context.getApplicationContext() : null).load(RetrofitClient.BASE_URL + templates.get(i).templatesThumb)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                if (viewHolder != null) holder.progressBar.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                if (context != null) {
                                    // A successful download is saved under the same escaped name
                                    // that resolveHeaderPath was given above.
                                    DraftImageUtils.saveToCacheMemory(context.getApplicationContext(), thumbImage, resource);
                                }
                                if (viewHolder != null) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.iconView.setImageDrawable(resource);
                                }
                                return true;
                            }

                        })
                        .into(holder != null ? holder.iconView : null);

            }

            // The click handler captures this bind's position and path; a later rebind of the
            // holder replaces it.
            holder.itemView.setOnClickListener((v) -> onTemplateClicked(i, holder, path, v));

        }

        private void onTemplateClicked(int i, TemplateViewHolder holder, String path, View v) {
            // A tap counts only when the progress bar is gone, which the listeners set after a
            // successful load. A cell whose load failed keeps the bar visible, so the tap shows
            // the connectivity toast instead.
            if (i != -1 && holder.progressBar.getVisibility() == View.GONE) {
                selectedName = path;
                selectedTemplateId = templates.get(i).templateId;
                selectedPosition = i;

                // A full refresh is needed so the check mark moves, since onBindViewHolder shows
                // it only where the position equals selectedPosition.
                notifyDataSetChanged();

                if (applyButton.getVisibility() == View.GONE) {
                    applyButton.setVisibility(View.VISIBLE);
                }

            } else {
                DraftImageUtils.showThrottledToast(getActivity(), getString(R.string.please_check_your_internet_connection_user));
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates into the grid parent without attaching, since RecyclerView attaches item
            // views itself.
            return new TemplateViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.user_templateimages, parent, false));
        }

        /**
         * Looks up the cell's tag, thumbnail, check mark and progress bar once per holder, so each
         * bind reuses them.
         */
        public class TemplateViewHolder extends RecyclerView.ViewHolder {

            public final AppCompatImageView freeTagView, iconView, checkView;
            public final ProgressBar progressBar;

            @SuppressLint("NotifyDataSetChanged")
            public TemplateViewHolder(@NonNull View itemView) {
                super(itemView);
                freeTagView = ((AppCompatImageView) itemView.findViewById(R.id.freeTag));
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress_user);
                iconView = (AppCompatImageView) itemView.findViewById(R.id.icon);
                checkView = (AppCompatImageView) itemView.findViewById(R.id.checkBtn);

            }
        }
    }

    @Override
    public void onDestroy() {
        if (refreshReceiver != null) {
            // Removes the receiver from LocalBroadcastManager before the activity is torn down.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Sets the static UserHomePage flag that onResume clears.
        UserHomePage.isResumeHandled = true;

        super.onPause();
    }
}
