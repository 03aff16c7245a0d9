/*
 * Activity listing logo templates: a horizontal row of categories above a two-column grid of the
 * selected category's logos. onCreate decides whether to show a native ad, gets the
 * activity-scoped UserIconsViewModel, asks it to load logos and observes its two LiveData streams.
 * Each logos emission rebuilds the category adapter, and choosing a category builds a
 * LogoItemAdapter for that category's items, which reads logoFragment and finishes this activity.
 * A local broadcast with action "closeActivites" closes the screen while the receiver is
 * registered.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import app.ads.NativeAdLoader;
import app.adapters.LogoCategoryAdapter;
import app.adapters.TemplateAdapter;
import app.ui.binding.UserIconsBinding;
import app.config.UserIconsViewModel;
import models.LogoCategoryList;
import app.prefs.AppPreferences;
import app.obleza.LogoImageSheet;
import utils.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UserAllLogos extends AppCompatActivity {

    public UserIconsBinding binding;
    public AppPreferences prefs;

    public final UserIconsBinding getBinding() {
        return this.binding;
    }

    public RecyclerView categoryRecyclerView;
    public LogoCategoryAdapter categoryAdapter;
    public TemplateAdapter logoAdapter;
    public UserIconsViewModel logoViewModel;
    public BroadcastReceiver closeReceiver;

    /**
     * Read and replaced by LogoItemAdapter so that only one preview sheet is tracked per screen.
     */
    public final LogoImageSheet getLogoFragment() {
        return logoFragment;
    }

    public final void setLogoFragment(LogoImageSheet logoImageSheet) {
        logoFragment = logoImageSheet;
    }

    public LogoImageSheet logoFragment;

    @SuppressLint({"MissingInflatedId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        this.prefs = new AppPreferences(this);
        this.setContentView(R.layout.user_activity_icons);
        this.binding = UserIconsBinding.inflate(this.getLayoutInflater());
        // This second call replaces the layout set just above; the views used afterwards belong to
        // the binding's root.
        this.setContentView(this.binding != null? this.binding.getRoot() : null);
        // The labelled block lets the ad branch skip hiding the ad container. The native ad loads
        // only when the network is available, the native-ad setting is on and the user has not
        // purchased; in every other case adLayout is hidden.
        nativeAd:
        {
            if (NetworkUtils.isNetworkAvailable(this)) {
                AppPreferences prefs = this.prefs;
                Boolean setting = prefs != null? prefs.isNativeAdLogoScreen() : null;
                Intrinsics.checkNotNull(setting);
                if (setting.booleanValue()) {
                    setting = this.prefs != null? this.prefs.isInAppPurchase() : null;
                    Intrinsics.checkNotNull(setting);
                    if (!setting.booleanValue()) {
                        (new NativeAdLoader(this)).loadNativeAd(this.binding != null? this.binding.nativeAdLayout : null, this.binding != null? this.binding.include : null, false);
                        break nativeAd;
                    }
                }
            }

            UserIconsBinding currentBinding = this.binding;
            View adLayout = currentBinding != null? currentBinding.adLayout : null;
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }

        // Resets the shared category index that LogoItemAdapter reads for its analytics event.
        SplashScreen.launchCount = 0;
        // Created here but registered only in onResume and unregistered in onDestroy.
        this.closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNull(intent);
                if (Intrinsics.areEqual(intent.getAction(), "closeActivites")) {
                    UserAllLogos.this.finish();
                }
            }
        };
        this.categoryRecyclerView = (RecyclerView) findViewById(R.id.allCatsRV_user);
        findViewById(R.id.back_btn_user).setOnClickListener(view -> onBackClicked(this, view));
        // Resolves the ViewModel through this activity's ViewModelStore, so it is tied to the
        // activity's lifetime.
        this.logoViewModel = new ViewModelLazy<UserIconsViewModel>(
                Reflection.getOrCreateKotlinClass(UserIconsViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras()).getValue();
        UserIconsViewModel viewModel = this.logoViewModel;
        Intrinsics.checkNotNull(viewModel);
        // Loading must be started before observing; results arrive through getLogos and failures
        // through getMessage.
        viewModel.loadUserLogos(this);
        viewModel = this.logoViewModel;
        Intrinsics.checkNotNull(viewModel);
        LiveData<LogoCategoryList> logosData = viewModel.getLogos();
        // Each emission calls showLogos, which rebuilds both lists from the new data.
        logosData.observe(this, logos -> {
            Intrinsics.checkNotNullExpressionValue(logos, "logos");
            showLogos(logos);
        });
        // A failed load leaves the loading animation for the empty state.
        viewModel.getMessage().observe(this, message -> {
            this.binding.loadingAnimation.setVisibility(View.GONE);
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context)this);
        BroadcastReceiver receiver = this.closeReceiver;
        Intrinsics.checkNotNull(receiver);
        broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Called on each LiveData emission. It replaces the loading animation with the content and
     * rebuilds the category adapter every time.
     */
    public final void showLogos(LogoCategoryList logos) {
        UserIconsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.showDateLayout.setVisibility(View.VISIBLE);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.loadingAnimation.setVisibility(View.GONE);
        // The override uses only the position; the category label is checked for null and
        // otherwise ignored.
        categoryAdapter = new LogoCategoryAdapter(this, logos.categories) {
            @Override
            public void onCategorySelected(int position, String category) {
                Intrinsics.checkNotNullParameter(category, "category");

                try {
                    // The whole category list is passed as the adapter's category argument, and
                    // the grid shows only the chosen category's logos.
                    logoAdapter = new LogoItemAdapter(UserAllLogos.this, logos, logos.categories.get(position).logos);
                    UserIconsBinding binding = getBinding();
                    RecyclerView logosRecycler = binding != null ? binding.iconsRecycler : null;

                    if (logosRecycler != null) {
                        // Layout manager and adapter are replaced on every selection, giving a
                        // fresh two-column grid.
                        logosRecycler.setLayoutManager(new GridLayoutManager(UserAllLogos.this, 2));
                    }

                    binding = getBinding();
                    logosRecycler = binding != null ? binding.iconsRecycler : null;
                    if (logosRecycler != null) {
                        logosRecycler.setAdapter(logoAdapter);
                    }

                } catch (Exception e) {
                    // Example: with an empty categories list, get(0) throws
                    // IndexOutOfBoundsException here, the trace is printed and the grid stays as
                    // it was.
                    e.printStackTrace();
                }

            }
        };

// Set the adapter on the RecyclerView
        currentBinding = this.binding;
        RecyclerView categoriesRecycler = currentBinding != null ? currentBinding.allCatsRecycler : null;
        Intrinsics.checkNotNull(categoriesRecycler);
        categoriesRecycler.setAdapter(categoryAdapter);

// Set a LinearLayoutManager on the RecyclerView
        currentBinding = this.binding;
        categoriesRecycler = currentBinding != null ? currentBinding.allCatsRecycler : null;
        Intrinsics.checkNotNull(categoriesRecycler);
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

// Select the first category by default
        LogoCategoryAdapter adapter = this.categoryAdapter;
        Intrinsics.checkNotNull(adapter);
        // Fills the grid with the first category's logos at once, without waiting for a tap.
        adapter.onCategorySelected(0, "Architecture & Builders");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens only on this app's LocalBroadcastManager; senders must use the exact action
        // "closeActivites".
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context)this);
        BroadcastReceiver receiver = this.closeReceiver;
        Intrinsics.checkNotNull(receiver);
        broadcastManager.registerReceiver(receiver, new IntentFilter("closeActivites"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets a static flag on UserHomePage whenever this screen leaves the foreground.
        UserHomePage.isResumeHandled = true;
    }
    /**
     * Static handler for the back button that just finishes the given activity.
     */
    public static final void onBackClicked(UserAllLogos this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }


}
