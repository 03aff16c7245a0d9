/*
 * Chooses the next screen after the splash interstitial, or in its place, for a user who has seen
 * the intro but not bought premium. Online with the splash-premium setting on, it opens a premium
 * screen; otherwise it opens UserHomePage. SplashScreen is never finished here.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;

import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;

import app.ads.InterstitialAdManager;
import utils.NetworkUtils;

public class PremiumRedirectCallback implements InterstitialAdManager.ShowCallback {
    private final SplashScreen splashScreen;

    public PremiumRedirectCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFinished(boolean success) {
        // The alternate-click counter is set back to 5 only when an ad was actually shown.
        if(success){
            splashScreen.userSettings.setAlternetClick(5);
        }
        if (splashScreen.userSettings.isSplashPremiumOn()) {
            Intent intent;
            // The remote-config flag chooses the white or the black premium screen. Both receive
            // "nextActivity" = "splash", and both fall back to the home page when offline.
            if (splashScreen.userSettings.isPremiumRemoteConfigWhiteToBlack()) {
                if (!NetworkUtils.isNetworkAvailable(splashScreen)) {
                    intent = new Intent(splashScreen, UserHomePage.class);
                } else {
                    intent = new Intent(splashScreen, WhitePrimumScreen.class);
                    intent.putExtra("nextActivity", "splash");
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable(splashScreen)) {
                    intent = new Intent(splashScreen, UserHomePage.class);
                } else {
                    intent = new Intent(splashScreen, BlackPrimumScreen.class);
                    intent.putExtra("nextActivity", "splash");
                }
            }
            splashScreen.startActivity(intent);
        }else{
            Intent intent = new Intent(splashScreen, UserHomePage.class);
            splashScreen.startActivity(intent);
        }
    }
}
