package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;

import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;

import app.ads.InterstitialAdManager;

public class HomeRedirectCallback implements InterstitialAdManager.ShowCallback {
    private final SplashScreen splashScreen;

    public HomeRedirectCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
    /**
     * Runs once the interstitial flow ends. It opens the intro whether or not an ad showed, and does not
     * finish SplashScreen.
     */
    @Override
    public void onFinished(boolean success) {
        splashScreen.userSettings.setAlternetClick(5);
        Intent intent = new Intent(splashScreen, OnBoardingIntroScreens.class);
        intent.putExtra("activityPosition", "splsh");
        splashScreen.startActivity(intent);
    }
}
