/*
 * Subscription paywall screen that loads plan prices, lets the user pick a weekly, monthly or
 * yearly plan, and buys it through the billing helpers it inherits. onCreate inflates the binding,
 * wires the click handlers, connects billing with this activity as callback and reads the
 * nextActivity extra. Billing callbacks save each price into the preference store and refresh the
 * labels, and onLoaded reveals the content and preselects the monthly plan. About 1.5 s after
 * every resume, acknowledged purchases are read back and recorded in preference flags.
 * navigateAfterPurchase then broadcasts refresh events and routes on nextActivity, which also
 * drives back navigation.
 */
package com.dorratra.logocreator.design.logo.inAppPremium;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.billing.PurchaseCallback;

import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

import app.ui.binding.BlackPrimumBinding;

import app.draft.DraftImageUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

/**
 * Acts as its own click listener, billing callback and purchase callback, so view and billing
 * events all come back into the methods below.
 */
public final class BlackPrimumScreen extends PremiumActivity implements View.OnClickListener, PremiumBillingManager.BillingCallback, PurchaseCallback {

    /**
     * Assigned in onCreate before setupViews, connectBilling and updatePriceLabels, which all use
     * it.
     */
    public BlackPrimumBinding binding;

    /**
     * Launch extra naming the screen that opened the paywall; handleBackNavigation and
     * navigateAfterPurchase both switch on it.
     */
    public String nextActivity;
    /**
     * Launching intent, kept so navigateAfterPurchase can forward extras such as unique_id,
     * logoImagePath and shapeEditIcon.
     */
    public Intent intent;
    /**
     * Set false in onCreate and true when Continue starts a purchase with the network available.
     */
    public boolean purchasePending;

    public final BlackPrimumBinding getBinding() {
        return binding;
    }

    /**
     * Called from onLoaded. If no monthly package is available, all three checks are cleared so no
     * plan appears chosen, and no toast is shown.
     */
    public final void selectDefaultPlan() {
        binding.yearlyCheck.setChecked(false);
        binding.weeklyCheck.setChecked(false);
        binding.monthlyCheck.setChecked(true);

        if (getMonthlyPackage() != null) {
            setSelectedPackage(getMonthlyPackage());
        } else {
            binding.yearlyCheck.setChecked(false);
            binding.weeklyCheck.setChecked(false);
            binding.monthlyCheck.setChecked(false);
        }
    }

