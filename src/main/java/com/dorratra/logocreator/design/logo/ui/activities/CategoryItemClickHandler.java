/*
 * Opens UserSearchActivity for a category picked from the drawer's search result list.
 * onItemSelected first clears the header search box through the adapter's binding. Then, depending
 * on isInterstialHomeSearchItemClick, it either shows an interstitial whose callback calls
 * openCategorySearch or starts the search screen directly. No network check or analytics event
 * happens on this path. A null category is tolerated: cat_name and cat are then put into the
 * Intent as null extras.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.widget.TextView;

import app.search.SearchAdapter;

import app.ads.InterstitialAdManager;

import app.ui.binding.UserDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

import model.LogoCategory;

import app.prefs.AppPreferences;

import java.util.ArrayList;

public final class CategoryItemClickHandler extends SearchAdapter {
    private final UserHomePage homePage;

    /**
     * The text view and drawer binding go to SearchAdapter. The null check on the text view runs
     * only after super has already received it.
     */
    public CategoryItemClickHandler(UserHomePage page, ArrayList<LogoCategory.TemplateData> list, TextView tv, UserDrawerBinding binding) {
        super(page, list, tv, binding);
        this.homePage = page;
        Intrinsics.checkNotNullExpressionValue(tv, "emptyText");
    }

    public static final void openCategorySearch(UserHomePage page, LogoCategory.TemplateData cat, boolean fromAd) {
        Intrinsics.checkNotNullParameter(page, "this$0");

        // A true result from the ad callback sets alternetClick to 0. Either way the search screen
        // opens with mostPopular=false.
        if (fromAd) {
            AppPreferences prefs = page.getAdConfig();
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        page.startActivity(new Intent(page, UserSearchActivity.class)
                .putExtra("mostPopular", false)
                .putExtra("cat_name", cat != null ? cat.templatesCategory : null)
                .putParcelableArrayListExtra("cat", cat != null ? cat.templatesThumbnails : null));
    }

    @Override
    public void onItemSelected(int position, LogoCategory.TemplateData cat) {
        // clear search text
        UserDrawerBinding binding = getBinding();
        Intrinsics.checkNotNull(binding);
        // The search box is emptied before either branch runs, so it is cleared whether or not an
        // ad is shown.
        binding.header.searchText.getText().clear();

        AppPreferences prefs = homePage.getAdConfig();
        Intrinsics.checkNotNull(prefs);
        // This flag is separate from the see-all ad flag used by the other handlers, so
        // search-item taps and see-all taps can be configured apart.
        if (prefs.isInterstialHomeSearchItemClick()) {
            InterstitialAdManager.getInstance().showInterstitialOnClick(homePage,
                    result -> openCategorySearch(homePage, cat, result));
        } else {
            homePage.startActivity(new Intent(homePage, UserSearchActivity.class)
                    .putExtra("mostPopular", false)
                    .putExtra("cat_name", cat != null ? cat.templatesCategory : null)
                    .putParcelableArrayListExtra("cat", cat != null ? cat.templatesThumbnails : null));
        }
    }
}
