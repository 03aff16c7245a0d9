/*
 * Shows a white-themed premium paywall that offers weekly, monthly and yearly plans, and grants
 * premium when Play Billing reports an owned purchase. onCreate connects billing and shows cached
 * prices. The SKU callbacks store each fresh price in the ad config and update its label, and
 * onLoaded reveals the plan list with the monthly plan preselected. Tapping a plan stores its
 * package as the selection, and Continue buys that package. On each resume, a delayed query checks
 * owned subscriptions and lifetime purchases; for a newly seen acknowledged one it sets the
 * premium flags and calls finishWithResult, which uses the nextActivity extra to pick broadcasts
 * or an editor launch.
 */
package com.dorratra.logocreator.design.logo.inAppPremium;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import app.ui.binding.WhitePrimumScreenBinding;

import app.billing.PurchaseCallback;

import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

import androidx.core.content.ContextCompat;

import app.draft.DraftImageUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Serves as the click listener for the close cross, the three plan buttons and Continue, and as
 * the callback target that onCreate hands to the billing helpers.
 */
public final class WhitePrimumScreen extends PremiumActivity implements View.OnClickListener, PremiumBillingManager.BillingCallback, PurchaseCallback {
    /**
     * Key naming the screen that opened the paywall, read from the "nextActivity" extra.
     * handleBackNavigation and finishWithResult call equals on it, so the launching intent is
     * expected to carry this extra.
     */
    public String nextActivity;
    /**
     * The launching intent is kept so finishWithResult can forward its extras, such as unique_id,
     * logoImagePath, logoUrl and shapeEditIcon.
     */
    public Intent intent;
    public WhitePrimumScreenBinding binding;

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {

        getWindow().setStatusBarColor(ContextCompat.getColor(this, com.dorratra.logocreator.design.logo.R.color.white));

        super.onCreate(savedInstanceState);
        // The loader is not stored in a field; this activity is passed as both of its arguments.
        new SubscriptionSkuLoader(this, this);
        // setAdConfig runs before every getAdConfig use in this class, including the
        // updatePriceLabels call a few lines below.
        setAdConfig(new AppPreferences(this));
        binding = WhitePrimumScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();
        nextActivity = getIntent().getStringExtra("nextActivity");
        connectBilling(this, this);
        setupViews();
        // Fills the labels from prices already cached in the ad config, so they appear before the
        // SKU queries return; onYearlySkuLoaded calls this again after a fresh yearly price
        // arrives.
        updatePriceLabels();
        // The close cross becomes visible only after 3000 ms; until then only the system back
        // button reaches handleBackNavigation.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.crossImage1.setVisibility(View.VISIBLE);
        }, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedule a delayed purchase query
        scheduleQueryPurchases();
    }

    /**
     * Posts the query 1500 ms later on the main looper; each call to onResume posts its own query.
     */
    public void scheduleQueryPurchases() {
        new Handler(Looper.getMainLooper()).postDelayed(this::queryPurchases, 1500);
    }

    /**
     * Runs two independent async queries, one for subscriptions and one for one-time products, so
     * their callbacks may arrive in either order. Flag changes and finishWithResult are posted to
     * the UI thread through runOnUiThread.
     */
    private void queryPurchases() {
        // Query SUBS
        getBillingClient().queryPurchasesAsync("subs", (billingResult1, list1) -> {
            // Response code 0 is BillingClient.BillingResponseCode.OK; any other result skips the
            // list without feedback.
            if (billingResult1.getResponseCode() == 0) {
                // Only purchased, acknowledged items count. Each plan acts only while its own flag
                // is still false, so a plan already recorded does not close the screen again on
                // later resumes. The else-if chain lets one purchase match at most one plan,
                // tested monthly, then yearly, then weekly.
                for (Purchase purchase : list1) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_monthly_package_id")) {
                        if (purchase.isAcknowledged()) {
                            if (!getAdConfig().isPurchaseMonth()) {
                                runOnUiThread(() -> {
                                    getAdConfig().setInAppPurchase(true);
                                    getAdConfig().setPurchaseMonth(true);

                                    // Any exception from finishWithResult is swallowed, and the
                                    // flags set just above stay set.
                                    try {
                                        finishWithResult();
                                    } catch (Exception e) {
                                    }
                                });
                            }
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_yearly_package_id")) {
                        if (purchase.isAcknowledged()) {
                            if (!getAdConfig().isPurchaseYear()) {
                                runOnUiThread(() -> {
                                    getAdConfig().setInAppPurchase(true);
                                    getAdConfig().setPurchaseYear(true);
                                    try {
                                        finishWithResult();
                                    } catch (Exception e) {
                                    }
                                });
                            }
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_weekly_package_id")) {
                        if (purchase.isAcknowledged()) {
                            if (!getAdConfig().isWeekPurchase()) {
                                runOnUiThread(() -> {
                                    getAdConfig().setInAppPurchase(true);
                                    getAdConfig().setWeekPurchase(true);
                                    try {
                                        finishWithResult();
                                    } catch (Exception e) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        // Query INAPP
        getBillingClient().queryPurchasesAsync("inapp", (billingResult2, list2) -> {
            // Unlike the subscription branches, the acknowledged check and the lifetime flag check
            // run inside the UI-thread runnable.
            if (billingResult2.getResponseCode() == 0) {
                for (Purchase purchase : list2) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains("lmp_lifetime_package_id")) {
                        runOnUiThread(() -> {
                            if (purchase.isAcknowledged()) {
                                if (!getAdConfig().isPurchaseLife()) {
                                    getAdConfig().setInAppPurchase(true);
                                    getAdConfig().setPurchaseLife(true);
                                    try {
                                        finishWithResult();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each SKU callback stores the store's formatted price string in the ad config and shows it. A
     * null config or a null SKU skips both steps.
     */
    @Override
    public void onMonthlySkuLoaded(SkuDetails monthlySku) {
        if (getAdConfig() != null && monthlySku != null) {
            getAdConfig().setMonthPrice(monthlySku.getPrice());
            binding.mPriceText.setText(getAdConfig().getMonthPrice());
        }
    }

    @Override
    public void onWeeklySkuLoaded(SkuDetails weeklySku) {
        if (getAdConfig() != null && weeklySku != null) {
            getAdConfig().setWeekPrice(weeklySku.getPrice());
            binding.wPriceText.setText(getAdConfig().getWeekPrice());
        }

    }

    @Override
    public void onYearlySkuLoaded(SkuDetails yearlySku) {
        if (getAdConfig() != null && yearlySku != null) {
            getAdConfig().setYearPrice(yearlySku.getPrice());
            binding.yPriceText.setText(getAdConfig().getYearPrice());
        }
        Log.d("TAG", "setInAppPrice: " + yearlySku.getPrice());
        // Only the yearly callback recomputes the derived labels, so per-week and discount text
        // use whatever monthly and weekly prices are cached when the yearly price arrives.
        updatePriceLabels();
    }

    @Override
    public void onLifetimeSkuLoaded(SkuDetails lifetimeSku) {
        if (getAdConfig() != null && lifetimeSku != null) {
            // The lifetime and promotion prices are only cached; no label on this screen shows
            // them.
            getAdConfig().setLifTime(lifetimeSku.getPrice());

        }
    }

    @Override
    public void onPromotionSkuLoaded(SkuDetails sku) {
        if (getAdConfig() != null && sku != null) {
            getAdConfig().setPromotionYearly(sku.getPrice());
        }
    }

    @Override
    public void onPriceLoaded(String info) {
        if (getAdConfig() != null && info != null) {
            // The info string is stored through setGetCode; no view is updated.
            getAdConfig().setGetCode(info);
        }
    }

    @Override
    public void onAlreadyPurchased() {
        // Only sets the general premium flag: unlike queryPurchases, it sets no plan flag and does
        // not close the screen.
        getAdConfig().setInAppPurchase(true);

    }

    @Override
    public void onPurchaseCheckDone() {
    }

    @Override
    public void onLoaded() {
        // Posted to the UI thread because it touches views. It swaps the loading animation for the
        // plan list and applies the monthly default.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              binding.packageValue.setVisibility(View.VISIBLE);
                              binding.loadingDelayAnim.setVisibility(View.GONE);
                              selectDefaultPlan();
                          }
                      }
        );
    }

    public void setupViews() {

        if (binding != null && binding.text != null) {
            // ScrollingMovementMethod lets this text view scroll its own content.
            binding.text.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        binding.crossImage1.setOnClickListener(this);
        binding.weeklyBtn.setOnClickListener(this);
        binding.monthlyBtn.setOnClickListener(this);
        binding.yearlyBtn.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

        // A null view keeps id at -1, which matches no branch, so the click is ignored.
        int id = -1;
        if (v != null) {
            id = v.getId();
        }
        if (id == R.id.crossImage1) {
            handleBackNavigation();
        } else if (id == R.id.yearlyBtn) {


            // If the yearly package has not loaded, a throttled "please wait" toast appears. The
            // plan is still highlighted, but the previous selection stays as the package Continue
            // would buy.
            if (getYearlyPackage() != null) {
                setSelectedPackage(getYearlyPackage());
            } else {
                DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
                draftHelper.showThrottledToast(this, getString(R.string.pleas_wait));
            }
            selectYearlyPlan();
        } else if (id == R.id.weeklyBtn) {


            if (getWeeklyPackage() != null) {
                setSelectedPackage(getWeeklyPackage());
            } else {
                DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
                draftHelper.showThrottledToast(this, getString(R.string.pleas_wait));
            }
            selectWeeklyPlan();


        } else if (id == R.id.monthlyBtn) {

            if (getMonthlyPackage() != null) {
                setSelectedPackage(getMonthlyPackage());
            } else {
                DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
                draftHelper.showThrottledToast(this, getString(R.string.pleas_wait));
            }

            selectMonthlyPlan();

        } else if (id == R.id.btn_continue) {
            DraftImageUtils.DraftHelper draftHelper = DraftImageUtils.helper;
            draftHelper.disableViewBriefly(v);
            // Without a network only a toast appears; the selected package is kept for the next
            // tap.
            if (!isNetworkAvailable(this)) {
                draftHelper.showThrottledToast(this, getString(R.string.please_check_your_internet_connection));
                return;
            }
            // A null selection means no plan with a loaded package was ever chosen, for example
            // when selectDefaultPlan found no monthly package.
            if (getSelectedPackage() != null) {

                purchasePackage(getSelectedPackage());
            } else {
                draftHelper.showThrottledToast(this, getString(R.string.something_went_wrong));
            }
        }
    }


    @Override

    public void onBackPressed() {
        // super.onBackPressed is never called, so back only leaves through handleBackNavigation.
        handleBackNavigation();
    }

    public void handleBackNavigation() {
        // "splash" starts UserHomePage without finish(), which leaves this screen on the back
        // stack beneath it. Each other listed key finishes the screen, and an unlisted key leaves
        // it open.
        if (nextActivity.equals("splash")) {
            startActivity(new Intent(this, UserHomePage.class));
        } else if (nextActivity.equals("edit_screen_banner") ||
                nextActivity.equals("homeScreenTopPrmBtn") ||
                nextActivity.equals("homeDrawerWater") ||
                nextActivity.equals("highResolution") ||
                nextActivity.equals("tm_Edit") ||
                nextActivity.equals("tm_Home") ||
                nextActivity.equals("logo_Edit") ||
                nextActivity.equals("logo_Home") ||
                nextActivity.equals("shape_Edit") ||
                nextActivity.equals("shape_Home") ||
                nextActivity.equals("save_dialog_box_format")) {
            finish();
        }
    }

    /**
     * Called once a purchase is recorded. It always broadcasts the layout-refresh event and a
     * generic purchase_Pro_edit event. It then returns source-specific data by broadcast or opens
     * UserCreateLogoActivity, and finishes unless nextActivity is an unknown key.
     */
    public void finishWithResult() {
        Intent intentRR = new Intent("refeashLayout");
        intentRR.putExtra("refreshLayouts", "inAppPurchaseRefresh");
        LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentRR);
        Intent intentPurchase = new Intent("purchase_Pro_edit");
        intentPurchase.putExtra("purchase_Pro_edit", "purchase_Pro_edit");
        LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentPurchase);

        if (nextActivity.equals("homeScreenTopPrmBtn") || nextActivity.equals("homeDrawerWater") || nextActivity.equals("highResolution")) {
            // Nothing else to send, just close the screen
        } else if (nextActivity.equals("tm_Edit")) {
            Intent intentTempletQuality = new Intent("refershTemelete");
            // unique_id is forwarded as an int here; tm_Home sends it on as a String, and
            // shape_Home reads it as a String extra.
            intentTempletQuality.putExtra("unique_id", intent.getIntExtra("unique_id", 0));
            LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentTempletQuality);
        } else if (nextActivity.equals("tm_Home")) {
            Intent intent1 = new Intent(this, UserCreateLogoActivity.class);
            int uniqueId = intent.getIntExtra("unique_id", 0);
            // IDs 1 through 792 mark old database templates. For example, 500 gives
            // oldDataBaseTemplate, while 793 or a missing extra (default 0) gives
            // newDataBaseTemplate. The id is then passed on as a String.
            boolean isOld = uniqueId >= 1 && uniqueId < 793;
            intent1.putExtra("isFromTemplateNew", isOld ? "oldDataBaseTemplate" : "newDataBaseTemplate");

            intent1.putExtra("activity", "template");
            intent1.putExtra("unique_id", String.valueOf(uniqueId));
            startActivity(intent1);

        } else if (nextActivity.equals("logo_Edit")) {
            Intent intentLogo = new Intent("refershLogo");
            intentLogo.putExtra("logoImagePath", intent.getStringExtra("logoImagePath"));
            LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentLogo);

        } else if (nextActivity.equals("logo_Home")) {
            Intent intent1 = new Intent(this, UserCreateLogoActivity.class);
            intent1.putExtra("isFromTemplateNew", "stickerLogo");
            // The logoUrl extra is forwarded under the logoImagePath key.
            intent1.putExtra("logoImagePath", intent.getStringExtra("logoUrl"));
            startActivity(intent1);

        } else if (nextActivity.equals("shape_Edit")) {
            Intent intentShapeEdit = new Intent("refershShape");
            intentShapeEdit.putExtra("shapeEditIcon", intent.getStringExtra("shapeEditIcon"));
            LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentShapeEdit);

        } else if (nextActivity.equals("shape_Home")) {
            // stickerLayoutFinish is broadcast before the editor is started.
            Intent intentShapeEdit = new Intent("stickerLayoutFinish");
            LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentShapeEdit);
            Intent intent1 = new Intent(this, UserCreateLogoActivity.class);
            intent1.putExtra("isFromTemplateNew", "ShapeIcon");
            intent1.putExtra("unique_id", intent.getStringExtra("unique_id"));
            startActivity(intent1);
        } else if (nextActivity.equals("edit_screen_banner")) {
        } else if (nextActivity.equals("save_dialog_box_format")) {
            // A second purchase_Pro_edit broadcast follows the generic one sent at the top. This
            // one carries the chosen save format and the quality, which is 0 when missing.
            Intent intentSave = new Intent("purchase_Pro_edit");
            intentSave.putExtra("purchase_Pro_edit", "save_dialog_box_format");
            intentSave.putExtra("save_formate_purchase_Pro_edit", intent.getStringExtra("save_dialog_box_format_Value"));
            intentSave.putExtra("save_dialog_box_qaulity_Value", intent.getIntExtra("save_dialog_box_qaulity_Value", 0));
            LocalBroadcastManager.getInstance(WhitePrimumScreen.this).sendBroadcast(intentSave);
        } else {
            // Unknown source screen: keep this screen open
            return;
        }

        // Reached by every known key, including those with empty branches such as
        // edit_screen_banner and homeScreenTopPrmBtn.
        finish();
    }

    /**
     * Works from cached prices, so it can run before SKUs load. Each derived value has its own
     * try, so one unparsable price does not block the others, and the three raw price labels are
     * set last.
     */
    public void updatePriceLabels() {
        // Update per-week price of the yearly plan if available
        String yearPrice = getAdConfig().getYearPrice();
        Log.d("TAG", "setInAppPrice: " + yearPrice.length());
        try {
            // The length gates skip short strings. For example, "US$ 59.99" has 9 characters;
            // parseYearlyPrice gives 59 / 52 = 1, so the label reads "1.0/week".
            if (yearPrice.length() > 8) {
                Float perWeekYearly = parseYearlyPrice(yearPrice);
                binding.yPerWeekText.setText(perWeekYearly + "/week");
            }
        } catch (Exception e) {
        }

        // Update per-week price of the monthly plan if available
        String monthPrice = getAdConfig().getMonthPrice();
        try {
            // For example, "$ 9.99" has 6 characters, passes the gate, and gives 9 / 4 = 2, so the
            // label reads "2.0/week".
            if (monthPrice.length() > 4) {
                Float perWeekMonth = parseMonthlyPrice(monthPrice);
                binding.mPerWeekText.setText(perWeekMonth + "/week");
            }
        } catch (Exception e) {
        }

        // Read weekly price
        String weekPrice = getAdConfig().getWeekPrice();

        // Compute yearly discount vs monthly
        try {
            // If the calculation throws, the "Save" label keeps its previous text.
            int yearlyDiscountPercent = calculateYearlyDiscount(monthPrice, yearPrice);
            binding.mPerYearOffText.setText("Save\n" + yearlyDiscountPercent + "%");
        } catch (Exception e) {
        }

        // Compute weekly discount vs monthly
        try {
            // Compares the weekly price with the monthly one; on an exception the "OFF" label
            // keeps its previous text.
            int weeklyDiscountPercent = calculateWeeklyDiscount(weekPrice, monthPrice);
            binding.mPerMonthOffText.setText("" + weeklyDiscountPercent + "%\nOFF");
        } catch (Exception e) {
        }

        // Set label text values
        binding.mPriceText.setText(getAdConfig().getMonthPrice());
        binding.yPriceText.setText(getAdConfig().getYearPrice());
        binding.wPriceText.setText(getAdConfig().getWeekPrice());
    }

    /**
     * Highlights the monthly plan and stores it as the selection. If the monthly package has not
     * loaded, it clears every radio and the monthly highlight, leaving the selection unchanged.
     */
    public void selectDefaultPlan() {
        binding.wRadio.setChecked(false);
        binding.mRadio.setChecked(true);
        binding.yRadio.setChecked(false);
        binding.yearlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.weeklyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.monthlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_select_shape_white));
        // Set default package
        if (getMonthlyPackage() != null) {
            setSelectedPackage(getMonthlyPackage());

        } else {
            binding.monthlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
            binding.wRadio.setChecked(false);
            binding.mRadio.setChecked(false);
            binding.yRadio.setChecked(false);
        }
    }

    /**
     * Each select method checks one radio and gives one button the selected shape; these methods
     * change only visuals, not the selected package.
     */
    public void selectMonthlyPlan() {
        binding.wRadio.setChecked(false);
        binding.mRadio.setChecked(true);
        binding.yRadio.setChecked(false);

        binding.yearlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.weeklyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.monthlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_select_shape_white));
    }

    public void selectYearlyPlan() {
        binding.wRadio.setChecked(false);
        binding.mRadio.setChecked(false);
        binding.yRadio.setChecked(true);

        binding.yearlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_select_shape_white));
        binding.weeklyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.monthlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
    }

    public void selectWeeklyPlan() {
        binding.yearlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.weeklyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_select_shape_white));
        binding.monthlyBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.inap_un_select_shape_white));
        binding.wRadio.setChecked(true);
        binding.mRadio.setChecked(false);
        binding.yRadio.setChecked(false);
    }


    public WhitePrimumScreenBinding getBinding() {
        return binding;
    }

    /**
     * Keeps the text before the first ".", strips non-digits, and divides by 4 in integer
     * arithmetic before converting. For example, "$19.99" becomes "$19", then 19, then 4, then
     * 4.0. A string with no "." or no digits before it throws inside the try and returns 0.0.
     */
    public Float parseMonthlyPrice(String price) {
        try {
            int endIndex = price.indexOf(".");

            String substring = price.substring(0, endIndex);
            int value = Integer.parseInt(substring.replaceAll("[^0-9]", ""));
            return (float) (value / 4);
        } catch (Exception e) {

        }
        return 0.0f;
    }


    /**
     * Parses the same way as parseMonthlyPrice, then divides by 52 weeks: "$59.99" gives 59 / 52 =
     * 1, or 1.0. Any whole part under 52 gives 0.0.
     */
    public Float parseYearlyPrice(String price) {
        try {
            int endIndex = price.indexOf(".");
            String substring = price.substring(0, endIndex);
            int value = Integer.parseInt(substring.replaceAll("[^0-9]", ""));
            return (float) (value / 52);
        } catch (Exception e) {

        }
        return 0.0f;
    }

}