    /**
     * Runs 1.5 s after each resume. Subscriptions and in-app products are queried separately. A
     * purchase is acted on only when isAcknowledged() is true and the preference flag tested beside it is
     * false.
     */
    private void queryPurchases() {
        // Each subscription SKU has its own preference flag, so a purchase already recorded (flag
        // true) is skipped on later resumes.
        getBillingClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult1, list) -> {
            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : (List<Purchase>) list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_monthly_package_id")) {
                        if (purchase.isAcknowledged() && !(getAdConfig().isPurchaseMonth())) {
                            // runOnUiThread ensures the preference writes and the finish() or
                            // startActivity inside navigateAfterPurchase happen on the main
                            // thread.
                            runOnUiThread(() -> {
                                getAdConfig().setInAppPurchase(true);
                                getAdConfig().setPurchaseMonth(true);
                                try {
                                    // Exceptions from navigation are swallowed, so the flags stay
                                    // set even if routing fails.
                                    navigateAfterPurchase();
                                } catch(Exception e) {

                                }
                            });
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_yearly_package_id")) {
                        if (purchase.isAcknowledged() && !(getAdConfig().isPurchaseYear())) {
                            runOnUiThread(() -> {
                                getAdConfig().setInAppPurchase(true);
                                getAdConfig().setPurchaseYear(true);
                                try {
                                    navigateAfterPurchase();
                                } catch(Exception e) {

                                }
                            });
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_weekly_package_id")) {
                        if (purchase.isAcknowledged() && !(getAdConfig().isWeekPurchase())) {
                            runOnUiThread(() -> {
                                getAdConfig().setInAppPurchase(true);
                                getAdConfig().setWeekPurchase(true);
                                try {
                                    navigateAfterPurchase();
                                } catch(Exception e) {

                                }
                            });
                        }
                    }
                }
            }
        });
        // Lifetime is a one-time product, so it is queried as INAPP rather than SUBS and is
        // checked against its own isPurchaseLife flag.
        getBillingClient().queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, list) -> {
            if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase p : (List<Purchase>) list) {
                    if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED && p.getSkus().contains("lmp_lifetime_package_id")) {
                        runOnUiThread(() -> {
                            if (p.isAcknowledged() && !(getAdConfig().isPurchaseLife())) {
                                runOnUiThread(() -> {
                                    getAdConfig().setInAppPurchase(true);
                                    getAdConfig().setPurchaseLife(true);
                                    try {
                                        navigateAfterPurchase();
                                    } catch(Exception e) {

                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Stores the localized price so updatePriceLabels can parse it later. The label shown here is
     * the bare price, without the /month suffix.
     */
    @Override
    public void onMonthlySkuLoaded(SkuDetails skuDetails) {
        if (getAdConfig() == null || skuDetails == null) {
            return;
        }
        getAdConfig().setMonthPrice(skuDetails.getPrice());
        binding.monthlyPriceText.setText(getAdConfig().getMonthPrice());
    }

    /**
     * Unlike the monthly and weekly callbacks, this one always calls updatePriceLabels, even for a
     * null SKU, recomputing every label from the stored prices.
     */
    @Override
    public void onYearlySkuLoaded(SkuDetails skuDetails) {
        if (getAdConfig() != null && skuDetails != null) {
            getAdConfig().setYearPrice(skuDetails.getPrice());
            binding.yearlyPriceText.setText(getAdConfig().getYearPrice());
        }
        updatePriceLabels();
    }

    @Override
    public void onWeeklySkuLoaded(SkuDetails skuDetails) {
        if (getAdConfig() == null || skuDetails == null) {
            return;
        }
        getAdConfig().setWeekPrice(skuDetails.getPrice());
        binding.weeklyPriceText.setText(getAdConfig().getWeekPrice());
    }

    @Override
    public void onPriceLoaded(String s) {
        if (getAdConfig() == null || s == null) {
            return;
        }
        getAdConfig().setGetCode(s);
    }

    /**
     * The lifetime price is only stored; no label on this screen shows it.
     */
    @Override
    public void onLifetimeSkuLoaded(SkuDetails skuDetails) {
        if (getAdConfig() == null || skuDetails == null) {
            return;
        }
        getAdConfig().setLifTime(skuDetails.getPrice());
    }

    @Override
    public void onPurchaseCheckDone() {
    }

    /**
     * Swaps the loading layout for the content on the UI thread and only then sets the default
     * plan's check marks.
     */
    @Override
    public void onLoaded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                selectDefaultPlan();
            }
        });
    }

    @Override
    public void onPromotionSkuLoaded(SkuDetails skuDetail) {
        if (getAdConfig() == null || skuDetail == null) {
            return;
        }
        getAdConfig().setPromotionYearly(skuDetail.getPrice());
    }

    /**
     * Only sets the in-app flag; unlike the queryPurchases path it neither navigates nor closes
     * the screen.
     */
    @Override
    public void onAlreadyPurchased() {
        getAdConfig().setInAppPurchase(true);
    }

    /**
     * super is not called, so back leaves the screen only when handleBackNavigation finishes it or
     * starts another activity.
     */
    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * The terms text gets a scrolling movement method so long text scrolls inside its TextView;
     * the five buttons all share onClick.
     */
    public final void setupViews() {
        TextView tandcTv = binding != null ? binding.termsText : null;
        if (tandcTv != null) {
            tandcTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        binding.crossImage1.setOnClickListener(this);
        binding.yearlyBtn.setOnClickListener(this);
        binding.monthlyBtn.setOnClickListener(this);
        binding.weeklyBtn.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
    }

    /**
     * The fullscreen flag is set before super.onCreate and setContentView. Preferences are set
     * before connectBilling and updatePriceLabels, which read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The loader receives this activity for both arguments and is not kept in a field.
        new SubscriptionSkuLoader(this, this);
        super.onCreate(savedInstanceState);
        purchasePending = false;
        setAdConfig(new AppPreferences(this));
        binding = BlackPrimumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectBilling(this, this);
        intent = getIntent();
        nextActivity = getIntent().getStringExtra("nextActivity");
        setupViews();
        updatePriceLabels();

        // The close button appears only after 3000 ms, through showDelayedButton.
        new Handler(Looper.getMainLooper()).postDelayed(this::showDelayedButton, 3000);
    }

    /**
     * Each label sits in its own try, so a missing or unparsable price skips only that label. Year
     * and month strings of four characters or fewer leave their labels untouched. Example:
     * "$59.99" has length 6, so the label reads "$59.99/year" and the weekly figure is 59/52 = 1,
     * shown as "1.0/week".
     */
    public final void updatePriceLabels() {
        String month = getAdConfig().getMonthPrice();
        String year = getAdConfig().getYearPrice();

        try {
            if (year.length() > 4) {
                Float weekPrice = yearlyToWeeklyPrice(year);
                binding.yearlyPriceText.setText(getAdConfig().getYearPrice() + "/year");
                binding.yearlyWeekPriceText.setText(weekPrice + "/week");
            }
        } catch (Exception ignored) {
        }

        try {
            if (month.length() > 4) {
                Float weekPrice = monthlyToWeeklyPrice(month);
                binding.monthlyPriceText.setText(getAdConfig().getMonthPrice() + "/month");
                binding.monthlyWeekPriceText.setText(weekPrice + "/week");
            }
        } catch (Exception ignored) {
        }

        String week = getAdConfig().getWeekPrice();

        try {
            // The badge text has the form N%OFF. Any exception from the inherited calculation
            // leaves the old text in place.
            int discount = calculateYearlyDiscount(month, year);
            binding.yearlyDiscountText.setText(discount + "%OFF");
        } catch (Exception ignored) {
        }

        try {
            // The monthly badge is computed from the weekly and monthly prices, not the yearly
            // one.
            int discount = calculateWeeklyDiscount(week, month);
            binding.monthlyDiscountText.setText(discount + "%OFF");
        } catch (Exception ignored) {
        }

        // Set outside any try and without the length check that the other two plans use.
        binding.weeklyPriceText.setText(getAdConfig().getWeekPrice() + "/week");
    }

    /**
     * Shows the close button once the delay has passed.
     */
    private void showDelayedButton() {
        binding.crossImage1.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only the digits before the first '.', then divides by 4 using integer division.
     * Example: "$9.99" becomes "$9", then 9, and 9/4 = 2, returned as 2.0. Grouping marks are
     * dropped: "1,299.00" gives 1299. A price with no '.' makes substring throw, which returns
     * 0.0.
     */
    public final Float monthlyToWeeklyPrice(String monthlyPriceString) {
        try {
            String cleanPrice = monthlyPriceString.substring(0, monthlyPriceString.indexOf(".", 0));
            String price = cleanPrice.replaceAll("[^0-9]", "");
            return (float) ((Integer.parseInt(price)) / 4);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Uses the same parsing but divides by 52: "$59.99" becomes 59, and 59/52 = 1, returned as
     * 1.0.
     */
    public final Float yearlyToWeeklyPrice(String yearlyPriceString) {
        try {
            String cleanPrice = yearlyPriceString.substring(0, yearlyPriceString.indexOf(".", 0));
            String price = cleanPrice.replaceAll("[^0-9]", "");
            return (float) ((Integer.parseInt(price)) / 52);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Purchases are re-checked on every resume, so one recorded while the screen was in the
     * background is picked up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        scheduleQueryPurchases();
    }

    public final void scheduleQueryPurchases() {
        new Handler(Looper.getMainLooper()).postDelayed(this::queryPurchases, 1500);
    }

    /**
     * A null view gives a null id, which matches no branch. The plan buttons and Continue first
     * pass through disableViewBriefly.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.crossImage1) {
            handleBackNavigation();
        } else if (id != null && id == R.id.yearlyBtn) {
            DraftImageUtils.disableViewBriefly(view);
            selectYearlyPlan();
        } else if (id != null && id == R.id.weeklyBtn) {
            DraftImageUtils.disableViewBriefly(view);
            selectWeeklyPlan();
        } else if (id != null && id == R.id.monthlyBtn) {
            DraftImageUtils.disableViewBriefly(view);
            selectMonthlyPlan();
        } else if (id != null && id == R.id.btn_continue) {
            DraftImageUtils.disableViewBriefly(view);
            // A purchase starts only with the network available and a package selected; otherwise
            // a throttled toast is shown.
            if (isNetworkAvailable(this)) {
                purchasePending = true;
                if (getSelectedPackage() != null) {
                    purchasePackage(getSelectedPackage());
                } else {
                    DraftImageUtils.showThrottledToast(this, getString(R.string.something_went_wrong));
                }
            } else {
                DraftImageUtils.showThrottledToast(this, getString(R.string.please_check_your_internet_connection_user));
            }
        }
    }


    /**
     * The check marks change even when the package is missing. In that case the previous selection
     * stays and a toast is shown.
     */
    public final void selectWeeklyPlan() {
        binding.yearlyCheck.setChecked(false);
        binding.weeklyCheck.setChecked(true);
        binding.monthlyCheck.setChecked(false);

        if (getWeeklyPackage() != null) {
            setSelectedPackage(getWeeklyPackage());
        } else {
            DraftImageUtils.showThrottledToast(this, getString(R.string.something_went_wrong));
        }
    }

    public final void selectYearlyPlan() {
        binding.yearlyCheck.setChecked(true);
        binding.weeklyCheck.setChecked(false);
        binding.monthlyCheck.setChecked(false);

        if (getYearlyPackage() != null) {
            setSelectedPackage(getYearlyPackage());
        } else {
            DraftImageUtils.showThrottledToast(this, getString(R.string.something_went_wrong));
        }
    }

    /**
     * Sets the same checks as selectDefaultPlan, but a missing monthly package shows a toast
     * instead of clearing them.
     */
    public final void selectMonthlyPlan() {
        binding.yearlyCheck.setChecked(false);
        binding.weeklyCheck.setChecked(false);
        binding.monthlyCheck.setChecked(true);

        if (getMonthlyPackage() != null) {
            setSelectedPackage(getMonthlyPackage());
        } else {
            DraftImageUtils.showThrottledToast(this, getString(R.string.something_went_wrong));
        }
    }

    /**
     * From splash, the user is sent to UserHomePage without this screen finishing. The listed
     * editor and home sources simply finish. Any other value, including background, leaves the
     * screen open.
     */
    public final void handleBackNavigation() {
        switch (nextActivity) {
            case "splash":
                startActivity(new Intent(this, UserHomePage.class));
                break;
            case "edit_screen_banner":
            case "homeScreenTopPrmBtn":
            case "homeDrawerWater":
            case "highResolution":
            case "tm_Edit":
            case "tm_Home":
            case "logo_Edit":
            case "logo_Home":
            case "shape_Edit":
            case "shape_Home":
            case "save_dialog_box_format":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Two refresh broadcasts always go out first. Every named case then reaches finish(), while an
     * unknown source returns early and keeps the screen open.
     */
    public final void navigateAfterPurchase() {
        Intent shapePurched = new Intent("refeashLayout");
        shapePurched.putExtra("refreshLayouts", "inAppPurchaseRefresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(shapePurched);

        Intent purchasePro = new Intent("purchase_Pro_edit");
        purchasePro.putExtra("purchase_Pro_edit", "purchase_Pro_edit");
        LocalBroadcastManager.getInstance(this).sendBroadcast(purchasePro);

        switch (nextActivity) {
            case "homeScreenTopPrmBtn":
            case "homeDrawerWater":
            case "highResolution":
            case "edit_screen_banner": {
                break;
            }
            // Edit sources broadcast back to the open editor with the id or path from the
            // launching intent; Home sources open UserCreateLogoActivity directly.
            case "tm_Edit": {
                Intent tmCat = new Intent("refershTemelete");
                tmCat.putExtra("unique_id", intent.getIntExtra("unique_id", 0));
                LocalBroadcastManager.getInstance(this).sendBroadcast(tmCat);
                break;
            }
            case "tm_Home": {
                Intent tmEdit = new Intent(this, UserCreateLogoActivity.class);
                // A missing extra defaults to 0 and therefore counts as new. The id is forwarded
                // as a String, not an int.
                int uniqueId = intent.getIntExtra("unique_id", 0);
                // Ids 1..792 come from the old template database
                String value = (uniqueId >= 1 && uniqueId < 793) ? "oldDataBaseTemplate" : "newDataBaseTemplate";
                tmEdit.putExtra("isFromTemplateNew", value);
                tmEdit.putExtra("activity", "template");
                tmEdit.putExtra("unique_id", String.valueOf(uniqueId));
                startActivity(tmEdit);
                break;
            }
            case "logo_Edit": {
                Intent shape = new Intent("refershLogo");
                shape.putExtra("logoImagePath", intent.getStringExtra("logoImagePath"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(shape);
                break;
            }
            case "logo_Home": {

                // Other screens are told to close before the editor opens. The image path is read
                // from the logoUrl extra but sent on as logoImagePath.
                Intent closeAct = new Intent("closeActivites");
                LocalBroadcastManager.getInstance(this).sendBroadcast(closeAct);

                Intent stickerEdit = new Intent(this, UserCreateLogoActivity.class);
                String value = "stickerLogo";
                stickerEdit.putExtra("isFromTemplateNew", value);
                stickerEdit.putExtra("logoImagePath", intent.getStringExtra("logoUrl"));
                startActivity(stickerEdit);
                break;
            }
            case "shape_Edit": {
                Intent shape = new Intent("refershShape");
                shape.putExtra("shapeEditIcon", intent.getStringExtra("shapeEditIcon"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(shape);
                break;
            }
            case "shape_Home": {

                // Here unique_id is read as a String, unlike tm_Home, which reads it as an int.
                Intent shapeIconClose = new Intent("stickerLayoutFinish");
                LocalBroadcastManager.getInstance(this).sendBroadcast(shapeIconClose);

                Intent shapeIcon = new Intent(this, UserCreateLogoActivity.class);
                String value = "ShapeIcon";
                shapeIcon.putExtra("isFromTemplateNew", value);
                shapeIcon.putExtra("unique_id", intent.getStringExtra("unique_id"));
                startActivity(shapeIcon);
                break;
            }
            case "background": {
                Intent bgEdit = new Intent("refershbackground");
                bgEdit.putExtra("ImagePath", intent.getStringExtra("ImagePath"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(bgEdit);
                break;
            }
            // Reuses the purchase_Pro_edit action already broadcast above, this time carrying the
            // chosen save format and the quality (0 if absent).
            case "save_dialog_box_format": {
                Intent saveDialogBox = new Intent("purchase_Pro_edit");
                saveDialogBox.putExtra("purchase_Pro_edit", "save_dialog_box_format");
                saveDialogBox.putExtra("save_formate_purchase_Pro_edit", intent.getStringExtra("save_dialog_box_format_Value"));
                saveDialogBox.putExtra("save_dialog_box_qaulity_Value", intent.getIntExtra("save_dialog_box_qaulity_Value", 0));
                LocalBroadcastManager.getInstance(this).sendBroadcast(saveDialogBox);
                break;
            }
            default: {
                return;
            }
        }
        finish();
    }
}
