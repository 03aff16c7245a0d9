/*
 * Lists logo templates handed over by the launching screen and opens a picked one in
 * UserCreateLogoActivity. onCreate reads the mostPopular flag, the title and the "cat" list from
 * the intent. setupAdapter then attaches either a BaseImageAdapter over TrendingItem entries or a
 * CatalogTemplateAdapter over CatalogTemplate entries to searchRV. A tap either shows a
 * TemplateObleZa dialog, held in the shared fragment field so repeated taps do not stack dialogs,
 * or opens the editor. Opening the editor, sometimes after an interstitial ad, selects the
 * template in the TemplateViewModel, broadcasts "refeashLayout", logs an event, launches the
 * editor and finishes.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;

import xc.BaseImageAdapter;
import adapters.CatalogTemplateAdapter;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

import model.LogoCategory;

import app.ui.binding.UserSearchBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import trending.TrendingItem;

import app.prefs.AppPreferences;

import app.obleza.TemplateObleZa;

import viewmodel.TemplateViewModel;

import java.util.ArrayList;

public final class UserSearchActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate from the inflated layout; each use below checks it for null before reaching
     * a view.
     */
    public UserSearchBinding binding;
    /**
     * Title shown in titleView, taken from the "cat_name" extra; null when that extra is absent.
     */
    public String catName;
    /**
     * Catalog entries from the "cat" extra, filled only when mostPopular is false.
     */
    public ArrayList<LogoCategory.TemplateData.CatalogTemplate> categoryItems;
    /**
     * The TemplateObleZa dialog most recently created by a tap. It is kept so that a tap arriving
     * while that dialog is still added returns early instead of showing a second one.
     */
    public TemplateObleZa fragment;
    /**
     * Boxed flag, null until onCreate reads the intent; it decides which list is read from "cat"
     * and which adapter setupAdapter tries first.
     */
    public Boolean mostPopular;
    /**
     * Trending entries from the same "cat" extra, filled only when mostPopular is true.
     */
    public ArrayList<TrendingItem> popularItems;
    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity; every tap
     * path calls selectTemplate on it before starting the editor.
     */
    public TemplateViewModel viewModel;

    public final TemplateObleZa getFragment() {
        return this.fragment;
    }

    public final TemplateViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setFragment(TemplateObleZa templateObleZa) {
        this.fragment = templateObleZa;
    }

    @Override
    public void onClick(View v) {
        // A null view, or any id other than closeBtn, is ignored; only closeBtn finishes the
        // activity.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.closeBtn) {
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_color));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        UserSearchBinding inflate = UserSearchBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        // The binding's root replaces the layout set just above; from here on every view is
        // reached through binding.
        setContentView(inflate != null ? inflate.getRoot() : null);
        this.viewModel = new ViewModelProvider(this).get(TemplateViewModel.class);
        UserSearchBinding userSearchBinding = this.binding;
        if (userSearchBinding != null && userSearchBinding.closeBtn != null) {
            userSearchBinding.closeBtn.setOnClickListener(this);
        }
        // Reading the extras and building the adapter both happen only when an intent is present;
        // otherwise the list stays without an adapter.
        if (getIntent() != null) {
            // A missing extra defaults to false, which selects the catalog list.
            this.mostPopular = Boolean.valueOf(getIntent().getBooleanExtra("mostPopular", false));
            this.catName = getIntent().getStringExtra("cat_name");
            UserSearchBinding userSearchBinding2 = this.binding;
            TextView textView = userSearchBinding2 != null ? userSearchBinding2.titleView : null;
            if (textView != null) {
                textView.setText(this.catName);
            }
            Boolean bool = this.mostPopular;
            // mostPopular was assigned just above, so this null check cannot fail here.
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                // The one "cat" key carries either kind of list, and the flag decides which type
                // it is read as, so the sender must pair the flag with the matching item type.
                this.popularItems = getIntent().getParcelableArrayListExtra("cat");
            } else {
                this.categoryItems = getIntent().getParcelableArrayListExtra("cat");
            }
            Boolean bool2 = this.mostPopular;
            Intrinsics.checkNotNull(bool2);
            setupAdapter(bool2.booleanValue());
        }
    }

    /**
     * Attaches one adapter to searchRV. The trending adapter is used when mostPopular is true and
     * popularItems has at least one entry. Otherwise the catalog adapter is used when
     * categoryItems has entries. With mostPopular true but popularItems null or empty, control
     * falls through to the catalog branch, which returns if categoryItems is null. When both lists
     * are empty, nothing is attached.
     */
    public final void setupAdapter(final boolean mostPopular) {
        // Filled from binding only after the adapter is built; if binding is null it stays null
        // and nothing is attached.
        RecyclerView recyclerView = null;
        Log.d("TAG", "callAdapter: ddddd" + mostPopular);
        if (mostPopular) {
            ArrayList<TrendingItem> popularList = this.popularItems;
            if (popularList != null) {
                Intrinsics.checkNotNull(popularList);
                if (popularList.size() > 0) {
                    ArrayList<TrendingItem> arrayList = this.popularItems;
                    // Anonymous subclass whose onItemReady handles taps on trending items;
                    // getCacheManager() comes from the adapter and supplies the purchase and ad
                    // preferences.
                    BaseImageAdapter mAdapter = new BaseImageAdapter(this, arrayList) {

                        // Ad callback for ids 1 to 792. It sets AlternetClick to 0 only when the
                        // ad was shown, then selects, broadcasts, logs and opens the editor
                        // whatever adShown is, so navigation never waits on the ad.
                        private void openOldTemplateAfterAd(UserSearchActivity searchActivity, int index, boolean adShown) {
                            if (adShown) {
                                AppPreferences cacheManager = getCacheManager();
                                Intrinsics.checkNotNull(cacheManager);
                                cacheManager.setAlternetClick(0);
                            }
                            TemplateViewModel viewModel = searchActivity.getViewModel();
                            Intrinsics.checkNotNull(viewModel);
                            viewModel.selectTemplate(String.valueOf(index), searchActivity);
                            // The local broadcast carries "refreshLayouts" as both key and value,
                            // and reaches only receivers registered with LocalBroadcastManager in
                            // this process.
                            Intent intent2 = new Intent("refeashLayout");
                            intent2.putExtra("refreshLayouts", "refreshLayouts");
                            LocalBroadcastManager.getInstance(searchActivity).sendBroadcast(intent2);
                            AnalyticsLogger.logEvent(searchActivity, "Templates_Edit");
                            Intent intent = new Intent(searchActivity, UserCreateLogoActivity.class);
                            intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                            intent.putExtra("activity", "template");
                            // unique_id is the index as a decimal string, the same string passed
                            // to selectTemplate.
                            intent.putExtra("unique_id", String.valueOf(index));
                            searchActivity.startActivity(intent);
                            searchActivity.finish();
                        }

                        // Same as openOldTemplateAfterAd, but the editor intent is tagged
                        // "newDataBaseTemplate" and selectTemplate runs after the intent is built;
                        // selection still happens before startActivity.
                        private void openNewTemplateAfterAd(UserSearchActivity searchActivity, int index, boolean adShown) {
                            if (adShown) {
                                AppPreferences cacheManager = getCacheManager();
                                Intrinsics.checkNotNull(cacheManager);
                                cacheManager.setAlternetClick(0);
                            }
                            Intent intent2 = new Intent("refeashLayout");
                            intent2.putExtra("refreshLayouts", "refreshLayouts");
                            LocalBroadcastManager.getInstance(searchActivity).sendBroadcast(intent2);
                            AnalyticsLogger.logEvent(searchActivity, "Templates_Edit");
                            Intent intent = new Intent(searchActivity, UserCreateLogoActivity.class);
                            intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                            intent.putExtra("activity", "template");
                            intent.putExtra("unique_id", String.valueOf(index));
                            TemplateViewModel viewModel = searchActivity.getViewModel();
                            Intrinsics.checkNotNull(viewModel);
                            viewModel.selectTemplate(String.valueOf(index), searchActivity);
                            searchActivity.startActivity(intent);
                            searchActivity.finish();
                        }

                        @Override
                        public void onItemReady(Integer templateSize, final int index, String drawableURL, int position) {
                            Intent intent;
                            if (drawableURL != null) {
                                Log.d("TAG", "callAdapter: ddddd" + templateSize);
                                if (position >= 0) {
                                    // Throws if templateSize is null, but only when position is
                                    // non-negative.
                                    Intrinsics.checkNotNull(templateSize);
                                    if (position <= templateSize.intValue()) {
                                        AppPreferences cacheManager5 = getCacheManager();
                                        Intrinsics.checkNotNull(cacheManager5);
                                        if (!cacheManager5.isInAppPurchase()) {
                                            // A sheet is created on the first tap. Later taps
                                            // return early while the current sheet's isAdded() is true;
                                            // otherwise a new sheet replaces it.
                                            if (UserSearchActivity.this.getFragment() == null) {
                                                UserSearchActivity.this.setFragment(new TemplateObleZa());
                                            } else if (UserSearchActivity.this.getFragment() == null) {
                                                return;
                                            } else {
                                                TemplateObleZa fragment = UserSearchActivity.this.getFragment();
                                                Intrinsics.checkNotNull(fragment);
                                                if (fragment.isAdded()) {
                                                    return;
                                                }
                                                UserSearchActivity.this.setFragment(new TemplateObleZa());
                                            }
                                            TemplateObleZa fragment2 = UserSearchActivity.this.getFragment();
                                            Intrinsics.checkNotNull(fragment2);
                                            // Hands the dialog this activity, the "templeteHome"
                                            // tag, the tapped index and its image URL before it is
                                            // shown.
                                            fragment2.setSheetData(UserSearchActivity.this, "templeteHome", index, drawableURL, true, 1);
                                            DialogFragment fragment3 = UserSearchActivity.this.getFragment();
                                            Intrinsics.checkNotNull(fragment3);
                                            FragmentManager fragmentManager = UserSearchActivity.this.getSupportFragmentManager();
                                            Fragment fragment4 = UserSearchActivity.this.getFragment();
                                            Intrinsics.checkNotNull(fragment4);
                                            // Shown under the fragment's own tag, which is null
                                            // for a fragment never added; the handler then returns
                                            // without navigating.
                                            fragment3.show(fragmentManager, fragment4.getTag());
                                            return;
                                        }
                                    }
                                }
                                // ids 1..792 belong to the old template database
                                if (index > 0 && index < 793) {
                                    AppPreferences cacheManager = getCacheManager();
                                    Intrinsics.checkNotNull(cacheManager);
                                    // An interstitial is tried only when the see-all template ad
                                    // flag is on and the user has not purchased. The editor then
                                    // opens from the ad callback, so this branch returns at once.
                                    if (cacheManager.isInterstialAdSeeAllScreenTemplateItem()) {
                                        AppPreferences cacheManager2 = getCacheManager();
                                        Intrinsics.checkNotNull(cacheManager2);
                                        if (!cacheManager2.isInAppPurchase()) {
                                            InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.getInstance();
                                            final UserSearchActivity searchActivity = UserSearchActivity.this;
                                            // index is final so the lambda can hand it to the
                                            // callback unchanged.
                                            interstitialAdManager2.showInterstitialOnClick(searchActivity, adShown -> openOldTemplateAfterAd(searchActivity, index, adShown));
                                            return;
                                        }
                                    }
                                    // Without an ad, the same steps as openOldTemplateAfterAd run
                                    // inline; the intent built here is started after the if/else,
                                    // so both branches share the launch and finish.
                                    TemplateViewModel viewModel = UserSearchActivity.this.getViewModel();
                                    Intrinsics.checkNotNull(viewModel);
                                    viewModel.selectTemplate(String.valueOf(index), UserSearchActivity.this);
                                    Intent intent2 = new Intent("refeashLayout");
                                    intent2.putExtra("refreshLayouts", "refreshLayouts");
                                    LocalBroadcastManager.getInstance(UserSearchActivity.this).sendBroadcast(intent2);
                                    AnalyticsLogger.logEvent(UserSearchActivity.this, "Templates_Edit");
                                    intent = new Intent(UserSearchActivity.this, UserCreateLogoActivity.class);
                                    intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                    intent.putExtra("activity", "template");
                                    intent.putExtra("unique_id", String.valueOf(index));
                                } else {
                                    AppPreferences cacheManager3 = getCacheManager();
                                    Intrinsics.checkNotNull(cacheManager3);
                                    if (cacheManager3.isInterstialAdSeeAllScreenTemplateItem()) {
                                        AppPreferences cacheManager4 = getCacheManager();
                                        Intrinsics.checkNotNull(cacheManager4);
                                        if (!cacheManager4.isInAppPurchase()) {
                                            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
                                            final UserSearchActivity searchActivity2 = UserSearchActivity.this;
                                            interstitialAdManager.showInterstitialOnClick(searchActivity2, adShown -> openNewTemplateAfterAd(searchActivity2, index, adShown));
                                            return;
                                        }
                                    }
                                    Intent intent3 = new Intent("refeashLayout");
                                    intent3.putExtra("refreshLayouts", "refreshLayouts");
                                    LocalBroadcastManager.getInstance(UserSearchActivity.this).sendBroadcast(intent3);
                                    AnalyticsLogger.logEvent(UserSearchActivity.this, "Templates_Edit");
                                    intent = new Intent(UserSearchActivity.this, UserCreateLogoActivity.class);
                                    intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                    intent.putExtra("activity", "template");
                                    intent.putExtra("unique_id", String.valueOf(index));
                                    TemplateViewModel viewModel2 = UserSearchActivity.this.getViewModel();
                                    Intrinsics.checkNotNull(viewModel2);
                                    viewModel2.selectTemplate(String.valueOf(index), UserSearchActivity.this);
                                }
                                // Finishing ends this screen, so leaving the editor does not
                                // return to the search list.
                                UserSearchActivity.this.startActivity(intent);
                                UserSearchActivity.this.finish();
                            }
                        }
                    };
                    UserSearchBinding userSearchBinding2 = this.binding;
                    if (userSearchBinding2 != null) {
                        recyclerView = userSearchBinding2.searchRV;
                    }
                    // Without a RecyclerView the built adapter is dropped and the list stays
                    // empty.
                    if (recyclerView == null) {
                        return;
                    }
                    recyclerView.setAdapter(mAdapter);
                    // Returns so the catalog branch below does not also run.
                    return;
                }
            }
        }
        // Reached when mostPopular is false, or when it is true but popularItems is null or empty.
        ArrayList<LogoCategory.TemplateData.CatalogTemplate> arrayList2 = this.categoryItems;
        if (arrayList2 == null) {
            return;
        }
        Intrinsics.checkNotNull(arrayList2);
        if (arrayList2.size() > 0) {
            // Only adapter construction and attachment are inside the try; an exception there
            // leaves the list without an adapter. Tap handlers run later, outside this block.
            try {
                ArrayList<LogoCategory.TemplateData.CatalogTemplate> arrayList3 = this.categoryItems;
                // Anonymous CatalogTemplateAdapter whose taps carry a boxed Integer index;
                // getActivity() and getCacheManager() come from the adapter.
                CatalogTemplateAdapter catalogTemplateAdapter = new CatalogTemplateAdapter(this, arrayList3) {

                    // Ad callback: sets AlternetClick to 0 only when the ad was shown, then opens
                    // the template whatever adShown is. It uses the same 1..792 split as the
                    // direct path and the application context of getActivity() for selectTemplate.
                    // searchActivity is finished even when getActivity() returned null and the
                    // editor was not started.
                    private void openTemplateAfterAd(Integer num, UserSearchActivity searchActivity, boolean adShown) {
                        if (adShown) {
                            AppPreferences cacheManager = getCacheManager();
                            Intrinsics.checkNotNull(cacheManager);
                            cacheManager.setAlternetClick(0);
                        }
                        Context context = null;
                        Intent intent;
                        if (num.intValue() > 0 && num.intValue() < 793) {
                            TemplateViewModel viewModel = searchActivity.getViewModel();
                            Intrinsics.checkNotNull(viewModel);
                            String num2 = num.toString();
                            Context activityContext = getActivity();
                            if (activityContext != null) {
                                context = activityContext.getApplicationContext();
                            }
                            // Throws if getActivity() returned null, before any broadcast or
                            // navigation.
                            Intrinsics.checkNotNull(context);
                            viewModel.selectTemplate(num2, context);
                            Intent intent2 = new Intent("refeashLayout");
                            intent2.putExtra("refreshLayouts", "refreshLayouts");
                            LocalBroadcastManager.getInstance(searchActivity).sendBroadcast(intent2);
                            AnalyticsLogger.logEvent(getActivity(), "Templates_Edit");
                            intent = new Intent(getActivity(), UserCreateLogoActivity.class);
                            intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                            intent.putExtra("activity", "template");
                            intent.putExtra("unique_id", num.toString());
                            Activity activity2 = getActivity();
                            if (activity2 != null) {
                                activity2.startActivity(intent);
                            }
                        } else {
                            TemplateViewModel viewModel2 = searchActivity.getViewModel();
                            Intrinsics.checkNotNull(viewModel2);
                            String num3 = num.toString();
                            Context activityContext2 = getActivity();
                            if (activityContext2 != null) {
                                context = activityContext2.getApplicationContext();
                            }
                            Intrinsics.checkNotNull(context);
                            viewModel2.selectTemplate(num3, context);
                            Intent intent3 = new Intent("refeashLayout");
                            intent3.putExtra("refreshLayouts", "refreshLayouts");
                            LocalBroadcastManager.getInstance(searchActivity).sendBroadcast(intent3);
                            AnalyticsLogger.logEvent(getActivity(), "Templates_Edit");
                            intent = new Intent(getActivity(), UserCreateLogoActivity.class);
                            intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                            intent.putExtra("activity", "template");
                            intent.putExtra("unique_id", num.toString());
                            Activity activity4 = getActivity();
                            if (activity4 != null) {
                                activity4.startActivity(intent);
                            }
                        }
                        searchActivity.finish();
                    }

                    @Override
                    public void onItemReady(Integer templateSize, final Integer index, String drawableURL, int position) {
                        if (index != null && drawableURL != null) {
                            if (position >= 0) {
                                Intrinsics.checkNotNull(templateSize);
                                if (position <= templateSize.intValue()) {
                                    AppPreferences cacheManager = getCacheManager();
                                    Intrinsics.checkNotNull(cacheManager);
                                    if (!cacheManager.isInAppPurchase()) {
                                        // Same sheet reuse as the popular list: new on first tap,
                                        // early return while isAdded() is true, otherwise replaced.
                                        if (UserSearchActivity.this.getFragment() == null) {
                                            UserSearchActivity.this.setFragment(new TemplateObleZa());
                                        } else if (UserSearchActivity.this.getFragment() == null) {
                                            return;
                                        } else {
                                            TemplateObleZa fragment = UserSearchActivity.this.getFragment();
                                            Intrinsics.checkNotNull(fragment);
                                            if (fragment.isAdded()) {
                                                return;
                                            }
                                            UserSearchActivity.this.setFragment(new TemplateObleZa());
                                        }
                                        TemplateObleZa fragment2 = UserSearchActivity.this.getFragment();
                                        Intrinsics.checkNotNull(fragment2);
                                        fragment2.setSheetData(UserSearchActivity.this, "templeteHome", index.intValue(), drawableURL, true, 1);
                                        DialogFragment fragment3 = UserSearchActivity.this.getFragment();
                                        Intrinsics.checkNotNull(fragment3);
                                        FragmentManager fragmentManager = UserSearchActivity.this.getSupportFragmentManager();
                                        Fragment fragment4 = UserSearchActivity.this.getFragment();
                                        Intrinsics.checkNotNull(fragment4);
                                        fragment3.show(fragmentManager, fragment4.getTag());
                                        return;
                                    }
                                }
                            }
                            // Here the ad depends only on the see-all template ad flag; unlike the
                            // trending list there is no purchase check, so a purchaser who reaches
                            // this point still goes through showInterstitialOnClick when the flag
                            // is on.
                            AppPreferences cacheManager2 = getCacheManager();
                            Intrinsics.checkNotNull(cacheManager2);
                            if (cacheManager2.isInterstialAdSeeAllScreenTemplateItem()) {
                                InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
                                final UserSearchActivity searchActivity = UserSearchActivity.this;
                                interstitialAdManager.showInterstitialOnClick(searchActivity, adShown -> openTemplateAfterAd(index, searchActivity, adShown));
                            } else {
                                Context context = null;
                                Intent intent;
                                // Same split as the trending list: index 1 to 792 opens with
                                // "oldDataBaseTemplate", index 0 or 793 and above with
                                // "newDataBaseTemplate".
                                if (index.intValue() > 0 && index.intValue() < 793) {
                                    TemplateViewModel viewModel = UserSearchActivity.this.getViewModel();
                                    Intrinsics.checkNotNull(viewModel);
                                    String num = index.toString();
                                    Context activityContext = getActivity();
                                    if (activityContext != null) {
                                        context = activityContext.getApplicationContext();
                                    }
                                    // Throws if the adapter's activity is null, before the
                                    // broadcast or the editor launch.
                                    Intrinsics.checkNotNull(context);
                                    viewModel.selectTemplate(num, context);
                                    Intent intent2 = new Intent("refeashLayout");
                                    intent2.putExtra("refreshLayouts", "refreshLayouts");
                                    LocalBroadcastManager.getInstance(UserSearchActivity.this).sendBroadcast(intent2);
                                    AnalyticsLogger.logEvent(getActivity(), "Templates_Edit");
                                    intent = new Intent(getActivity(), UserCreateLogoActivity.class);
                                    intent.putExtra("isFromTemplateNew", "oldDataBaseTemplate");
                                    intent.putExtra("activity", "template");
                                    intent.putExtra("unique_id", index.toString());
                                    Activity activity2 = getActivity();
                                    if (activity2 != null) {
                                        activity2.startActivity(intent);
                                    }
                                } else {
                                    TemplateViewModel viewModel2 = UserSearchActivity.this.getViewModel();
                                    Intrinsics.checkNotNull(viewModel2);
                                    String num2 = index.toString();
                                    Context activityContext2 = getActivity();
                                    if (activityContext2 != null) {
                                        context = activityContext2.getApplicationContext();
                                    }
                                    Intrinsics.checkNotNull(context);
                                    viewModel2.selectTemplate(num2, context);
                                    Intent intent3 = new Intent("refeashLayout");
                                    intent3.putExtra("refreshLayouts", "refreshLayouts");
                                    LocalBroadcastManager.getInstance(UserSearchActivity.this).sendBroadcast(intent3);
                                    AnalyticsLogger.logEvent(getActivity(), "Templates_Edit");
                                    intent = new Intent(getActivity(), UserCreateLogoActivity.class);
                                    intent.putExtra("isFromTemplateNew", "newDataBaseTemplate");
                                    intent.putExtra("activity", "template");
                                    intent.putExtra("unique_id", index.toString());
                                    Activity activity4 = getActivity();
                                    if (activity4 != null) {
                                        activity4.startActivity(intent);
                                    }
                                }
                                // Runs even when getActivity() was null and no editor was started.
                                UserSearchActivity.this.finish();
                            }
                        }
                    }
                };
                // The catalog adapter is attached only if binding and its searchRV both exist.
                UserSearchBinding userSearchBinding3 = this.binding;
                if (userSearchBinding3 != null) {
                    recyclerView = userSearchBinding3.searchRV;
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(catalogTemplateAdapter);
                }
            } catch (Exception e) {
                // adapter setup failures are ignored
            }
        }
    }
}
