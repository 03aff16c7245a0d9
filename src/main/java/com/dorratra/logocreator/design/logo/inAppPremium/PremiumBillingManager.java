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

import billing.AcknowledgePurchaseParams;
import billing.BillingClient;
import billing.BillingClientStateListener;
import billing.PurchaseHistoryResponseListener;
import billing.PurchasesUpdatedListener;

public class PremiumBillingManager implements PurchasesUpdatedListener {
    public final AppCompatActivity activity;
    public BillingClient billingClient;
    public BillingCallback callback;


    public PremiumBillingManager(AppCompatActivity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.billingClient = BillingClient.d(activity).b().c(this).a();
        if (!this.billingClient.b()) {
            billingClient.h(new BillingClientStateListener() {
                @Override
                public void a(BillingResult billingResult) {
                    if (billingResult.b() == 0) {
                        restorePurchases();

                    }
                }

                @Override
                public void b() {
                }
            });
        }

    }

    private void notifyAlreadyPurchased() {
        BillingCallback callback = this.callback;
        if (callback != null) {
            callback.onAlreadyPurchased();
        }
    }


    private void onInAppPurchasesChecked(BillingResult result, List<Purchase> purchases) {
        if (result.b() != 0 || !handlePurchases(purchases)) {

            postPurchaseCheckDone();
            queryLifetimeSku();
        }
    }


    private void onSubsPurchasesChecked(BillingResult result, List<Purchase> purchases) {
        if (result.b() != 0 || !handlePurchases(purchases)) {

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

    private void onSubsPurchasesLoaded(BillingResult result, List<PurchaseHistoryRecord> records) {
        if (result.b() == 0) {
            if (isClientMissing()) {
                return;
            }
            billingClient.f("subs", (result1, purchases1) -> onSubsPurchasesChecked(result1, purchases1));
        }
    }

    private void dispatchLifetimeSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.b() == 0 &&
                skuDetailsList != null && skuDetailsList.size() > 0) {
            for (final SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails != null && skuDetails.c().equals("lmp_lifetime_package_id")) {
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
            callback.onPriceLoaded(skuDetails.b());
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

    private void dispatchSubscriptionDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.b() == 0 &&
                skuDetailsList != null && skuDetailsList.size() > 0) {
            for (final SkuDetails skuDetails : skuDetailsList) {
                activity.runOnUiThread(() -> notifyPriceLoaded(skuDetails));
                if (skuDetails != null && skuDetails.c().equals("lmp_monthly_package_id")) {
                    activity.runOnUiThread(() -> notifyMonthlySku(skuDetails));
                } else if (skuDetails != null && skuDetails.c().equals("lmp_weekly_package_id")) {
                    activity.runOnUiThread(() -> notifyWeeklySku(skuDetails));
                } else if (skuDetails != null && skuDetails.c().equals("lmp_yearly_package_id")) {
                    activity.runOnUiThread(() -> notifyYearlySku(skuDetails));
                } else if (skuDetails != null && skuDetails.c().equals("lmp_promotion_package_id")) {
                    Log.d("TAG", "queryProductSkuForPurchase promotion: " + "abc");
                    activity.runOnUiThread(() -> notifyPromotionSku(skuDetails));
                }
            }
        }
    }

    private void onPurchaseAcknowledged(BillingResult billingResult) {
        if (billingResult.b() == 0) {
            postAlreadyPurchased();
            try {
                Bundle bundle = new Bundle();
                bundle.putString("purchased", "Ads_Removed");
                FirebaseAnalytics.getInstance(this.activity)
                        .a("App_Purchased", bundle);
            } catch (Exception ignored) {
            }
        }
    }


    public final void queryLifetimeSku() {
        if (isClientMissing()) return;
        List<String> skuList = new ArrayList<>();
        skuList.add("lmp_lifetime_package_id");
        SkuDetailsParams.Builder params = SkuDetailsParams.c();
        params.b(skuList).c("inapp");
        billingClient.g(params.a(), (result, skuDetails) -> dispatchLifetimeSkuDetails(result, skuDetails));
    }

    public void querySubscriptionSkus() {
        if (isClientMissing()) return;
        List<String> skuList = new ArrayList<>();
        skuList.add("lmp_weekly_package_id");
        skuList.add("lmp_monthly_package_id");
        skuList.add("lmp_yearly_package_id");
        skuList.add("lmp_promotion_package_id");
        SkuDetailsParams.Builder params = SkuDetailsParams.c();
        params.b(skuList).c("subs");
        billingClient.g(params.a(), (result, skuDetails) -> dispatchSubscriptionDetails(result, skuDetails));
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            handlePurchases(purchases);
        }
    }

