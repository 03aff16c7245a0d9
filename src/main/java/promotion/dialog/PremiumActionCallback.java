/*
 * Receives the rewarded-ad outcome for the watch-template dialog. On success it dismisses the
 * dialog and opens the logo editor for the template held by PromotionDialog. On failure it falls
 * back to an interstitial and opens the editor only if that call reports true. The template id and
 * category position are read from PromotionDialog when the result arrives, so
 * showWatchTemplateDialog must have set them first.
 */
package promotion.dialog;

import app.rewarded.RewardedAdManager;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import kotlin.ranges.IntRange;

import app.ads.InterstitialAdManager;

import analytics.AnalyticsLogger;

public final class PremiumActionCallback implements RewardedAdManager.AdResultListener {
    private final PromotionDialog promotionDialog;
    private final Dialog dialog;

    public PremiumActionCallback(PromotionDialog promotionDialog, Dialog dialog) {

        this.promotionDialog = promotionDialog;
        this.dialog = dialog;
    }

    @Override
    public void onAdResult(boolean success) {
        // Logged for every result, success or not.
        AnalyticsLogger.logEvent(promotionDialog.getActivity(), "Promotion_dialog_premium_template_watchBtn_btn");
        if (success) {
            dialog.dismiss();
            promotionDialog.getAdConfig().setAlternetClick(0);
            Intent intent = new Intent(promotionDialog.getActivity(), UserCreateLogoActivity.class);
            // Kotlin IntRange is inclusive: an id of 1 or 792 picks the old-database value, while
            // 793, 0 or a null id picks the new one.
            IntRange oldTemplateRange = new IntRange(1, 792);
            Integer templateId = promotionDialog.getTemplateId();
            intent.putExtra("isFromTemplateNew", templateId != null && oldTemplateRange.contains(templateId.intValue()) ? "oldDataBaseTemplate" : "newDataBaseTemplate");
            intent.putExtra("activity", "template");
            intent.putExtra("catPosition", promotionDialog.getCategoryPosition());
            Log.d(UserHomePage.Companion.getTag(), "ProClickUNIQ ID : " + promotionDialog.getTemplateId());
            // A null template id becomes the string "null" here.
            intent.putExtra("unique_id", String.valueOf(promotionDialog.getTemplateId()));

            promotionDialog.getActivity().startActivity(intent);
        } else {
            // Stores 7 before trying the interstitial; both success paths reset it to 0.
            promotionDialog.getAdConfig().setAlternetClick(7);
            InterstitialAdManager.getInstance().showInterstitialOnClick(promotionDialog.getActivity(), interstitialAdResult -> launchCreateLogo(dialog, promotionDialog, interstitialAdResult));
        }

    }

    /**
     * Repeats the success branch of onAdResult; when the interstitial result is false nothing
     * happens and the dialog stays open.
     */
    private static void launchCreateLogo(Dialog dialog, PromotionDialog promotionDialog, boolean interstitialAdResult) {
        if (interstitialAdResult) {
            dialog.dismiss();
            promotionDialog.getAdConfig().setAlternetClick(0);
            Intent intent = new Intent(promotionDialog.getActivity(), UserCreateLogoActivity.class);
            IntRange oldTemplateRange = new IntRange(1, 792);
            Integer templateId = promotionDialog.getTemplateId();
            intent.putExtra("isFromTemplateNew", templateId != null && oldTemplateRange.contains(templateId.intValue()) ? "oldDataBaseTemplate" : "newDataBaseTemplate");
            intent.putExtra("activity", "template");
            intent.putExtra("catPosition", promotionDialog.getCategoryPosition());
            Log.d(UserHomePage.Companion.getTag(), "ProClickUNIQ ID : " + promotionDialog.getTemplateId());
            intent.putExtra("unique_id", String.valueOf(promotionDialog.getTemplateId()));

            promotionDialog.getActivity().startActivity(intent);
        }

    }

}
