/*
 * Lists the cached sticker categories as a grid, with an optional native ad, and opens
 * AllStickerShow on the chosen category with "activity" set to "home" and its index as
 * "stickerPosition". onCreate and onResume load the categories from preferences with loadStickers
 * and pass them to showCategories, which switches between the data layout and the empty layout.
 * The refresh button, and onResume unless it is offline with no categories, call initRemoteConfig
 * from the base PremiumActivity. The receiver stored through setNetworkReceiver reacts only to
 * "stickerLayoutFinish", which StickerAdapter sends, so this screen closes once a sticker opens
 * the editor.
 */
package com.dorratra.logocreator.design.logo.ui.activities.stickerActicity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerCatAdapter;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdLoader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

import app.ui.binding.StickerCategoryBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.StickerCategory;
import model.StickerItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.NetworkUtils;

public final class StickerCategoryShow extends PremiumActivity implements View.OnClickListener {

    /**
     * Set in onCreate. showCategories asserts that it is non-null, while the other methods skip a
     * view when it is null.
     */
    @Nullable
    public StickerCategoryBinding binding;
    /**
     * Categories parsed by loadStickers, which assigns a new list on each call; onResume reads its
     * size to choose between the empty and data layouts.
     */
    @Nullable
    public ArrayList<StickerCategory> stickers;

