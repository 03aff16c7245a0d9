/*
 * Switches the home page header to its failure state when an apiResponseNull broadcast arrives.
 * onReceive ignores every other action. For a match it posts showEmptyState to the UI thread,
 * which shows the responseFailed view and hides the loadingData view.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.binding.UserDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateReceiver extends BroadcastReceiver {
    private final UserHomePage homePage;

    public EmptyStateReceiver(UserHomePage page) {
        this.homePage = page;
    }

    /**
     * Both views are changed in one pass, so the loading indicator is hidden whenever the failure
     * view appears. The binding is read again and null-checked for each view; a null binding
     * throws.
     */
    public static final void showEmptyState(UserHomePage page) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        UserDrawerBinding binding = page.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.header.responseFailed.setVisibility(View.VISIBLE);
        UserDrawerBinding binding2 = page.getBinding();
        Intrinsics.checkNotNull(binding2);
        binding2.header.loadingData.setVisibility(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (Intrinsics.areEqual(intent.getAction(), "apiResponseNull")) {
            UserHomePage page = homePage;
            // Posted through runOnUiThread so the view changes run on the UI thread whichever
            // thread delivers the broadcast.
            page.runOnUiThread(() -> showEmptyState(page));
        }
    }
}
