/*
 * Reacts to refeashLayout broadcasts by reading the refreshLayouts string extra. If it contains
 * refreshLayouts, the header search layout is hidden and the main layout shown. Otherwise, if it
 * contains inAppPurchaseRefresh, hideProgress runs on the UI thread to hide the banner and call
 * reloadTrending. The first test wins, so an extra containing both values takes only the layout
 * branch.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ui.binding.UserDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LoaderHideReceiver extends BroadcastReceiver {
    private final UserHomePage homePage;

    /**
     * Listens for the refeashLayout action; the refreshLayouts string extra is tested with contains
     * for each of two values to pick the branch.
     */
    public LoaderHideReceiver(UserHomePage page) {
        this.homePage = page;
    }

    /**
     * Hides the banner layout, then calls UserHomePage.reloadTrending for the page. The binding
     * must be non-null here, or the check throws.
     */
    public static final void hideProgress(UserHomePage page) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        UserDrawerBinding binding = page.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.header.bannerLayout.setVisibility(View.GONE);
        UserHomePage.reloadTrending(page);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        boolean isAction = Intrinsics.areEqual(intent.getAction(), "refeashLayout");
        if (isAction) {
            String filter = intent.getStringExtra("refreshLayouts");
            // contains with ignoreCase=false is a case-sensitive substring test. For example, an
            // extra of "refreshLayouts_home" also takes this branch, while "RefreshLayouts" does
            // not.
            if (StringsKt.contains(filter, "refreshLayouts", false)) {
                Log.d(UserHomePage.Companion.getTag(), "onReceivedfsd: dsfsfdas");
                UserDrawerBinding binding = homePage.getBinding();
                // These null-safe reads mean a missing binding or header simply skips the
                // visibility change instead of throwing.
                View v1 = (binding == null || binding.header == null) ? null : binding.header.searchLayout;
                if (v1 != null) v1.setVisibility(View.GONE);

                // The binding is fetched again before the second view is changed.
                binding = homePage.getBinding();
                View v2 = (binding == null || binding.header == null) ? null : binding.header.mainLayout;
                if (v2 != null) v2.setVisibility(View.VISIBLE);
            } else if (StringsKt.contains(filter, "inAppPurchaseRefresh", false)) {
                Log.d(UserHomePage.Companion.getTag(), "onReceivedfsd: purchassssssssssss");
                UserHomePage page = homePage;
                page.runOnUiThread(() -> hideProgress(page));
            }
        }
    }
}