    /**
     * A null or empty list hides the data layout and shows the empty layout. A non-empty list
     * shows the data layout, hides the empty layout and the loader, and shows the grid. The
     * binding must already be set, or the not-null checks throw.
     */
    public final void showCategories() {
        if (this.stickers != null) {
            Intrinsics.checkNotNull(this.stickers);
            if (this.stickers.size() > 0) {
                StickerCategoryBinding var2 = this.binding;
                Intrinsics.checkNotNull(var2);
                var2.dataLayout.setVisibility(View.VISIBLE);
                var2.emptyLayout.setVisibility(View.GONE);
                var2.loadingDataView.setVisibility(View.GONE);
                var2 = this.binding;
                Intrinsics.checkNotNull(var2);
                var2.iconsRvUser.setVisibility(View.VISIBLE);
                // An anonymous subclass, so category taps can reach this activity's ad config and
                // start AllStickerShow.
                StickerCatAdapter adapter = new StickerCatAdapter(this, this.stickers) {
                    // Interstitial callback. When the callback reports refreshed, it calls
                    // setAlternetClick(0) on the ad config, then opens the category the same way
                    // the direct path does.
                    public final void openAllStickers(StickerCategoryShow activity, int position, boolean refreshed) {
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        if (refreshed) {
                            AppPreferences var3 = activity.getAdConfig();
                            Intrinsics.checkNotNull(var3);
                            var3.setAlternetClick(0);
                        }
                        Intent var4 = new Intent(activity, AllStickerShow.class);
                        var4.putExtra("activity", "home");
                        var4.putExtra("stickerPosition", position);
                        activity.startActivity(var4);
                    }

                    @Override
                    public void onCategoryClick(int position, @NotNull ArrayList<StickerItem> stickerItems) {
                        Intrinsics.checkNotNullParameter(stickerItems, "logoList");
                        AppPreferences var3 = StickerCategoryShow.this.getAdConfig();
                        Intrinsics.checkNotNull(var3);
                        // With the sticker-screen interstitial switched on, users without an in-app
                        // purchase get the interstitial; everyone else opens the category directly.
                        if (var3.isInterstialAdStickerCategoryScreen()) {
                            var3 = StickerCategoryShow.this.getAdConfig();
                            Intrinsics.checkNotNull(var3);
                            if (!var3.isInAppPurchase()) {
                                // The category opens after the interstitial
                                InterstitialAdManager var4 = InterstitialAdManager.getInstance();
                                var4.showInterstitialOnClick(StickerCategoryShow.this, refreshed -> openAllStickers(StickerCategoryShow.this, position, refreshed));
                                return;
                            }
                        }

                        Intent var5 = new Intent(StickerCategoryShow.this, AllStickerShow.class);
                        var5.putExtra("activity", "home");
                        var5.putExtra("stickerPosition", position);
                        StickerCategoryShow.this.startActivity(var5);
                    }
                };
                StickerCategoryBinding var4 = this.binding;
                RecyclerView recyclerView;
                if (var4 != null) {
                    recyclerView = var4.iconsRvUser;
                } else {
                    recyclerView = null;
                }
                if (recyclerView == null) {
                    return;
                }
                recyclerView.setAdapter(adapter);
                return;
            }
        }

        StickerCategoryBinding var6 = this.binding;
        Intrinsics.checkNotNull(var6);
        var6.dataLayout.setVisibility(View.GONE);
        var6 = this.binding;
        Intrinsics.checkNotNull(var6);
        var6.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same parsing as AllStickerShow.loadStickers but without a catch. Malformed JSON, a value
     * that is not an array, or an element Gson cannot turn into a StickerCategory throws to the
     * caller, leaving stickers with whatever was added before the failure. The string "NULL" gives
     * an empty list.
     */
    public final void loadStickers() {
        String stickerJson = new AppPreferences(this).getStickerList();
        Intrinsics.checkNotNullExpressionValue(stickerJson, "Sharepreference(this).stickerArraylist");
        Log.d(UserHomePage.Companion.getTag(), "saveFontInCach: " + stickerJson);
        this.stickers = new ArrayList<>();

        if (!Intrinsics.areEqual(stickerJson, "NULL")) {
            JsonElement var6 = JsonParser.parseString(stickerJson);

            for (Object var5 : var6.getAsJsonArray()) {
                Intrinsics.checkNotNullExpressionValue(var5, "_jsonArray");
                JsonElement var7 = (JsonElement) var5;
                var5 = new Gson().fromJson(var7.toString(), StickerCategory.class);
                Intrinsics.checkNotNullExpressionValue(var5, "json.fromJson(jsondata.t\u2026StickerModel::class.java)");
                StickerCategory var8 = (StickerCategory) var5;
                ArrayList<StickerCategory> var4 = this.stickers;
                if (var4 != null) {
                    var4.add(var8);
                }
            }
        }

    }

    /**
     * Back closes the screen. Refresh needs a network: it calls initRemoteConfig, shows the data
     * layout and reloads from preferences, and showCategories switches back to the empty layout if
     * the list is still empty. Offline, it only shows the no-internet dialog.
     */
    @Override
    public void onClick(@Nullable View v) {

        Integer viewId = null;
        if (v != null) {
            viewId = v.getId();
        }

        if (viewId != null && R.id.back_btn_user == viewId) {
            this.finish();
        } else if (viewId != null && R.id.refreshBtn == viewId) {
            if (this.isNetworkAvailable(this)) {
                this.initRemoteConfig(this);
                StickerCategoryBinding var5 = this.binding;
                View var6;
                if (var5 != null) {
                    var6 = var5.dataLayout;
                } else {
                    var6 = null;
                }

                if (var6 != null) {
                    var6.setVisibility(View.VISIBLE);
                }

                var5 = this.binding;
                var6 = null;
                if (var5 != null) {
                    var6 = var5.emptyLayout;
                }

                if (var6 != null) {
                    var6.setVisibility(View.GONE);
                }

                this.loadStickers();
                this.showCategories();
            } else {
                this.showNoInternetDialog();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the delegate applies the light theme from the start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        super.onCreate(savedInstanceState);
        // The second setContentView replaces this layout with the binding's root; every later view
        // lookup goes through the binding.
        this.setContentView(R.layout.activity_sticker_category_show);
        StickerCategoryBinding var2 = StickerCategoryBinding.inflate(this.getLayoutInflater());
        this.binding = var2;
        this.setContentView(var2 != null ? var2.getRoot() : null);
        Boolean var7;
        // The native ad shows only when online, enabled and not purchased
        adSetup:
        {
            if (NetworkUtils.isNetworkAvailable(this)) {
                AppPreferences var3 = this.getAdConfig();
                var7 = null;
                if (var3 != null) {
                    var7 = var3.isNativeAdLogoScreen();
                }

                // A missing ad config makes this not-null check throw instead of hiding the ad.
                Intrinsics.checkNotNull(var7);
                if (var7) {
                    var3 = this.getAdConfig();
                    var7 = null;
                    if (var3 != null) {
                        var7 = var3.isInAppPurchase();
                    }

                    Intrinsics.checkNotNull(var7);
                    if (!var7) {
                        var2 = this.binding;
                        Intrinsics.checkNotNull(var2);
                        var2.adLayout.setVisibility(View.VISIBLE);
                        NativeAdLoader var4 = new NativeAdLoader(this);
                        StickerCategoryBinding var5 = this.binding;
                        var4.loadNativeAd(var5 != null ? var5.nativeAdLayout : null, var5 != null ? var5.includeLayout : null, false);
                        // Breaking out of the block skips the hide step below; every other path
                        // through the block reaches it.
                        break adSetup;
                    }
                }
            }

            var2 = this.binding;
            LinearLayout var8 = null;
            if (var2 != null) {
                var8 = var2.adLayout;
            }

            if (var8 != null) {
                var8.setVisibility(View.GONE);
            }
        }

        var2 = this.binding;
        if (var2 != null && var2.backBtnUser != null) {
            var2.backBtnUser.setOnClickListener(this);
        }

        var2 = this.binding;
        if (var2 != null && var2.refreshBtn != null) {
            var2.refreshBtn.setOnClickListener(this);
        }

        this.loadStickers();
        this.showCategories();
        // Stored through the base class's network-receiver setter, but it only finishes the screen
        // on "stickerLayoutFinish"; onResume registers it for that action.
        this.setNetworkReceiver(new BroadcastReceiver() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onReceive(@NotNull Context context, @NotNull Intent intent) {
                String var3;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                var3 = intent.getAction();
                if (Intrinsics.areEqual(var3, "stickerLayoutFinish")) {
                    StickerCategoryShow.this.finish();
                }

            }
        });
    }

    /**
     * Unregisters whichever of the base class's two receivers is set before the base onDestroy
     * runs.
     */
    @Override
    public void onDestroy() {
        if (this.getNetworkReceiver() != null) {
            LocalBroadcastManager var1 = LocalBroadcastManager.getInstance(this);
            BroadcastReceiver var2 = this.getNetworkReceiver();
            Intrinsics.checkNotNull(var2);
            var1.unregisterReceiver(var2);
        }

        if (this.getPurchaseReceiver() != null) {
            LocalBroadcastManager var3 = LocalBroadcastManager.getInstance(this);
            BroadcastReceiver var4 = this.getPurchaseReceiver();
            Intrinsics.checkNotNull(var4);
            var3.unregisterReceiver(var4);
        }

        super.onDestroy();
    }

    /**
     * Registers the finish receiver on each resume, so onCreate must have set it. Offline with an
     * empty list, it shows the empty layout and returns without calling initRemoteConfig. In every
     * other case it calls initRemoteConfig, shows the data layout, and retries the load when the
     * list is empty.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager var1 = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver var2 = this.getNetworkReceiver();
        Intrinsics.checkNotNull(var2);
        var1.registerReceiver(var2, new IntentFilter("stickerLayoutFinish"));
        if (!this.isNetworkAvailable(this)) {
            Integer var7 = null;
            ArrayList<StickerCategory> var5 = this.stickers;
            if (var5 != null) {
                var7 = var5.size();
            }

            Intrinsics.checkNotNull(var7);
            if (var7 <= 0) {
                StickerCategoryBinding var6 = this.binding;
                Object var8 = null;
                View var4;
                if (var6 != null) {
                    var4 = var6.dataLayout;
                } else {
                    var4 = null;
                }

                if (var4 != null) {
                    var4.setVisibility(View.GONE);
                }

                var6 = this.binding;
                if (var6 != null) {
                    var8 = var6.emptyLayout;
                }

                // Both exits of this branch call super.onResume, so the base class resumes on the
                // early path too.
                if (var8 == null) {
                    super.onResume();
                    return;
                }

                ((View) var8).setVisibility(View.VISIBLE);
                super.onResume();
                return;
            }
        }

        // Reached when online, or when offline with at least one category; offline with 3 cached
        // categories still calls initRemoteConfig.
        this.initRemoteConfig(this);
        StickerCategoryBinding var9 = this.binding;
        View var13;
        if (var9 != null) {
            var13 = var9.dataLayout;
        } else {
            var13 = null;
        }

        if (var13 != null) {
            var13.setVisibility(View.VISIBLE);
        }

        var9 = this.binding;
        View var14;
        if (var9 != null) {
            var14 = var9.emptyLayout;
        } else {
            var14 = null;
        }

        if (var14 != null) {
            var14.setVisibility(View.GONE);
        }

        ArrayList<StickerCategory> var11 = this.stickers;
        boolean var10;
        // Only an empty list, not a null one, triggers the reload below.
        if (var11 != null && var11.size() == 0) {
            var10 = true;
        } else {
            var10 = false;
        }

        if (var10) {
            var9 = this.binding;
            var14 = null;
            if (var9 != null) {
                var14 = var9.dataLayout;
            }

            if (var14 != null) {
                var14.setVisibility(View.GONE);
            }

            var9 = this.binding;
            if (var9 != null) {
                var14 = var9.emptyLayout;
            }

            if (var14 != null) {
                var14.setVisibility(View.VISIBLE);
            }

            // Refills stickers; a list filled since shows in the grid.
            this.loadStickers();
            this.showCategories();
        }

        super.onResume();
    }
}
