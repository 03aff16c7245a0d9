/*
 * Chooses where the app goes once an interstitial ad shown from the splash activity closes,
 * reading flags through that activity's public prefs. A click on the ad records launch stage 5.
 * Then the premium flag, the white-variant flag and the system dark-mode check choose between the
 * home page and one of two premium screens, and the chosen screen is started from the splash
 * activity.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import ad.AdManager;

import android.content.Intent;

import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;

import theme.ThemeUtils;

public class HomeOrPremiumLauncher implements AdManager.OnAdClosedListener {

    private final UserSplashActivity activity;

    public HomeOrPremiumLauncher(UserSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(boolean clicked) {
        if (clicked) {
            activity.prefs.setLaunchStage(5);
        }

        Intent intent;

        // In both variant branches the premium screen opens only in dark mode. Light mode goes to
        // the home page, as it does when premium is off.
        if (activity.prefs.shouldShowPremium()) {
            if (activity.prefs.isWhiteVariant()) {
                if (!ThemeUtils.isDarkMode(activity)) {
                    intent = new Intent(activity, UserHomePage.class);
                } else {
                    intent = new Intent(activity, WhitePrimumScreen.class);
                    intent.putExtra("nextActivity", "splash");
                }
            } else {
                if (!ThemeUtils.isDarkMode(activity)) {
                    intent = new Intent(activity, UserHomePage.class);
                } else {
                    intent = new Intent(activity, BlackPrimumScreen.class);
                    intent.putExtra("nextActivity", "splash");
                }
            }
        } else {
            intent = new Intent(activity, UserHomePage.class);
        }

        activity.startActivity(intent);
    }
}
