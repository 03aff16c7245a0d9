/*
 * Handles a tap on a sticker in AllStickerShow's grid. onStickerSelected logs the category, then
 * does one of three things: it opens a ShapeSheet for a locked sticker, or it shows an
 * interstitial whose callback delivers the sticker through finishWithSticker, or it delivers the
 * sticker directly. Delivery depends on the screen's activity name. An "edit" launch returns the
 * sticker URL as the activity result; any other launch broadcasts "stickerLayoutFinish" to close
 * the sticker screens and starts UserCreateLogoActivity with the URL. Each URL is
 * RetrofitClient.BASE_URL joined with the sticker's logoPath.
 */
package com.dorratra.logocreator.design.logo.ui.activities.stickerActicity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sticker.StickerDetailAdapter;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import app.prefs.AppPreferences;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import model.StickerCategory;
import model.StickerItem;

import kotlin.text.StringsKt;

import network.RetrofitClient;

import org.jetbrains.annotations.NotNull;

import app.obleza.ShapeSheet;

public final class StickerAdapter extends StickerDetailAdapter {

    public final AllStickerShow show;
    public final CategoryAdapter categoryAdapter;


    public StickerAdapter(@NotNull AllStickerShow show, @NotNull Ref.ObjectRef<ArrayList<StickerItem>> stickers, @NotNull CategoryAdapter categoryAdapter, int premiumMode) {
        super(show, stickers.element, premiumMode);
        this.show = show;
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public void onStickerSelected(int position, @NotNull String logoPath, @NotNull String cachePath) {
        Intrinsics.checkNotNullParameter(logoPath, "logoPath");
        Intrinsics.checkNotNullParameter(cachePath, "cachPath");

        // Analytics failures are swallowed so they do not block the selection.
        Object var18;
        try {
            Activity var4 = this.categoryAdapter.getActivity();
            // The event name is this prefix followed by the category name; category "Basic" gives
            // "Templates_Cate_nameBasic".
            StringBuilder var5 = (new StringBuilder()).append("Templates_Cate_name");
            ArrayList var6 = this.show.getStickers();
            var18 = null;
            // The tapped sticker's category is the one shown, not the one at the sticker's index.
            if (var6 != null) {
                var18 = var6.get(this.show.getStickerPosition());
            }

            Intrinsics.checkNotNull(var18);
            AnalyticsLogger.logEvent(var4, var5.append(((StickerCategory) var18).getUzStickerCat()).toString());
        } catch (Exception var10) {
        }

        AppPreferences var7 = this.show.getPrefs();
        Boolean var8;
        if (var7 != null) {
            var8 = var7.isInAppPurchase();
        } else {
            var8 = null;
        }

        Intrinsics.checkNotNull(var8);
        // Outside the first category, stickers past the free count open the sheet instead
        if (!var8) {
            Integer var9 = this.show.getStickerPosition();
            Intrinsics.checkNotNull(var9);
            if (var9 != 0) {
                var7 = this.show.getPrefs();
                Intrinsics.checkNotNull(var7);
                int var20;
                // With a free count of 6, positions 0 to 5 pass and position 6 or more opens the
                // sheet.
                if (var7.getFreeNumberOfStickers() <= position) {
                    var20 = 1;
                } else {
                    var20 = 0;
                }

                if (var20 != 0) {
                    // The sheet gets the full remote URL together with the local cache path.
                    String var15 = RetrofitClient.BASE_URL + logoPath;
                    // While an existing sheet reports true from isAdded(), a second tap does not open
                    // another sheet.
                    if (this.show.getDialogFragment() != null) {
                        if (this.show.getDialogFragment() == null) {
                            return;
                        }

                        Fragment var17 = this.show.getDialogFragment();
                        Intrinsics.checkNotNull(var17);
                        if (var17.isAdded()) {
                            return;
                        }
                    }

                    // Each locked tap that gets past the check creates a fresh sheet and stores it
                    // on the activity, so the next tap can see whether it is still attached.
                    this.show.setDialogFragment(new ShapeSheet());
                    ShapeSheet var13 = this.show.getDialogFragment();
                    Intrinsics.checkNotNull(var13);


                    var13.configure(this.show, this.show.getActivityName(), var15, cachePath, true);
                    DialogFragment var16 = this.show.getDialogFragment();
                    Intrinsics.checkNotNull(var16);
                    FragmentManager var19 = this.show.getSupportFragmentManager();
                    Fragment var17 = this.show.getDialogFragment();
                    Intrinsics.checkNotNull(var17);
                    String var11 = var17.getTag();
                    var16.show(var19, var11);
                    return;
                }
            }
        }

        // Built before the ad branch so the interstitial callback can reuse it for the editor
        // launch.
        Intent var21 = new Intent(this.show, UserCreateLogoActivity.class);
        var7 = this.show.getPrefs();
        Intrinsics.checkNotNull(var7);
        // With the sticker-screen interstitial switched on, users without an in-app purchase see
        // the interstitial. The sticker is delivered from its callback.
        if (var7.isInterstialAdStickerCategoryScreen()) {
            var7 = this.show.getPrefs();
            Intrinsics.checkNotNull(var7);
            if (!var7.isInAppPurchase()) {
                InterstitialAdManager var22 = InterstitialAdManager.getInstance();
                // Returns at once; the screen stays open until finishWithSticker runs from the ad
                // callback.
                var22.showInterstitialOnClick(this.show, refreshed -> finishWithSticker(this.show, logoPath, var21, refreshed));
                return;
            }
        }

        // Matching is case-sensitive because ignoreCase is false; the "home" value sent by
        // StickerCategoryShow takes the editor branch.
        if (StringsKt.contains(this.show.getActivityName(), "edit", false)) {
            Intent var23 = new Intent();
            var23.putExtra("shapeEditIcon", RetrofitClient.BASE_URL + logoPath);
            this.show.setResult(Activity.RESULT_OK, var23);
        } else {
            // The broadcast goes out before the editor starts, so the receivers in AllStickerShow
            // and StickerCategoryShow close both screens.
            Intent var23 = new Intent("stickerLayoutFinish");
            LocalBroadcastManager.getInstance(this.show).sendBroadcast(var23);
            var21.putExtra("isFromTemplateNew", "ShapeIcon");
            var21.putExtra("unique_id", RetrofitClient.BASE_URL + logoPath);
            this.show.startActivity(var21);

        }
        this.show.finish();
    }

    /**
     * Interstitial callback path. It does the same delivery as the direct branch of
     * onStickerSelected, using the intent prepared there. It also calls setAlternetClick(0) on the
     * preferences when the callback reports refreshed as true.
     */
    public static final void finishWithSticker(AllStickerShow this$0, String logoPath, Intent intent, boolean refreshed) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(logoPath, "$logoPath");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        AppPreferences prefs = this$0.getPrefs();
        if (refreshed) {
            Intrinsics.checkNotNull(prefs);
            prefs.setAlternetClick(0);
        }
        if (StringsKt.contains(this$0.getActivityName(), "edit", false)) {
            Intent data = new Intent();
            data.putExtra("shapeEditIcon", RetrofitClient.BASE_URL + logoPath);
            this$0.setResult(Activity.RESULT_OK, data);
        } else {
            Intent finishIntent = new Intent("stickerLayoutFinish");
            LocalBroadcastManager.getInstance(this$0).sendBroadcast(finishIntent);
            intent.putExtra("isFromTemplateNew", "ShapeIcon");
            intent.putExtra("unique_id", RetrofitClient.BASE_URL + logoPath);
            this$0.startActivity(intent);
        }
        this$0.finish();
    }
}
