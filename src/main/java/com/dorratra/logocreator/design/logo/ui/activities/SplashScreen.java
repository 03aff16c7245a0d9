/*
 * Start screen, where the user must tick the terms checkbox before going on. The start button
 * routes by three flags: whether terms are ticked, whether the intro was seen, and whether premium
 * was bought. It sends the user to the onboarding intro, to PremiumRedirectCallback (after an
 * interstitial when splash ads are on), or straight to UserHomePage. The screen also opens the
 * privacy policy, receives PremiumBillingManager callbacks that store purchase state and prices,
 * and keeps public static pause and counter fields.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.PremiumBillingManager;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;

import app.ads.InterstitialAdManager;
import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends PremiumActivity implements PremiumBillingManager.BillingCallback {
    public AppPreferences userSettings;
    public TextView startButton;
    public CheckBox termsCheckBox;
    public PremiumBillingManager billingHelper;
    public boolean premiumChecked = false;

    public static int splashStage = 1;
    /**
     * Public and static, so any class can read whether this screen is in the background. onPause
     * and onResume keep it current.
     */
    public static Boolean isPaused = false;
    public static int launchCount = 0;
    public static int sessionCount = 1;

    /**
     * Routing: terms unchecked shows a toast. Intro not seen goes to the intro. Intro seen and not
     * purchased goes through the premium callback. Purchased goes home directly.
     */
    private void onStartClicked(View v) {
        userSettings.setAlternetClick(5);

        // Case one: terms are ticked and the intro was not yet seen.
        if (termsCheckBox.isChecked() && !userSettings.isIntroPrf()) {
            if (userSettings.isShowSplashAd()) {
                // The four period purchase flags are cleared whenever the splash-ad path is taken,
                // in this branch and in the one below.
                userSettings.setWeekPurchase(false);
                userSettings.setPurchaseLife(false);
                userSettings.setPurchaseMonth(false);
                userSettings.setPurchaseYear(false);
                userSettings.setAlternetClick(5);

                // HomeRedirectCallback opens the intro once the ad flow ends, whether or not an ad
                // was shown.
                InterstitialAdManager.getInstance().showInterstitialOnClick(this, new HomeRedirectCallback(this));
            } else {
                // The intro reads this extra and marks itself seen. HomeRedirectCallback sends the
                // same.
                Intent intent = new Intent(SplashScreen.this, OnBoardingIntroScreens.class);
                intent.putExtra("activityPosition", "splsh");
                startActivity(intent);
            }

        } else if (termsCheckBox.isChecked() && userSettings.isIntroPrf() && !userSettings.isInAppPurchase()) {

            // Case two: terms are ticked, the intro was seen, and nothing was purchased.
            if (userSettings.isShowSplashAd()) {

                userSettings.setWeekPurchase(false);
                userSettings.setPurchaseLife(false);
                userSettings.setPurchaseMonth(false);
                userSettings.setPurchaseYear(false);
                userSettings.setAlternetClick(5);
                InterstitialAdManager.getInstance().showInterstitialOnClick(this, new PremiumRedirectCallback(this));

            } else {
                // Without the ad, the same redirect as after it: a premium screen or home.
                new PremiumRedirectCallback(this).onFinished(false);
            }

        } else {
            // Purchasers with terms ticked go home with no ad. Any click with terms unticked only
            // shows the reminder.
            if (termsCheckBox.isChecked() && userSettings.isInAppPurchase()) {
                startActivity(new Intent(SplashScreen.this, UserHomePage.class));
            } else {
                DraftImageUtils.showThrottledToast(this, getString(R.string.please_check_the_term_and_privacy_policy));
            }
            Log.d("UserSplashActivity", "onCreate: dfdfdf  "+userSettings.isIntroPrf()+userSettings.isInAppPurchase()+termsCheckBox.isChecked());
        }
    }
    private void openPrivacyPolicy(View v) {
        String url = "https://privacy-policy.example/";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app can view the URL, so the toast
        // replaces the launch, which would otherwise fail.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "Privacy Policy is not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Same rule as in PreSplashScreen: a purchase reported by onAlreadyPurchased is never
     * overwritten, and offline the stored flag is kept.
     */
    @Override
    public void onPurchaseCheckDone() {
        if (isNetworkAvailable(this) && !premiumChecked) {
            userSettings.setInAppPurchase(false);
        }
    }

    @Override
    public void onAlreadyPurchased() {
        userSettings.setInAppPurchase(true);
        premiumChecked = true;
    }

    /**
     * The price and SKU callbacks store each value in AppPreferences. Null input leaves the stored
     * value unchanged.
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
    public void onMonthlySkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setMonthPrice(skuDetails.getPrice());
        }
    }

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
    public void onPromotionSkuLoaded(SkuDetails skuDetails) {
        if (userSettings != null && skuDetails != null) {
            userSettings.setPromotionYearly(skuDetails.getPrice());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_activity_splash);
        userSettings = new AppPreferences(this);
        // Billing results come back through the overrides above. userSettings is set on the line
        // before, so they find it ready.
        billingHelper = new PremiumBillingManager(SplashScreen.this, this);

        Animation pulseAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        // Turns on the static debug flag in DraftImageUtils for the process.
        DraftImageUtils.debugEnabled = true;

        initRemoteConfig(SplashScreen.this);
        startButton = findViewById(R.id.imgStart);
        startButton.startAnimation(pulseAnim);
        termsCheckBox = findViewById(R.id.custom_checkbox);

        // Clicks are routed to onStartClicked and, for the terms button, to openPrivacyPolicy.
        startButton.setOnClickListener(this::onStartClicked);

        findViewById(R.id.temrsBtn).setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        // The start button is made clickable and enabled again each time the screen leaves view.
        startButton.setClickable(true);
        startButton.setEnabled(true);
        super.onStop();
    }

}
