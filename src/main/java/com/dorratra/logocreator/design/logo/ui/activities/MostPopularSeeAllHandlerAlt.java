/*
 * Routes see-all taps from a CategoryAdapter2 built with the constant 0 to UserSearchActivity. The
 * trending row opens the search with mostPopular=true and a TrendingItem list; a category row
 * opens it with mostPopular=false and catalog templates. Each path logs a fixed analytics event
 * and then checks isInterstialHomeScreenSeeAllBtn in the adapter's prefs. If that flag is set, an
 * interstitial is shown first and its callback calls openMostPopularSearch or openCategorySearch;
 * if not, the activity starts directly.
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

public final class MostPopularSeeAllHandlerAlt extends CategoryAdapter2 {
    private final UserHomePage homePage;

    public MostPopularSeeAllHandlerAlt(UserHomePage activity, TradingModel trendingData, ArrayList<LogoCategory.TemplateData> templates) {
        // The activity is handed to the superclass in three argument positions, together with the
        // trending data, the templates and the constant 0.
        super(activity, templates, activity, trendingData, 0, activity);
        this.homePage = activity;
    }

    /**
     * Called by the ad manager after the interstitial for the trending row. ctx supplies
     * getTemplateLoader for the reset. list is passed on without a null check.
     */
    public static final void openMostPopularSearch(MostPopularSeeAllHandlerAlt ctx, UserHomePage page, String catName, ArrayList list, boolean fromDialog) {
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        Intrinsics.checkNotNullParameter(page, "this$1");
        Intrinsics.checkNotNullParameter(catName, "$cat_name");

        // When fromDialog is true, alternetClick is set to 0. In both cases the search screen
        // opens with mostPopular=true.
        if (fromDialog) {
            AppPreferences prefs = ctx.getTemplateLoader();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        page.startActivity(new Intent(page, UserSearchActivity.class)
                .putExtra("mostPopular", true)
                .putExtra("cat_name", catName)
                .putParcelableArrayListExtra("cat", list));
    }

    /**
     * Called after the interstitial for a category row. catName and category must be non-null, and
     * the Intent carries mostPopular=false.
     */
    public static final void openCategorySearch(MostPopularSeeAllHandlerAlt ctx, UserHomePage page, String catName, ArrayList category, boolean fromDialog) {
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        Intrinsics.checkNotNullParameter(page, "this$1");
        Intrinsics.checkNotNullParameter(catName, "$cat_name");
        Intrinsics.checkNotNullParameter(category, "$category");

        // The same reset rule applies as for the trending row: true sets alternetClick to 0 and
        // false leaves it alone.
        if (fromDialog) {
            AppPreferences prefs = ctx.getTemplateLoader();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        page.startActivity(new Intent(page, UserSearchActivity.class)
                .putExtra("mostPopular", false)
                .putExtra("cat_name", catName)
                .putParcelableArrayListExtra("cat", category));
    }

    @Override
    public void onTrendingSelected(String catName, ArrayList<TrendingItem> list) {
        Intrinsics.checkNotNullParameter(catName, "cat_name");

        // The event is logged before the ad decision, so it is recorded even when the ad path is
        // taken.
        AnalyticsLogger.logEvent(homePage, "Most_Popular_see_all_click");

        AppPreferences prefs = getTemplateLoader();
        Intrinsics.checkNotNull(prefs);

        // The flag comes from getTemplateLoader, not from the page's ad config.
        if (prefs.isInterstialHomeScreenSeeAllBtn()) {
            InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                    result -> openMostPopularSearch(MostPopularSeeAllHandlerAlt.this, homePage, catName, list, result));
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

        // The category path logs its own event name, distinct from the trending path.
        AnalyticsLogger.logEvent(homePage, "Main_screen_see_all_click");

        AppPreferences prefs = getTemplateLoader();
        Intrinsics.checkNotNull(prefs);

        // When this flag is off, the Intent built here matches openCategorySearch's Intent minus
        // the alternetClick reset.
        if (prefs.isInterstialHomeScreenSeeAllBtn()) {
            InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                    result -> openCategorySearch(MostPopularSeeAllHandlerAlt.this, homePage, catName, category, result));
        } else {
            homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                    .putExtra("mostPopular", false)
                    .putExtra("cat_name", catName)
                    .putParcelableArrayListExtra("cat", category));
        }
    }
}