    public void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.b()
                        .b(purchase.c())
                        .a();
        if (isClientMissing()) return;
        billingClient.a(
                acknowledgePurchaseParams,
                this::onPurchaseAcknowledged
        );
    }

    public final void postAlreadyPurchased() {
        activity.runOnUiThread(() -> notifyAlreadyPurchased());
    }

    // Checks existing purchases first; product details are only loaded when nothing was bought.
    public final void restorePurchases() {
        if (isClientMissing()) return;
        billingClient.e("subs", new PurchaseHistoryResponseListener() {
            @Override
            public void a(BillingResult responseCode, List<PurchaseHistoryRecord> list) {
                if (responseCode.b() == 0) {
                    if (isClientMissing()) return;
                    billingClient.f("inapp", (result, purchases) -> checkInApp(result, purchases));
                    billingClient.f("subs", (result, purchases) -> checkSubs(result, purchases));
                }
            }

            private void checkInApp(BillingResult result, List<Purchase> purchases) {
                if (result.b() == 0) {
                    handlePurchases(purchases);
                }
                postPurchaseCheckDone();
                queryLifetimeSku();
            }


            private void checkSubs(BillingResult result, List<Purchase> purchases) {
                if (result.b() == 0) {
                    handlePurchases(purchases);
                }
                postPurchaseCheckDone();
                querySubscriptionSkus();

            }
        });
        billingClient.f("inapp", (result, purchases) -> onInAppPurchasesChecked(result, purchases));
        billingClient.e("subs", (result, records) -> onSubsPurchasesLoaded(result, records));
    }

    public final void postPurchaseCheckDone() {
        activity.runOnUiThread(() -> notifyPurchaseCheckDone());
    }

    public boolean isClientMissing() {
        return this.billingClient == null;
    }

    // Returns true for the first purchased product found, acknowledging it if still needed.
    public final boolean handlePurchases(List<Purchase> purchases) {
        boolean handled = false;
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase.b() == 1
                        && purchase.e().contains("lmp_lifetime_package_id")) {

                    if (purchase.f()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.b() == 1
                        && purchase.e().contains("lmp_monthly_package_id")) {

                    if (purchase.f()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.b() == 1
                        && purchase.e().contains("lmp_weekly_package_id")) {

                    if (purchase.f()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.b() == 1
                        && purchase.e().contains("lmp_yearly_package_id")) {

                    if (purchase.f()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                } else if (purchase.b() == 1
                        && purchase.e().contains("lmp_promotion_package_id")) {

                    if (purchase.f()) {
                        postAlreadyPurchased();

                    } else {
                        acknowledgePurchase(purchase);
                    }

                    handled = true;
                    break;
                }

            }

        }
        return handled;
    }

    public interface BillingCallback {

        void onAlreadyPurchased();

        void onLifetimeSkuLoaded(SkuDetails skuDetails);

        void onPriceLoaded(String price);

        void onMonthlySkuLoaded(SkuDetails skuDetails);

        void onWeeklySkuLoaded(SkuDetails skuDetails);


        void onYearlySkuLoaded(SkuDetails skuDetails);

        void onPromotionSkuLoaded(SkuDetails skuDetails);

        void onPurchaseCheckDone();
    }
}
