/*
 * Loads the lifetime and subscription product details for display through PremiumBillingManager's
 * BillingCallback, and never acts on a purchase. It connects on construction. After a successful
 * setup, queryExistingPurchases runs purchase and history queries whose results serve only as
 * triggers for the detail requests. Each detail reaches the callback on the UI thread, while
 * onAlreadyPurchased and onPurchaseCheckDone are never called from here. Two separate chains lead
 * to each detail request, so the callback can receive the same SKUs twice.
 */
package com.dorratra.logocreator.design.logo.inAppPremium;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class SubscriptionSkuLoader  implements PurchasesUpdatedListener {
    public final AppCompatActivity activity;
    public BillingClient billingClient;
    public PremiumBillingManager.BillingCallback callback;



    /**
     * Building the client and starting the connection here means construction alone triggers the
     * detail loading.
     */
    public SubscriptionSkuLoader(AppCompatActivity activity, PremiumBillingManager.BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        if (!this.billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Code 0 is BillingResponseCode.OK; any other setup result loads nothing.
                    if (billingResult.getResponseCode() == 0) {
                        queryExistingPurchases();

                    }
                }

                // No reconnect is attempted after a disconnect.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }

    }

    /**
     * Same dispatch as in PremiumBillingManager: one price post, then one typed post per detail,
     * and ids outside the four known ones get only the price post.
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
                    activity.runOnUiThread(() -> notifyPromotionSku(skuDetails));
                }
            }
        }
    }

    /**
     * The result and purchases are ignored, so even a failed query still leads to the lifetime
     * detail request.
     */
    private void onInAppPurchasesQueried(BillingResult billingResult, List<Purchase> purchases) {

        queryLifetimeSku();
    }

    private void onSubsPurchasesQueried(BillingResult billingResult, List<Purchase> purchases) {

        querySubscriptionSkus();
    }

    /**
     * A successful history lookup leads to the subs purchase query; a failed one stops this chain.
     */
    private void onSubsReady(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        if (billingResult.getResponseCode() == 0) {
            if (isClientMissing()) return;
            billingClient.queryPurchasesAsync("subs", (result, purchases1) -> onSubsPurchasesQueried(result, purchases1));

        }
    }

    /**
     * Forwards only the lifetime id; a failed or empty result sends nothing.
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
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onLifetimeSkuLoaded(skuDetails);
        }
    }

    /**
     * Passes the currency code, not a formatted price, to onPriceLoaded.
     */
    private void notifyPriceLoaded(SkuDetails skuDetails) {
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onPriceLoaded(skuDetails.getPriceCurrencyCode());
        }
    }

    private void notifyMonthlySku(SkuDetails skuDetails) {
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onMonthlySkuLoaded(skuDetails);
        }
    }

    private void notifyWeeklySku(SkuDetails skuDetails) {
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onWeeklySkuLoaded(skuDetails);
        }
    }
    private void notifyYearlySku(SkuDetails skuDetails) {
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onYearlySkuLoaded(skuDetails);
        }
    }
    private void notifyPromotionSku(SkuDetails skuDetails) {
        PremiumBillingManager.BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onPromotionSkuLoaded(skuDetails);
        }
    }


    /**
     * Lifetime is queried as a one-time "inapp" product, apart from the subscriptions.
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
     * One request for all four subscription ids; callbacks follow the order of the returned list.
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
        // The code is read and discarded, so purchases completed through this client produce no
        // callback and are not acknowledged here.
        billingResult.getResponseCode();
    }

    // Loads purchase history and purchases, then requests the product details for display.
    public final void queryExistingPurchases() {
        if (isClientMissing()) return;
        // This chain and the two direct queries below run concurrently, and none of them inspects
        // the returned purchases.
        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult responseCode, List<PurchaseHistoryRecord> list) {
                if (responseCode.getResponseCode() == 0) {
                    if (isClientMissing()) return;
                    billingClient.queryPurchasesAsync("inapp", (result, purchases) -> requeryLifetime(result, purchases));
                    billingClient.queryPurchasesAsync("subs", (result, purchases) -> requerySubscriptions(result, purchases));
                }
            }

            // Reached for any result code, including failures.
            private void requeryLifetime(BillingResult result, List<Purchase> purchases) {
                queryLifetimeSku();
            }

            private void requerySubscriptions(BillingResult result, List<Purchase> purchases) {
                querySubscriptionSkus();
            }
        });
        billingClient.queryPurchasesAsync("inapp", (result, purchases) -> onInAppPurchasesQueried(result, purchases));
        billingClient.queryPurchaseHistoryAsync("subs", (result, records) -> onSubsReady(result, records));
    }




    /**
     * Every query method checks this first, so clearing the public client field stops further
     * requests.
     */
    public boolean isClientMissing() {
        return this.billingClient == null;
    }


}
