/*
 * Receives a loaded LogoCategory, hands it to the home page, and may then show one promotion
 * dialog. invoke posts applyLogos to the main looper after 300 ms. applyLogos stores the response
 * on the page, passes it with the page's trading model to onTrendingLoaded, and 1000 ms later runs
 * retryLoad. retryLoad acts only when a response is stored, isPromotionDialogOn is set and the
 * page's active flag is true, and it clears that flag first. dialogShowWithPercentage then picks
 * the dialog: 1, 2 or 3; any other value shows none.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import promotion.dialog.PromotionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.LogoCategory;

import app.prefs.AppPreferences;

public final class LogosLoadHandler extends Lambda<Unit> implements Function1<LogoCategory, Unit> {
    private final UserHomePage homePage;

    public LogosLoadHandler(UserHomePage page) {
        super(1);
        this.homePage = page;
    }

    /**
     * Posting to the main looper puts the page updates on the UI thread even if invoke is called
     * from another thread. The total delay before the dialog check is therefore 300 + 1000 = 1300
     * ms.
     */
    public final void postLogos(LogoCategory logos) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> applyLogos(homePage, logos), 300);
    }

    public static final void applyLogos(UserHomePage page, LogoCategory logos) {
        Intrinsics.checkNotNullParameter(page, "this$0");

        // The response is stored before anything else because retryLoad reads it back through
        // getResponse a second later.
        UserHomePage.setResponse(page, logos);
        Intrinsics.checkNotNullExpressionValue(logos, "logos");
        UserHomePage.onTrendingLoaded(page, logos, page.getTradingModel());

        new Handler(Looper.getMainLooper()).postDelayed(() -> retryLoad(page), 1000L);
    }

    public static final void retryLoad(UserHomePage page) {
        Intrinsics.checkNotNullParameter(page, "$this_run");

        // If no response is stored by the time this runs, no dialog is shown and active is left
        // unchanged.
        if (UserHomePage.getResponse(page) == null) return;

        AppPreferences prefs = page.getAdConfig();
        Intrinsics.checkNotNull(prefs);
        if (!prefs.isPromotionDialogOn() || !page.getActive()) return;

        // Clearing active before choosing a dialog makes this one-shot. A later load reaches this
        // point again only if something sets active back to true.
        page.setActive(false);
        String tag = UserHomePage.Companion.getTag();
        AppPreferences prefs1 = page.getAdConfig();
        Intrinsics.checkNotNull(prefs1);
        Log.d(tag, "onCreate_trandingddd : " + prefs1.getDialogShowWithPercentage());

        AppPreferences typePrefs = page.getAdConfig();
        Intrinsics.checkNotNull(typePrefs);
        int type = typePrefs.getDialogShowWithPercentage();
        // Type 1 shows the category dialog to every user. Types 2 and 3 show only when
        // isInAppPurchase is false. For example, with type 2 and a purchase made, nothing appears,
        // but active has still been cleared.
        if (type == 1) {
            try {
                PromotionDialog dialog = new PromotionDialog(page);
                LogoCategory res = UserHomePage.getResponse(page);
                Intrinsics.checkNotNull(res);
                dialog.showCategoryDialog(res);
            } catch (Exception ignored) {
            }
        } else {
            AppPreferences prefs2 = page.getAdConfig();
            Intrinsics.checkNotNull(prefs2);
            if (prefs2.getDialogShowWithPercentage() == 2) {
                try {
                    AppPreferences prefs3 = page.getAdConfig();
                    Intrinsics.checkNotNull(prefs3);
                    if (!prefs3.isInAppPurchase()) {
                        PromotionDialog dialog = new PromotionDialog(page);
                        LogoCategory res = UserHomePage.getResponse(page);
                        Intrinsics.checkNotNull(res);
                        dialog.showWatchTemplateDialog(res);
                    }
                } catch (Exception ignored) {
                }
            } else {
                AppPreferences prefs3 = page.getAdConfig();
                Intrinsics.checkNotNull(prefs3);
                if (prefs3.getDialogShowWithPercentage() == 3) {
                    try {
                        AppPreferences prefs4 = page.getAdConfig();
                        Intrinsics.checkNotNull(prefs4);
                        if (!prefs4.isInAppPurchase()) {
                            // Only type 3 stores its dialog on the page through setPromotionDialog
                            // and then reads it back. Types 1 and 2 keep theirs local.
                            page.setPromotionDialog(new PromotionDialog(page));
                            PromotionDialog dialog = page.getPromotionDialog();
                            Intrinsics.checkNotNull(dialog);
                            dialog.showPremiumDialog(page);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public Unit invoke(LogoCategory logoCategory) {
        // Returns Unit because the Function1 contract needs a value; all work is deferred through
        // the handler.
        postLogos(logoCategory);
        return Unit.INSTANCE;
    }
}
