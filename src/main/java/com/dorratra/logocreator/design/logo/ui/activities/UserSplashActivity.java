/*
 * Shows the splash screen's start button and terms checkbox, and sends the user onward only once
 * the terms box is ticked. The route is chosen from AppPrefs flags held in the public prefs field,
 * which the two ad-close launchers also use. On a first launch an interstitial is shown and
 * navigation is handed to OnboardingLauncher or HomeOrPremiumLauncher; otherwise the next activity
 * starts at once. As a BillingListener it copies the product ids, prices and premium status that
 * its BillingManager reports into the same prefs.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BillingManager;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;

import ad.AdManager;

import base.AppPrefs;
import base.BaseActivity;

import messages.MessageUtils;

@SuppressLint("CustomSplashScreen")
public class UserSplashActivity extends BaseActivity implements BillingManager.BillingListener {
    /**
     * Public so the launcher classes can read and write the same preferences when an ad closes. It
     * is null until onCreate runs, which is why most billing callbacks check it.
     */
    public AppPrefs prefs;
    /**
     * Static, so it holds the latest pause or resume of any instance of this activity, not just
     * the current one.
     */
    public static Boolean paused = false;
    public static int retryCount = 0;
    public static int launchStage = 1;
    public static int sessionCount = 1;
    public TextView startButton;
    public CheckBox termsCheckBox;

    /**
     * Set once a purchase is reported, so a later billing-unavailable callback in this activity
     * cannot reset premium to false.
     */
    public boolean purchaseHandled = false;
    public BillingManager billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_activity_splash);

        prefs = new AppPrefs(this);
        // The activity passes itself as listener, so the billing callbacks below write into prefs,
        // which has to be created first.
        billing = new BillingManager(this, this);
        initTracking(this);
        
        startButton = findViewById(R.id.imgStart);
        termsCheckBox = findViewById(R.id.custom_checkbox);

        startButton.setOnClickListener(v -> onStartClicked(v));

        View termsBtn = findViewById(R.id.temrsBtn);
        termsBtn.setOnClickListener(v -> onTermsClicked(v));
    }
    
    /**
     * Stage 5 is stored before any check, so it is saved even when the box is unticked and only a
     * message appears. The ticked cases are tried in order: onboarding not done, then onboarding
     * done but setup incomplete, then setup complete.
     */
    private void onStartClicked(View v) {
        prefs.setLaunchStage(5);
        
        if (termsCheckBox.isChecked() && !prefs.isOnboardingDone()) {
            // Not done onboarding - go to onboarding
            if (prefs.isFirstLaunch()) {
                // On a first launch the splash ad, onboarding, tour and premium-prompt flags are
                // turned off before the interstitial is requested.
                prefs.setShowSplashAd(false);
                prefs.setShowOnboarding(false);
                prefs.setShowTour(false);
                prefs.setShowPremiumPrompt(false);
                prefs.setLaunchStage(5);

                // Nothing is started here; OnboardingLauncher opens onboarding when the ad closes.
                AdManager.getInstance().showInterstitial(
                    this,
                    new OnboardingLauncher(this)
                );
            } else {
                // Later launches skip the ad and open onboarding directly.
                Intent intent = new Intent(this, OnBoardingIntroScreens.class);
                intent.putExtra("activityPosition", "splsh");
                startActivity(intent);
            }
        } else if (termsCheckBox.isChecked() && prefs.isOnboardingDone() && !prefs.isSetupComplete()) {
        // Done onboarding but not setup - go to home page
            if (prefs.isFirstLaunch()) {
                prefs.setShowSplashAd(false);
                prefs.setShowOnboarding(false);
                prefs.setShowTour(false);
                prefs.setShowPremiumPrompt(false);
                prefs.setLaunchStage(5);

                // Unlike the non-first-launch branch below, which always goes home,
                // HomeOrPremiumLauncher may open a premium screen.
                AdManager.getInstance().showInterstitial(
                    this,
                    new HomeOrPremiumLauncher(this)
                );
            } else {
                Intent intent = new Intent(this, UserHomePage.class);
                startActivity(intent);
            }
        } else {
            // Also reached with the box unticked. Only a ticked box with setup complete opens
            // home; every other case shows the terms message.
            if (termsCheckBox.isChecked() && prefs.isSetupComplete()) {
                // Done setup - go to home page
                Intent intent = new Intent(this, UserHomePage.class);
                startActivity(intent);
            } else {
                // Show terms agreement toast
                MessageUtils.showMessage(this, getString(R.string.please_check_the_term_and_privacy_policy));
            }
            // Logs the onboarding, setup and checkbox values, joined without separators, on every
            // click that reaches this branch.
            Log.d("UserSplashActivity", "onCreate: dfdfdf  " + prefs.isOnboardingDone() + prefs.isSetupComplete() + termsCheckBox.isChecked());
        }
    }
    
    /**
     * resolveActivity makes sure some app can handle the view intent before it is started, since
     * startActivity with no handler throws ActivityNotFoundException; otherwise a toast is shown.
     */
    private void onTermsClicked(View v) {
        // Open privacy policy
        String url = "https://privacy-policy.example/";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "Privacy Policy is not found!", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Does not call super, so back does nothing here and the user leaves only through the start
     * button.
     */
    @Override
    public void onBackPressed() {
        // Disable back button
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }
    
    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        // Makes the start button clickable and enabled each time the activity stops, for example
        // when a launched screen covers it.
        startButton.setClickable(true);
        startButton.setEnabled(true);
        super.onStop();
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
        // Sets purchaseHandled so that onBillingUnavailable keeps the premium status.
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
        // Premium is cleared only when the network is up and no purchase was reported here;
        // offline, the stored value is kept.
        if (isNetworkAvailable(this) && !purchaseHandled) {
            prefs.setPremium(false);
        }
    }
}
