/*
 * Builds three promotion dialogs on top of the premium-purchase base class: a yearly-plan offer, a
 * new-category teaser that rotates through one category's templates, and a watch-video offer for
 * one template. Each show method first replaces the ad config with a fresh AppPreferences, then
 * reads prices or a stored JSON list from it. It inflates a layout, wires the buttons and shows a
 * transparent, centered, wrap-content window, and any exception is swallowed, so a failure simply
 * means no dialog. The watch dialog stores templateId, categoryName and categoryPosition in
 * fields, which PremiumActionCallback reads through the getters once the rewarded ad finishes.
 */
package promotion.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.promotionDialog.PromotionJsonModel;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;
import com.dorratra.logocreator.design.logo.ui.activities.UserSearchActivity;

import app.rewarded.RewardedAdManager;
import network.RetrofitClient;

import app.billing.PurchaseCallback;

import app.prefs.PremiumActivity;
import app.prefs.AppPreferences;

import analytics.AnalyticsLogger;

import app.draft.DraftImageUtils;

import model.LogoCategory;

import java.util.ArrayList;

/**
 * Unqualified calls such as connectBilling, getAdConfig and purchasePackageFrom resolve to the
 * supertypes; onLoaded is the PurchaseCallback hook.
 */
public final class PromotionDialog extends PremiumActivity implements PurchaseCallback {
    private static final String IMAGE_BASE_URL = RetrofitClient.BASE_URL;

    /**
     * Only showPremiumDialog stores its dialog here; the other two dialogs are locals, so
     * dismissDialog closes only the premium offer.
     */
    public Dialog dialog;
    public AppCompatActivity activity;
    public int categoryPosition = 0;
    /**
     * Assigned only when showWatchTemplateDialog parses a stored entry; otherwise it keeps its
     * previous value, or null.
     */
    public Integer templateId;
    public String imageUrl, categoryName, templateName;
    public ArrayList<LogoCategory.TemplateData.CatalogTemplate> templateList;
    public Animation bounceAnimation;
    /**
     * Index into templateList for the category dialog, taken from the stored rotation position.
     */
    public Integer selectedPosition;

