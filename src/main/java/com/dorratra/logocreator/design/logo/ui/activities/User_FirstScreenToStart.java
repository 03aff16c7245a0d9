/*
 * Runs the first launch screen: it preloads ads, requests ad consent, then waits for a splash ad
 * or a timeout before it opens UserSplashActivity and finishes. Without network, consent is
 * skipped and the splash activity opens at once. The consent success and failure paths both reach
 * navigateToNextScreen, which an AtomicBoolean lets act only on its first call. Two main-thread
 * timers share splashPending, so whichever fires first opens the splash activity. Like the splash
 * activity, it stores billing prices and premium status in AppPrefs.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BillingManager;
import com.onesignal.OneSignal;

import ad.AdManager;

import consent.ConsentDebugSettings;
import consent.ConsentForm;
import consent.ConsentFormFactory;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.FormError;

import base.AppPrefs;
import base.BaseActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class User_FirstScreenToStart extends BaseActivity implements BillingManager.BillingListener {
    public AppPrefs prefs;
    public BillingManager billing;
    public ConsentInformation consentInformation;
    /**
     * Cleared by whichever delayed task opens the splash activity first, so the other task does
     * nothing.
     */
    public boolean splashPending = true;
    public AtomicBoolean navigationStarted = new AtomicBoolean(false);

    public boolean purchaseHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        prefs = new AppPrefs(this);
        billing = new BillingManager(this, this);
        initTracking(this);
        setContentView(R.layout.activity_first_screen_to_start);

        // Ad Manager Preload
        AdManager.getInstance().preloadAds();
        // Load app open ad
        UserAppClass.appOpenAdManager.loadAppOpenAd();

        // Offline, consent is not requested and the splash activity opens directly; finish takes
        // this screen off the back stack.
        if (isNetworkAvailable(this)) {
            requestConsent();
        } else {
            Intent intent = new Intent(this, UserSplashActivity.class);
            startActivity(intent);
            finish();
        }

        // Still runs in the offline branch, because finish only schedules the activity's
        // destruction.
        initOneSignal();
    }

    public void requestConsent() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(1)
                .addTestDeviceHashedId("FE34EB102F81E60C34AF96C76F96437B")
                .addTestDeviceHashedId("D39753C29299BD8085BCC8DFA1B402C7")
                .addTestDeviceHashedId("F49A57834BEE4E8194212621E21C5BAA")
                .addTestDeviceHashedId("9E94E6A89F1DC9BDDA366C48353A50C5")
                .addTestDeviceHashedId("E23509B96679CB9452067E0EEA93E647")
                .addTestDeviceHashedId("E9943478FFC4A076A57440949B0D846E")
                .addTestDeviceHashedId("A6C7271366D41E2740EEE25547F0A856")
                .build();

        // Marks the request as not tagged for users under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Kept in the field so the dismiss callback can log the consent status.
        consentInformation = ConsentFormFactory.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Navigation happens from the form's dismiss callback, whether or not a
                        // consent form was needed or could be loaded.
                        ConsentFormFactory.loadConsentForm(
                                User_FirstScreenToStart.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        Log.d("TAG", "onConsentFormDismissed: " + consentInformation.getConsentStatus());
                                        navigateToNextScreen();

                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // A failed consent update still continues the launch, so the app does not
                        // stop on this screen.
                        navigateToNextScreen();
                    }
                });

    }

    public final void navigateToNextScreen() {
        // getAndSet returns the old value: the first call sees false and goes on, and every later
        // call sees true and returns.
        if (navigationStarted.getAndSet(true))
            return;

        // Network is checked again because it may have dropped during the consent request.
        if (isNetworkAvailable(this)) {
            // Show app open ad
            if (prefs.shouldShowAppOpen()) {
                // The app open ad is handled apart from the splash ad; the timers below are posted
                // either way.
                UserAppClass.appOpenAdManager.showAppOpenAd(this);
            }

            if (prefs.shouldShowSplashAd()) {
                AdManager.getInstance().loadSplashAd(this,
                        new AdManager.OnSplashAdLoadedListener() {
                            @Override
                            public void onSplashAdLoaded(boolean loaded) {
                                // Stores the load result in a static AdManager field, whether or
                                // not the ad loaded.
                                AdManager.splashAdLoaded = loaded;
                                // One second after any load result, this opens the splash activity
                                // unless another task already has.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both delayed tasks run on the main looper, so checking
                                        // and clearing splashPending cannot interleave.
                                        if (splashPending) {
                                            splashPending = false;
                                            startActivity(
                                                    new Intent(User_FirstScreenToStart.this,
                                                            UserSplashActivity.class));
                                            finish();
                                        }
                                    }
                                }, 1000);

                                Log.d("TAG", "onSplashAdLoad: " + loaded);

                            }
                        });
            }
            // Fallback after 8 seconds
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Always posted. It opens the splash activity if the splash ad is skipped or
                    // gives no result in time. For example, with a load result at 3 s, the first
                    // task opens the splash activity at 4 s and this one finds splashPending false
                    // at 8 s.
                    if (splashPending) {
                        splashPending = false;
                        startActivity(
                                new Intent(User_FirstScreenToStart.this, UserSplashActivity.class));
                        finish();
                    }
                }
            }, 8000);

        } else {
            // Network was lost after consent, so the splash activity opens with no ad or timer.
            startActivity(new Intent(this, UserSplashActivity.class));
            finish();
        }
    }

    public final void initOneSignal() {
        // Sends verbose output to the log and shows no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    @Override
    public void onProductIdReceived(String productIds) {
        // Calls with no data, or made before prefs exists, are ignored.
        if (prefs != null && productIds != null) {
            prefs.setProductId(productIds);
        }
    }

    @Override
    public void onPremiumStatusChanged() {
        // Records the purchase so that onBillingUnavailable will not undo it in this activity.
        prefs.setPremium(true);
        purchaseHandled = true;
    }

    @Override
    public void onWeeklySkuDetails(SkuDetails skuDetails) {
        if (prefs != null && skuDetails != null) {
            prefs.setWeeklyPrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onMonthlySkuDetails(SkuDetails skuDetails) {
        if (prefs != null && skuDetails != null) {
            prefs.setMonthlyPrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onYearlySkuDetails(SkuDetails skuDetails) {
        if (prefs != null && skuDetails != null) {
            prefs.setYearlyPrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onLifetimeSkuDetails(SkuDetails skuDetails) {
        if (prefs != null && skuDetails != null) {
            prefs.setLifetimePrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onBillingUnavailable() {
        // Clears premium only when online and no purchase was reported in this activity.
        if (isNetworkAvailable(this) && !purchaseHandled) {
            prefs.setPremium(false);
        }
    }

}
