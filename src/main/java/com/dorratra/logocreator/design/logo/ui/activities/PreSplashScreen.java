/*
 * First launch screen. It refreshes ad consent through Google's User Messaging Platform, preloads
 * app-open and interstitial ads when consent and network allow, and then hands off to
 * SplashScreen. Control runs from onCreate to initConsentAndAds, then to the form dismissal and on
 * to launchNextScreen. Each offline or failed-consent path opens SplashScreen directly.
 * launchNextScreen races a timer started when the interstitial load finishes against an 8-second
 * fallback timer, and canNavigate lets only the first one navigate. PremiumBillingManager
 * callbacks record the purchase state and store prices in AppPreferences.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.PremiumBillingManager;

import app.ads.InterstitialAdManager;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreSplashScreen extends PremiumActivity implements PremiumBillingManager.BillingCallback {

    public AppPreferences userSettings;
    public ConsentInformation consentInformation;
    /**
     * getAndSet in launchNextScreen lets the ad loading and both timers start at most once, even
     * if it is called again.
     */
    public AtomicBoolean navigationStarted = new AtomicBoolean(false);
    public PremiumBillingManager billingHelper;
    /**
     * Set by onAlreadyPurchased so that onPurchaseCheckDone does not clear the purchase flag.
     * Whichever callback arrives first, the stored result ends up purchased.
     */
    public boolean billingPending = false;

    /**
     * Both timers run on the main looper, so there is no race: the first timer to fire sets this
     * false and navigates, and the later one does nothing.
     */
    public boolean canNavigate = true;

    public boolean isActive = true;

    /**
     * Fetches the current FCM token and only logs it. A failed task is ignored.
     */
    public final void initFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                Log.d("TAG", "onComplete_toker id : " + token);
            }
        });
    }

    /**
     * Consent is refreshed on every launch. Ads are loaded on the way to the next screen only after
     * the form is dismissed and canRequestAds is true. If the update fails or ads are not allowed,
     * the next screen opens without them.
     */
    public void initConsentAndAds() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("FE34EB102F81E60C34AF96C76F96437B")
                .addTestDeviceHashedId("D39753C29299BD8085BCC8DFA1B402C7")
                .addTestDeviceHashedId("F49A57834BEE4E8194212621E21C5BAA")
                .addTestDeviceHashedId("9E94E6A89F1DC9BDDA366C48353A50C5")
                .addTestDeviceHashedId("E23509B96679CB9452067E0EEA93E647")
                .addTestDeviceHashedId("E9943478FFC4A076A57440949B0D846E")
                .addTestDeviceHashedId("A6C7271366D41E2740EEE25547F0A856")
                .build();
        // Declares the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // If no form is required, the dismissal listener is called right away
                        // without showing anything, so both cases reach the same branch below.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                PreSplashScreen.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        Log.d("TAG", "onConsentFormDismissed: " + consentInformation.getConsentStatus());
                                        // canRequestAds is true once consent is obtained or is not
                                        // required in the user's region.
                                        boolean consentSuccess = consentInformation.canRequestAds();
                                        if (consentSuccess && isActive) {
                                            launchNextScreen();
                                        } else if (isActive) {
                                            // Ads may not be requested: go straight on without
                                            // them, as offline.
                                            startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                                            finish();
                                        }
                                    }
                                });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // Consent is unknown, so no ads are loaded; go straight on, as offline.
                        startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                        finish();
                    }
                });
    }

    /**
     * Online, it optionally starts an app-open ad load, optionally starts an interstitial load,
     * and arms the 8-second fallback. Offline, it opens SplashScreen at once.
     */
    public final void launchNextScreen() {
        if (!navigationStarted.getAndSet(true)) {
            if (isNetworkAvailable(this)) {
                try {
                    // The app-open ad loads only when that preference is on and the
                    // application-level holder exists.
                    if (userSettings.isThisAppOpen()) {
                        if (UserAppClass.openAdsClass != null) {
                            UserAppClass.openAdsClass.loadAd(this);
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                try {
                    if (userSettings.isAllAppInterstialAdOnOff()) {
                        // Records in the static InterstitialAdManager.isAdShowing whether the load
                        // succeeded, then navigates 1.5 s later. For example, a load that finishes
                        // at 2 s navigates at 3.5 s, and the 8 s timer then finds canNavigate
                        // false. A load that finishes at 7 s would navigate at 8.5 s, so the
                        // fallback wins instead.
                        InterstitialAdManager.getInstance().load(this, new InterstitialAdManager.LoadCallback() {
                            @Override
                            public void onFinished(boolean success) {
                                InterstitialAdManager.isAdShowing = success;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (canNavigate) {
                                            canNavigate = false;
                                            startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                                            finish();
                                        }
                                    }
                                }, 1500L);
                                Log.d("TAG", "onSplashAdLoad: " + success);
                            }
                        });
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Armed whether or not interstitials are enabled. With them off, this is the only
                // navigation path, so the screen waits the full 8 seconds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canNavigate) {
                            canNavigate = false;
                            startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                            finish();
                        }
                    }
                }, 8000);

            } else {
                startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Turns on the static cache flag in DraftImageUtils for the rest of the process.
        DraftImageUtils.cacheEnabled = true;

        userSettings = new AppPreferences(this);

        // The billing manager reports back through the BillingCallback overrides below.
        // userSettings is assigned just before this, so those callbacks find it set.
        billingHelper = new PremiumBillingManager(PreSplashScreen.this, this);
        initRemoteConfig(PreSplashScreen.this);

        setContentView(R.layout.activity_first_screen_to_start);
        // Drops any interstitial or app-open ad left from an earlier launch, so each run begins
        // with none loaded.
        InterstitialAdManager.getInstance().reset();
        UserAppClass.openAdsClass.clearAd();


        try {
            // When offline, consent is not requested at all and SplashScreen opens immediately.
            if (isNetworkAvailable(this)) {
                initConsentAndAds();
            } else {
                startActivity(new Intent(PreSplashScreen.this, SplashScreen.class));
                finish();
            }
        } catch (Exception ignored) {
        }

        initFirebaseToken();
    }

    /**
     * Back is ignored, so the user cannot leave during the handoff.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The purchase flag is reset only when online and no purchase was reported. Offline, the
     * stored flag is kept as it is.
     */
    @Override
    public void onPurchaseCheckDone() {
        if (isNetworkAvailable(this) && !billingPending) {
            userSettings.setInAppPurchase(false);
        }
    }

    @Override
    public void onAlreadyPurchased() {
        userSettings.setInAppPurchase(true);
        billingPending = true;
    }

    /**
     * Each SKU callback copies the formatted price into AppPreferences. Null details leave the
     * stored value unchanged.
     */
    @Override
    public void onLifetimeSkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setLifTime(skuDetails.getPrice());
        }
    }

    @Override
    public void onYearlySkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setYearPrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onMonthlySkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setMonthPrice(skuDetails.getPrice());
        }
    }

    /**
     * Stores the code passed by the billing manager through setGetCode. A null code is ignored.
     */
    @Override
    public void onPriceLoaded(String code) {
        if (userSettings != null && code != null) {
            userSettings.setGetCode(code);
        }
    }

    @Override
    public void onWeeklySkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setWeekPrice(skuDetails.getPrice());
        }
    }

    @Override
    public void onPromotionSkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setPromotionYearly(skuDetails.getPrice());
        }
    }

}
