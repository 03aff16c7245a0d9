/*
 * Handles the close of the first-launch interstitial: it records launch stage 5 and opens the
 * onboarding intro screens with the same "activityPosition" extra the splash activity passes when
 * it opens onboarding without an ad.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import ad.AdManager;

import android.content.Intent;

import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;

public class OnboardingLauncher implements AdManager.OnAdClosedListener {

    private final UserSplashActivity activity;

    public OnboardingLauncher(UserSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(boolean clicked) {
        activity.prefs.setLaunchStage(5);
        Intent intent = new Intent(activity, OnBoardingIntroScreens.class);
        intent.putExtra("activityPosition", "splsh");
        activity.startActivity(intent);
    }
}
