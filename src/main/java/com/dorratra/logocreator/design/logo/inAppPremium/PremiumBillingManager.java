/*
 * Connects to Google Play Billing and checks whether the user already owns one of five premium
 * products. It acknowledges owned purchases that still need it, and otherwise loads product
 * details for the purchase screen. Results reach the app only through BillingCallback, and every
 * callback call is first moved onto the activity's UI thread. Once setup succeeds,
 * restorePurchases starts several asynchronous query chains at the same time. Each chain either
 * passes owned purchases to handlePurchases or reports the check as done and requests lifetime or
 * subscription SKU details, so a listener can hear onPurchaseCheckDone and the SKU callbacks more
 * than once. New purchases arrive through onPurchasesUpdated and take the same handlePurchases
 * path.
 */
package com.dorratra.logocreator.design.logo.inAppPremium;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class PremiumBillingManager implements PurchasesUpdatedListener {
    public final AppCompatActivity activity;
    /**
     * Public and non-final, so it can be replaced or cleared from outside; every query goes
     * through isClientMissing first.
     */
    public BillingClient billingClient;
    /**
     * May be null; each notify method checks it before calling, so a null callback silently drops
     * results.
     */
    public BillingCallback callback;


    /**
     * The client is built with this object as its purchase listener and with pending purchases
     * enabled, and the connection starts at once, so constructing the manager is what starts the
     * purchase check.
     */
    public PremiumBillingManager(AppCompatActivity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        if (!this.billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Response code 0 is BillingResponseCode.OK; after any other setup result
                    // nothing is queried and no callback fires.
                    if (billingResult.getResponseCode() == 0) {
                        restorePurchases();

                    }
                }

                // A disconnect is not followed by a reconnect attempt in this class.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }

    }

    private void notifyAlreadyPurchased() {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onAlreadyPurchased();
        }
    }


    /**
     * Handles the direct in-app query started by restorePurchases. Lifetime details are loaded
     * only when the query failed or handlePurchases found no owned product; for example, an empty
     * list makes handlePurchases return false, so the details are loaded.
     */
    private void onInAppPurchasesChecked(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 || !handlePurchases(purchases)) {

            postPurchaseCheckDone();
            queryLifetimeSku();
        }
    }


    /**
     * Subscription counterpart of onInAppPurchasesChecked, ending in a request for the four
     * subscription SKUs instead.
     */
    private void onSubsPurchasesChecked(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0 || !handlePurchases(purchases)) {

            postPurchaseCheckDone();
            querySubscriptionSkus();
        }
    }

    private void notifyPurchaseCheckDone() {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onPurchaseCheckDone();
        }
    }

    /**
     * The history records themselves are never read; a successful history lookup only leads to the
     * current subs purchase query.
     */
    private void onSubsPurchasesLoaded(BillingResult result, List<PurchaseHistoryRecord> records) {
        if (result.getResponseCode() == 0) {
            if (isClientMissing()) {
                return;
            }
            billingClient.queryPurchasesAsync("subs", (result1, purchases1) -> onSubsPurchasesChecked(result1, purchases1));
        }
    }

    /**
     * Only the entry whose id is the lifetime product is forwarded, and other ids are dropped; a
     * failed or empty result sends nothing.
     */
    private void dispatchLifetimeSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0 &&
                skuDetailsList != null && skuDetailsList.size() > 0) {
            for (final SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails != null && skuDetails.getSku().equals("lmp_lifetime_package_id")) {
                    activity.runOnUiThread(() -> notifyLifetimeSku(skuDetails));
                }
            }
        }
    }

    private void notifyLifetimeSku(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onLifetimeSkuLoaded(skuDetails);
        }
    }

    private void notifyPriceLoaded(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onPriceLoaded(skuDetails.getPriceCurrencyCode());
        }
    }

    private void notifyMonthlySku(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onMonthlySkuLoaded(skuDetails);
        }
    }

    private void notifyWeeklySku(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onWeeklySkuLoaded(skuDetails);
        }
    }

    private void notifyYearlySku(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            Log.d("TAG", "queryProductSkuForPurchase yearly: " + skuDetails);
            callback.onYearlySkuLoaded(skuDetails);
        }
    }

    private void notifyPromotionSku(SkuDetails skuDetails) {
        BillingCallback callback = this.callback;
        if (callback != null) {
            Log.d("TAG", "queryProductSkuForPurchase promotion: " + skuDetails);
            callback.onPromotionSkuLoaded(skuDetails);
        }
    }

    /**
     * Each detail causes two UI-thread posts, a price notification first and then the matching
     * typed callback. For example, four returned subscriptions give eight callbacks in that order,
     * and an unknown id produces only the price post. onPriceLoaded receives the currency code,
     * not the formatted price.
     */
    private void dispatchSubscriptionDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0 &&
                skuDetailsList != null && skuDetailsList.size() > 0) {
            for (final SkuDetails skuDetails : skuDetailsList) {
                activity.runOnUiThread(() -> notifyPriceLoaded(skuDetails));
                if (skuDetails != null && skuDetails.getSku().equals("lmp_monthly_package_id")) {
                    activity.runOnUiThread(() -> notifyMonthlySku(skuDetails));
                } else if (skuDetails != null && skuDetails.getSku().equals("lmp_weekly_package_id")) {
                    activity.runOnUiThread(() -> notifyWeeklySku(skuDetails));
                } else if (skuDetails != null && skuDetails.getSku().equals("lmp_yearly_package_id")) {
                    activity.runOnUiThread(() -> notifyYearlySku(skuDetails));
                } else if (skuDetails != null && skuDetails.getSku().equals("lmp_promotion_package_id")) {
                    Log.d("TAG", "queryProductSkuForPurchase promotion: " + "abc");
                    activity.runOnUiThread(() -> notifyPromotionSku(skuDetails));
                }
            }
        }
    }

    /**
     * Runs once Play answers an acknowledgement. Only a success unlocks premium through
     * onAlreadyPurchased and logs the App_Purchased analytics event. Any exception from analytics
     * is swallowed, so it cannot stop the unlock that was already posted.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            postAlreadyPurchased();
            try {
                Bundle bundle = new Bundle();
                bundle.putString("purchased", "Ads_Removed");
                FirebaseAnalytics.getInstance(this.activity)
                        .logEvent("App_Purchased", bundle);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The lifetime product is a one-time "inapp" SKU, so it needs its own query, separate from the
     * "subs" ones.
     */
    public final void queryLifetimeSku() {
        if (isClientMissing()) return;
        List<String> skuList = new ArrayList<>();
        skuList.add("lmp_lifetime_package_id");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), (result, skuDetails) -> dispatchLifetimeSkuDetails(result, skuDetails));
    }

    /**
     * All four subscription ids go in one request; the order of the returned list, not this one,
     * decides the order of the callbacks.
     */
    public void querySubscriptionSkus() {
        if (isClientMissing()) return;
        List<String> skuList = new ArrayList<>();
        skuList.add("lmp_weekly_package_id");
        skuList.add("lmp_monthly_package_id");
        skuList.add("lmp_yearly_package_id");
        skuList.add("lmp_promotion_package_id");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("subs");
        billingClient.querySkuDetailsAsync(params.build(), (result, skuDetails) -> dispatchSubscriptionDetails(result, skuDetails));
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only a successful update is processed; cancellations and errors end here without any
        // callback.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            handlePurchases(purchases);
        }
    }

    public void acknowledgePurchase(Purchase purchase) {
        // The parameters are built before the null-client check, so purchase must be non-null even
        // when no client exists.
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        if (isClientMissing()) return;
        billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                this::onPurchaseAcknowledged
        );
    }

    /**
     * Billing listeners may run off the main thread, so the callback is posted to the UI thread.
     */
    public final void postAlreadyPurchased() {
        activity.runOnUiThread(() -> notifyAlreadyPurchased());
    }

    // Checks existing purchases first; product details are only loaded when nothing was bought.
    public final void restorePurchases() {
        if (isClientMissing()) return;
        // This history chain queries both purchase types on success. Each of those handlers always
        // reports the check done and loads SKU details, whatever handlePurchases returned.
        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult responseCode, List<PurchaseHistoryRecord> list) {
                if (responseCode.getResponseCode() == 0) {
                    if (isClientMissing()) return;
                    billingClient.queryPurchasesAsync("inapp", (result, purchases) -> checkInApp(result, purchases));
                    billingClient.queryPurchasesAsync("subs", (result, purchases) -> checkSubs(result, purchases));
                }
            }

            // Unlike onInAppPurchasesChecked, this loads lifetime details even after an owned
            // purchase was handled.
            private void checkInApp(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == 0) {
                    handlePurchases(purchases);
                }
                postPurchaseCheckDone();
                queryLifetimeSku();
            }


            private void checkSubs(BillingResult result, List<Purchase> purchases) {
                if (result.getResponseCode() == 0) {
                    handlePurchases(purchases);
                }
                postPurchaseCheckDone();
                querySubscriptionSkus();

            }
        });
        // These two queries start right away alongside the history chain above, without waiting
        // for it.
        billingClient.queryPurchasesAsync("inapp", (result, purchases) -> onInAppPurchasesChecked(result, purchases));
        billingClient.queryPurchaseHistoryAsync("subs", (result, records) -> onSubsPurchasesLoaded(result, records));
    }

    public final void postPurchaseCheckDone() {
        activity.runOnUiThread(() -> notifyPurchaseCheckDone());
    }

    /**
     * A cleared client turns every query method into a no-op instead of a NullPointerException.
     */
    public boolean isClientMissing() {
        return this.billingClient == null;
    }

    // Returns true for the first purchased product found, acknowledging it if still needed.
    public final boolean handlePurchases(List<Purchase> purchases) {
        boolean handled = false;
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                // State 1 is PurchaseState.PURCHASED, so pending purchases fall through every
                // branch. All five branches act the same, so the first purchase holding any
                // premium id wins and the loop stops. For example, with [pending weekly, purchased
                // yearly], the yearly one is reported or acknowledged.
                if (purchase.getPurchaseState() == 1
                        && purchase.getSkus().contains("lmp_lifetime_package_id")) {

                    if (purchase.isAcknowledged()) {
                        postAlreadyPurchased();

                    } else {
                        // An unacknowledged purchase is reported as owned only after the
                        // acknowledgement succeeds, in onPurchaseAcknowledged.
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.getPurchaseState() == 1
                        && purchase.getSkus().contains("lmp_monthly_package_id")) {

                    if (purchase.isAcknowledged()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.getPurchaseState() == 1
                        && purchase.getSkus().contains("lmp_weekly_package_id")) {

                    if (purchase.isAcknowledged()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.getPurchaseState() == 1
                        && purchase.getSkus().contains("lmp_yearly_package_id")) {

                    if (purchase.isAcknowledged()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.getPurchaseState() == 1
                        && purchase.getSkus().contains("lmp_promotion_package_id")) {

                    if (purchase.isAcknowledged()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                }

            }

        }
        // False for a null or empty list, or when no purchased item holds a known id.
        return handled;
    }

    /**
     * Implemented by the screen. Both classes here call every method on the UI thread.
     */
    public interface BillingCallback {

        void onAlreadyPurchased();

        void onLifetimeSkuLoaded(SkuDetails skuDetails);

        /**
         * Called once per returned subscription detail, with its currency code.
         */
        void onPriceLoaded(String price);

        void onMonthlySkuLoaded(SkuDetails skuDetails);

        void onWeeklySkuLoaded(SkuDetails skuDetails);


        void onYearlySkuLoaded(SkuDetails skuDetails);

        void onPromotionSkuLoaded(SkuDetails skuDetails);

        /**
         * Can arrive several times per connection, once for each query path that completes.
         */
        void onPurchaseCheckDone();
    }
}