    public PromotionDialog(AppCompatActivity context) {
        activity = context;
        // The inherited getActivity() is what PremiumActionCallback reads.
        setActivity(context);
        // Used only by the premium dialog's percentage label; the other dialogs load their own
        // animation.
        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounceing_anmation);
    }

    public void showPremiumDialog(AppCompatActivity context) {
        try {

            // A billing connection failure is ignored so the offer is still shown; a purchase then
            // depends on the later billing availability check.
            connectBilling(context, this);
        } catch (Exception ignored) {
        }


        try {
            setAdConfig(new AppPreferences(context));
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.roundTheme);
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_layout_premium_layout, null);
            builder.setView(dialogView);
            // Kept in the field so dismissDialog can close it from outside this method.
            dialog = builder.create();

            AppCompatImageView closeBtn = dialogView.findViewById(R.id.closBtn);
            TextView txtTitle = dialogView.findViewById(R.id.textTitle);
            TextView percentage = dialogView.findViewById(R.id.percentage);

            if (bounceAnimation != null) {
                percentage.startAnimation(bounceAnimation);
            }

            TextView perWeek = dialogView.findViewById(R.id.perWeek);
            // Shows the stored yearly price string followed by "/Yearly".
            perWeek.setText(getAdConfig().getPromotionYearly()+"/Yearly");

            TextView promotionDiscount = dialogView.findViewById(R.id.promotionDis);
            ConstraintLayout climeBtn = dialogView.findViewById(R.id.climeBtn);

            String yearlyAmount = getAdConfig().getPromotionYearly();
            Log.d("TAG", "setInAppPrice: " + yearlyAmount);

            String monthlyAmount = getAdConfig().getMonthPrice();

            // Stays "0" if the discount calculation throws; the percentage label then keeps its
            // layout text while the promo line says 0.
            String discount = "0";
            try {
                discount = String.valueOf(calculateYearlyDiscount(monthlyAmount, yearlyAmount));
                percentage.setText((discount) + "%");
            } catch (Exception ignored) {

            }


            // Builds the promo sentence in dark grey, with the discount number inserted and the
            // yearly-plan phrase in bold.
            promotionDiscount.setText(Html.fromHtml("<font color=#333333>" + context.getResources().getString(R.string.just_for_you) + " " + discount + "</font>" + "<font color=#333333>" + context.getResources().getString(R.string.percent_on_year) + "</font>" + " <font color=#333333><b>" + context.getResources().getString(R.string.yearly_plan) + "</b></font>"));


            climeBtn.setOnClickListener(v -> {

                // A purchase starts only when there is a network and a usable billing client;
                // otherwise a throttled toast reports the connection problem.
                if (isNetworkAvailable(context) && !isBillingUnavailable()) {
                    AnalyticsLogger.logEvent(context, "Promotion_dialog_in_app_premium_climeBtn_btn");
                    if (getPromotionPackage() != null) {
                        // The promotion package becomes the selected package and is read back
                        // before buying, so a null at either step gives the generic error toast.
                        setSelectedPackage(getPromotionPackage());
                        DraftImageUtils.disableViewBriefly(dialogView);
                        if (getSelectedPackage() != null) {
                            purchasePackageFrom(context, getSelectedPackage());
                        } else {
                            DraftImageUtils.showThrottledToast(context, context.getResources().getString(R.string.something_went_wrong));

                        }
                    } else {
                        DraftImageUtils.showThrottledToast(context, context.getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    DraftImageUtils.showThrottledToast(context, context.getResources().getString(R.string.please_check_your_internet_connection));
                }
            });

            closeBtn.setOnClickListener(v -> dialog.dismiss());

            // Back cancels the dialog but a touch outside does not, so the user closes it with
            // back or the close button.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // The window background is made transparent so only the inflated layout is drawn,
            // centered and sized to its content.
            if (window != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads a stored JSON list of promoted templates and shows one thumbnail of the matching
     * category, then advances the stored rotation so the next call shows the following template.
     */
    public void showCategoryDialog(LogoCategory totalListOfTemplate) {
        setAdConfig(new AppPreferences(activity));
        selectedPosition = getAdConfig().getRandomTemplatePosition();
        Log.d("TAG", "ShowCategoryDialog: " + getAdConfig().getRandomTemplatePosition());
        try {
            String dialogShowJson = new AppPreferences(activity).getDialogShowRandomTemplate();
            ArrayList<PromotionJsonModel> list = new ArrayList<>();
            // The stored text "null" or an empty string means there is no entry, and list stays
            // empty.
            if (!dialogShowJson.equals("null") && !dialogShowJson.equals("")) {
                JsonArray array = JsonParser.parseString(dialogShowJson).getAsJsonArray();
                for (JsonElement element : array) {
                    list.add(new Gson().fromJson(element.toString(), PromotionJsonModel.class));
                    // Always read from element 0, so with several stored entries only the first
                    // sets imageUrl and categoryName.
                    imageUrl = list.get(0).getTemplateName();
                    categoryName = list.get(0).getCategoryName();

                }
            }
            // With no stored entry, imageUrl holds the first category's name. A stored template
            // name is kept unless a category below matches categoryName.
            if (list.isEmpty()) {
                imageUrl = totalListOfTemplate.templates.get(0).templatesCategory;
            }
            // When more than one category has the same name, the last match decides templateList
            // and imageUrl; with no match, templateList keeps whatever an earlier call left.
            for (int i = 0; i < totalListOfTemplate.templates.size(); i++) {
                if (totalListOfTemplate.templates.get(i).templatesCategory.equals(categoryName)) {
                    templateList = totalListOfTemplate.templates.get(i).templatesThumbnails;
                    // Wraps the rotation. With 5 templates, positions 0 to 4 are shown, and a
                    // stored 5 or more resets to 0.
                    if (getAdConfig().getRandomTemplatePosition() >= templateList.size()) {
                        getAdConfig().setRandomTemplatePosition(0);
                        selectedPosition = 0;
                    }
                    // Replaces the stored template name with the thumbnail path at the rotation
                    // index.
                    imageUrl = templateList.get(selectedPosition).templatesThumb;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.roundTheme);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_layout_show_category, null);
            builder.setView(dialogView);

            Dialog dialog = builder.create();
            TextView text2 = dialogView.findViewById(R.id.text2);
            AppCompatImageView closeBtn = dialogView.findViewById(R.id.colosBtn);
            AppCompatImageView templateImage = dialogView.findViewById(R.id.image);
            ProgressBar progressBar = dialogView.findViewById(R.id.progress);
            // A local animation that hides the field of the same name and uses a different
            // animation resource.
            Animation bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce_animation);
            LinearLayout exploreBtn = dialogView.findViewById(R.id.exploreBtn);

            exploreBtn.startAnimation(bounceAnimation);

            text2.setText(Html.fromHtml("<font color=#333333>" + activity.getResources().getString(R.string.our_app_now_has) + "</font>" + " <font color=#037CEC><b>" + activity.getResources().getString(R.string.new_logo_category) + "</b></font>" + " <font color=#333333>" + activity.getResources().getString(R.string.look_it_over_right_now) + "</font>"));
            // The image is requested only when a stored entry exists; otherwise the progress bar
            // stays visible over an empty image.
            if (!list.isEmpty()) {
                Log.d("TAG", "ShowCategoryDialog: " + imageUrl);
                // The path is appended to the Retrofit base URL; BarImageCallback removes the
                // spinner once the drawable arrives.
                Glide.with(activity).load(IMAGE_BASE_URL + imageUrl).listener(new BarImageCallback(progressBar, templateImage)).into(templateImage);
            } else {
                Log.d("TAG", "ShowCategoryDialog: " + list.size());

            }
            // Advances the rotation even when no category matched: showing position 2 stores 3,
            // and if the category has 3 templates the next call wraps to 0.
            getAdConfig().setRandomTemplatePosition(selectedPosition + 1);


            exploreBtn.setOnClickListener(view -> {
                if (activity != null) {
                    try {
                        dialog.dismiss();
                        AnalyticsLogger.logEvent(activity, "Promotion_dialog_random_template_explore_btn");
                        // The search screen gets the category name and its whole template list,
                        // not just the one template shown.
                        activity.startActivity(new Intent(activity, UserSearchActivity.class).putExtra("mostPopular", false).putExtra("cat_name", categoryName).putParcelableArrayListExtra("cat", templateList));
                    } catch (Exception ignored) {
                    }
                }
            });

            closeBtn.setOnClickListener(view -> dialog.dismiss());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses the stored watch-video entry, records the template id and category index for
     * PremiumActionCallback, and shows the template image with a button that plays a rewarded ad.
     */
    public void showWatchTemplateDialog(LogoCategory totalListOfTemplate) {
        try {
            setAdConfig(new AppPreferences(activity));
            // Starts as the raw stored string; if nothing parses, that string, possibly empty, is
            // what gets appended to the image base URL.
            templateName = getAdConfig().getDialogShowWatchVideoTemplate();
            String dialogShowJson = new AppPreferences(activity).getDialogShowWatchVideoTemplate();
            ArrayList<PromotionJsonModel> list = new ArrayList<>();
            if (!dialogShowJson.equals("null") && !dialogShowJson.equals("")) {
                JsonArray array = JsonParser.parseString(dialogShowJson).getAsJsonArray();
                for (JsonElement element : array) {
                    list.add(new Gson().fromJson(element.toString(), PromotionJsonModel.class));
                    // Only element 0 matters, as in showCategoryDialog.
                    templateName = list.get(0).getTemplateName();
                    templateId = list.get(0).getTemplateId();
                    categoryName = list.get(0).getCategoryName();
                }
            }
            // Counts the categories before the one named by categoryName, afresh on each call. If
            // no category matches, it is the full list size.
            categoryPosition = 0;
            for (int i = 0; i < totalListOfTemplate.templates.size(); i++) {
                if (totalListOfTemplate.templates.get(i).templatesCategory.equals(categoryName)) {
                    break;
                }
                // Example: categories A, B, C with categoryName B give categoryPosition 1.
                categoryPosition++;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.roundTheme);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_layout_watch_template, null);
            builder.setView(dialogView);

            Dialog dialog = builder.create();
            AppCompatImageView closeBtn = dialogView.findViewById(R.id.closBtn);
            AppCompatImageView templateImage = dialogView.findViewById(R.id.image);
            ProgressBar progressBar = dialogView.findViewById(R.id.progress);

            LottieAnimationView premiumBtn = dialogView.findViewById(R.id.prmiumBtn);


            LinearLayout watchBtn = dialogView.findViewById(R.id.watchBtn);

            Animation bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce_animation);

            watchBtn.startAnimation(bounceAnimation);

            // WatchImageCallback hides the progress bar once the template image loads.
            Glide.with(activity).load(IMAGE_BASE_URL + templateName).listener(new WatchImageCallback(progressBar, templateImage)).into(templateImage);


            watchBtn.setOnClickListener(v -> {
                DraftImageUtils.disableViewBriefly(dialogView);
                RewardedAdManager mRewardedAdManager = RewardedAdManager.getInstance();
                // If there is no rewarded ad manager, the tap only runs disableViewBriefly.
                if (mRewardedAdManager != null) {
                    // The callback receives the local dialog, not the field, so it can dismiss
                    // this watch dialog after the ad.
                    mRewardedAdManager.show(activity, new PremiumActionCallback(this, dialog));
                }
            });

            premiumBtn.setOnClickListener(v -> {

            });

            closeBtn.setOnClickListener(view -> dialog.dismiss());

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes only the premium offer stored in the dialog field and logs a fixed marker.
     */
    public void dismissDialog() {
        if (dialog != null) {
            Log.d(UserHomePage.Companion.getTag(), "subscribeInAppPurchase_promotion_add : " + "3");
            dialog.dismiss();
        }
    }

    /**
     * Read by PremiumActionCallback to build the editor intent; may be null.
     */
    public Integer getTemplateId() {
        return templateId;
    }

    /**
     * Also read by PremiumActionCallback as the catPosition extra.
     */
    public int getCategoryPosition() {
        return categoryPosition;
    }

    @Override
    public void onLoaded() {
        // Nothing to do for this dialog.
    }
}
