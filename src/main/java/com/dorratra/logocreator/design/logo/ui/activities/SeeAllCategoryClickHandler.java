/*
 * Opens UserSearchActivity for a category tapped in a CategoryAdapter list on the home page.
 * onTemplateSelected logs an analytics event with the category name appended, then requires a
 * network connection. Offline, it shows the no-internet dialog and nothing else. Online,
 * isInterstialHomeScreenSeeAllBtn chooses between an interstitial whose callback runs
 * openSearchResults and a direct start. Both send mostPopular=false, cat_name and the cat
 * templates.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.util.Log;

import app.search.CategoryAdapter;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.LogoCategory;

import app.prefs.AppPreferences;

import utils.NetworkUtils;

import java.util.ArrayList;

public final class SeeAllCategoryClickHandler extends CategoryAdapter {
    private final UserHomePage homePage;

    /**
     * The list is read from ref.element once, at construction. Assigning a new list to the ref's
     * element later does not reach the adapter.
     */
    public SeeAllCategoryClickHandler(UserHomePage page, Ref.ObjectRef<ArrayList<LogoCategory.TemplateData>> ref) {
        super(page, ref.element);
        this.homePage = page;
    }

    public static final void openSearchResults(UserHomePage page, String name, ArrayList category, boolean watched) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(category, "$category");

        // When the ad callback reports watched as true, alternetClick is set to 0. Otherwise
        // navigation happens without the reset.
        if (watched) {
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
    public void onTemplateSelected(String name, ArrayList<LogoCategory.TemplateData.CatalogTemplate> templates) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(templates, "category");

        // The event name is the fixed prefix concatenated with the name. For example, a name of
        // "Sports" logs "soileCat_item_clickSports".
        AnalyticsLogger.logEvent(homePage, "soileCat_item_click" + name);
        Log.d(UserHomePage.Companion.getTag(), "onClickSeeAll popo: " + homePage.getAdConfig().isInterstialHomeScreenSeeAllBtn());

        // The network is checked before any ad or navigation, so offline taps never reach the
        // interstitial manager.
        boolean online = NetworkUtils.isNetworkAvailable(homePage);
        if (online) {
            AppPreferences prefs = homePage.getAdConfig();
            Intrinsics.checkNotNull(prefs);
            if (prefs.isInterstialHomeScreenSeeAllBtn()) {
                InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                        watched -> openSearchResults(homePage, name, templates, watched));
            } else {
                homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                        .putExtra("mostPopular", false)
                        .putExtra("cat_name", name)
                        .putParcelableArrayListExtra("cat", templates));
            }
        } else {
            homePage.showNoInternetDialog();
        }
    }
}
