/*
 * Handles a tap on a logo template in the logo grid and decides whether the user may open it in
 * the editor or is shown a preview sheet instead. Each tap first logs analytics events, then
 * checks the item's position against a lock threshold and the stored purchase flag. Open items
 * start UserCreateLogoActivity with the remote image URL and finish the hosting UserAllLogos,
 * showing an interstitial ad first for users who have not purchased. Locked items show a
 * LogoImageSheet through the activity's shared logoFragment field, so at most one sheet is shown
 * at a time.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ads.InterstitialAdManager;
import app.adapters.TemplateAdapter;
import analytics.AnalyticsLogger;
import models.LogoCategoryList;
import app.prefs.AppPreferences;
import app.obleza.LogoImageSheet;
import network.RetrofitClient;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LogoItemAdapter extends TemplateAdapter {
    /**
     * The full category list, not one category; it is used only to look up the selected category's
     * name for the analytics event.
     */
    private final LogoCategoryList category;

    /**
     * Hosting screen: it starts the editor, is finished after navigation and holds the shared
     * preview sheet.
     */
    private final UserAllLogos activity;
    public LogoItemAdapter(UserAllLogos context, LogoCategoryList category, List<LogoCategoryList.LogoTemplate.LogoItem> logoItems) {
        super(context, logoItems);
        this.activity = context;
        this.category = category;
    }

    @Override
    public void onTemplateSelected(int logoIndex, String logoPath, String cachePath, final int categoryIndex) {
        Intrinsics.checkNotNullParameter(logoPath, "logoPath");
        Intrinsics.checkNotNullParameter(cachePath, "cachePath");

        try {
            // The event names the selected category, whose index LogoCategoryAdapter keeps in
            // SplashScreen.launchCount. Any failure is ignored so the click still proceeds.
            AnalyticsLogger.logEvent(this.activity, "Logo_Cate_name" + this.category.categories.get(SplashScreen.launchCount).logosCategory);
        } catch (Exception e) {

        }
        AnalyticsLogger.logEvent(this.activity, "home_screen_logo_activity_item_click");

        // Items in this range are locked unless the purchase was made
        boolean isNavigate;
        // Example: with categoryIndex 3, logoIndex 5 passes the check and depends on the purchase
        // flag, while logoIndex 2 fails it and is always allowed.
        if (0 <= categoryIndex && categoryIndex <= logoIndex) {
            AppPreferences prefs = this.getCacheManager();
            Intrinsics.checkNotNull(prefs);
            isNavigate = prefs.isInAppPurchase();
        } else {
            isNavigate = true;
        }
        final Intent intent;
        if (isNavigate) {
            intent = new Intent(this.activity, UserCreateLogoActivity.class);
            // Both extras are read by the editor; the image path is made absolute by prefixing the
            // API base URL.
            intent.putExtra("isFromTemplateNew", "stickerLogo");
            intent.putExtra("logoImagePath", RetrofitClient.BASE_URL + logoPath);

            AppPreferences prefs = this.getCacheManager();
            Intrinsics.checkNotNull(prefs);
            // Purchase is checked again because unlocked items also reach here; buyers skip the ad
            // and go straight to the editor.
            if (prefs.isInAppPurchase()) {
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                InterstitialAdManager.getInstance()
                        .showInterstitialOnClick(this.activity, adCapped -> {
                                if (adCapped) {
                                    AppPreferences cacheManager = getCacheManager();
                                    Intrinsics.checkNotNull(cacheManager);
                                    cacheManager.setAlternetClick(0);
                                }

                                activity.startActivity(intent);
                                activity.finish();
                            }
                        );
            }
        } else {
            // With no sheet created yet, a new one is filled with the image URL and cache path and
            // shown.
            if (this.activity.getLogoFragment() == null) {
                this.activity.setLogoFragment(new LogoImageSheet());
                LogoImageSheet sheet = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(sheet);
                sheet.setSheetData(this.activity,"logoScreen", RetrofitClient.BASE_URL + logoPath, cachePath, false);

                DialogFragment dialog = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(dialog);
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                LogoImageSheet shownSheet = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(shownSheet);
                dialog.show(fragmentManager, shownSheet.getTag());
                return;
            }

            LogoImageSheet currentSheet = this.activity.getLogoFragment();
            Intrinsics.checkNotNull(currentSheet);
            // A sheet that is still added is left alone, so repeated taps do not stack sheets;
            // only a dismissed one is replaced by a new sheet.
            if (!currentSheet.isAdded()) {
                this.activity.setLogoFragment(new LogoImageSheet());
                LogoImageSheet sheet = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(sheet);
                sheet.setSheetData(this.activity,"logoScreen", RetrofitClient.BASE_URL + logoPath, cachePath, false);

                DialogFragment dialog = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(dialog);
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                LogoImageSheet shownSheet = this.activity.getLogoFragment();
                Intrinsics.checkNotNull(shownSheet);
                dialog.show(fragmentManager, shownSheet.getTag());
            }
        }

    }
}
