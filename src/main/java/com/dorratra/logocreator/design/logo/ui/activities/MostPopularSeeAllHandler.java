/*
 * Handles two kinds of see-all taps from a CategoryAdapter2 on the home page, each opening
 * UserSearchActivity. onTrendingSelected covers the most-popular row and sends mostPopular=true
 * with a TrendingItem list. onCategoryTemplatesSelected covers a category row and sends
 * mostPopular=false with catalog templates. Each logs its own analytics event, then reads
 * isInterstialHomeScreenSeeAllBtn from getTemplateLoader. When the flag is set,
 * InterstitialAdManager shows an ad and its callback runs the matching static open method;
 * otherwise the Intent starts at once. No network check is made before navigating.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;

import app.search.CategoryAdapter2;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import model.LogoCategory;

import app.prefs.AppPreferences;

import trending.TradingModel;
import trending.TrendingItem;

import java.util.ArrayList;

public final class MostPopularSeeAllHandler extends CategoryAdapter2 {
    private final UserHomePage homePage;

    public MostPopularSeeAllHandler(UserHomePage page, TradingModel model, ArrayList<LogoCategory.TemplateData> data) {
        // The page fills three of the superclass arguments. The constant 1 is passed where
        // MostPopularSeeAllHandlerAlt passes 0.
        super(page, data, page, model, 1, page);
        this.homePage = page;
    }

    /**
     * Ad callback target for the most-popular row. The handler is needed only to reach its
     * getTemplateLoader prefs. list is not null-checked here, so it goes into the Intent as given.
     */
    public static final void openMostPopularSearch(MostPopularSeeAllHandler handler, UserHomePage homePage, String catName, ArrayList list, boolean result) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(homePage, "this$1");
        Intrinsics.checkNotNullParameter(catName, "$cat_name");

        // A true ad result sets alternetClick to 0 before the search screen opens. A false result
        // only skips that reset.
        if (result) {
            AppPreferences prefs = handler.getTemplateLoader();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                .putExtra("mostPopular", true)
                .putExtra("cat_name", catName)
                .putParcelableArrayListExtra("cat", list));
    }

    /**
     * Ad callback target for a category row. It uses the same reset rule as openMostPopularSearch,
     * but sends mostPopular=false and requires a non-null category list.
     */
    public static final void openCategorySearch(MostPopularSeeAllHandler handler, UserHomePage homePage, String catName, ArrayList category, boolean result) {
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(homePage, "this$1");
        Intrinsics.checkNotNullParameter(catName, "$cat_name");
        Intrinsics.checkNotNullParameter(category, "$category");

        if (result) {
            AppPreferences prefs = handler.getTemplateLoader();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                .putExtra("mostPopular", false)
                .putExtra("cat_name", catName)
                .putParcelableArrayListExtra("cat", category));
    }

    @Override
    public void onTrendingSelected(String catName, ArrayList<TrendingItem> list) {
        Intrinsics.checkNotNullParameter(catName, "cat_name");

        // This fixed event name is logged for every most-popular see-all tap, whether or not an ad
        // follows.
        AnalyticsLogger.logEvent(homePage, "Most_Popular_see_all_click");
        AppPreferences prefs = getTemplateLoader();
        Intrinsics.checkNotNull(prefs);

        // The ad flag is read from the adapter's own prefs rather than the page's ad config.
        if (prefs.isInterstialHomeScreenSeeAllBtn()) {
            InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                    result -> openMostPopularSearch(MostPopularSeeAllHandler.this, homePage, catName, list, result));
        } else {
            homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                    .putExtra("mostPopular", true)
                    .putExtra("cat_name", catName)
                    .putParcelableArrayListExtra("cat", list));
        }
    }

    @Override
    public void onCategoryTemplatesSelected(String catName, ArrayList<LogoCategory.TemplateData.CatalogTemplate> category) {
        Intrinsics.checkNotNullParameter(catName, "cat_name");
        Intrinsics.checkNotNullParameter(category, "category");

        // Category see-all taps log a separate fixed event, so the two rows can be told apart in
        // analytics.
        AnalyticsLogger.logEvent(homePage, "Main_screen_see_all_click");
        AppPreferences prefs = getTemplateLoader();
        Intrinsics.checkNotNull(prefs);

        // This uses the same flag as the most-popular row, so one setting turns interstitials on
        // or off for both kinds of see-all tap.
        if (prefs.isInterstialHomeScreenSeeAllBtn()) {
            InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                    result -> openCategorySearch(MostPopularSeeAllHandler.this, homePage, catName, category, result));
        } else {
            homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                    .putExtra("mostPopular", false)
                    .putExtra("cat_name", catName)
                    .putParcelableArrayListExtra("cat", category));
        }
    }
}
