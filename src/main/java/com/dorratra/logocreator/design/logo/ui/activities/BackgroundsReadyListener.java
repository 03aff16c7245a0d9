/*
 * Runs after an interstitial ad finishes showing, then opens the background images screen through
 * the activity's result launcher, handing it the activity's background image list.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import android.content.Intent;

import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserBackgroundImagesActivity;

import app.ads.InterstitialAdManager;

public class BackgroundsReadyListener implements InterstitialAdManager.ShowCallback {

    private final UserCreateLogoActivity activity;

    public BackgroundsReadyListener(UserCreateLogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(boolean success) {
        // Only a successful show resets the backgrounds panel to its first item.
        if (success) {
            activity.backgroundsPanel.scrollToPosition(0);
        }

        // With no list nothing is launched; otherwise the list is sent as a parcelable array list
        // extra.
        if (UserCreateLogoActivity.getBackgroundImages(activity) != null) {
            Intent intent = new Intent(UserCreateLogoActivity.getActivityContext(activity), UserBackgroundImagesActivity.class);
            intent.putParcelableArrayListExtra("backgroundsimageslist", UserCreateLogoActivity.getBackgroundImages(activity));
            UserCreateLogoActivity.getBackgroundImagesLauncher(activity).launch(intent);
        }
    }
}
