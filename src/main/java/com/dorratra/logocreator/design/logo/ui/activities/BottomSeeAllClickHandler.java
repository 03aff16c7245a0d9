/*
 * Handles a tap on a template category in a TemplateAdapter list on the home page by opening
 * UserSearchActivity for that category. onTemplateSelected logs the tap and checks the network.
 * With no network it shows the no-internet dialog. Online, it either goes through
 * InterstitialAdManager first or starts the search screen at once. openSearchResults is the target
 * of the ad callback and builds the same Intent as the direct branch: mostPopular=false, cat_name
 * and the parcelable cat list.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.util.Log;

import app.search.TemplateAdapter;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import model.LogoCategory;

import app.prefs.AppPreferences;

import utils.NetworkUtils;

import java.util.ArrayList;

public final class BottomSeeAllClickHandler extends TemplateAdapter {
    private final UserHomePage homePage;

    /**
     * The superclass gets the page as its context plus the list to bind. The field keeps the page
     * so that click callbacks can start activities and read its ad config.
     */
    public BottomSeeAllClickHandler(UserHomePage page, ArrayList<LogoCategory.TemplateData> list) {
        super(page, list);
        this.homePage = page;
        Intrinsics.checkNotNullExpressionValue(list, "templatesList");
    }

    public static final void openSearchResults(UserHomePage page, String name, ArrayList category, boolean fromAd) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(category, "$category");

        // When the interstitial callback passes true, alternetClick on the page's ad config is set
        // to 0 before navigating. When it passes false the reset is skipped, but the search screen
        // still opens.
        if (fromAd) {
            AppPreferences prefs = page.getAdConfig();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        page.startActivity(new Intent(page, UserSearchActivity.class)
                .putExtra("mostPopular", false)
                .putExtra("cat_name", name)
                .putParcelableArrayListExtra("cat", category));
    }

    @Override
    public void onTemplateSelected(String name, ArrayList<LogoCategory.TemplateData.CatalogTemplate> category) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(category, "category");

        Log.d(UserHomePage.Companion.getTag(), "onClickSeeAll bott: " + homePage.getAdConfig().isInterstialHomeScreenSeeAllBtn());
        // The event name is the fixed prefix with the category name appended.
        AnalyticsLogger.logEvent(homePage, "top_main_second_recyclerView_item_click" + name);

        boolean online = NetworkUtils.isNetworkAvailable(homePage);
        if (online) {
            AppPreferences prefs = homePage.getAdConfig();
            Intrinsics.checkNotNull(prefs);
            // This ad flag decides whether the tap shows an interstitial first or goes straight to
            // the search screen.
            if (prefs.isInterstialHomeScreenSeeAllBtn()) {
                InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                        result -> openSearchResults(homePage, name, category, result));
            } else {
                homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                        .putExtra("mostPopular", false)
                        .putExtra("cat_name", name)
                        .putParcelableArrayListExtra("cat", category));
            }
        } else {
            homePage.showNoInternetDialog();
        }
    }
}
