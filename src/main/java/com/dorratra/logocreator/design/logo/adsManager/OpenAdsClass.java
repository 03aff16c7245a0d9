/*
 * Manages one Google Mobile Ads app-open ad for the whole application. The constructor registers
 * for activity callbacks, which keep currentActivity up to date, and for process lifecycle events,
 * which arrive through the generated adapter as onMoveToForeground. loadAd fetches a single ad,
 * limited by the app-open setting and a cap on load attempts, and an ad older than four hours
 * counts as unavailable. When the process starts, and the gates pass, a full-screen loading dialog
 * is shown if an ad is ready, and one second later showAdIfEligible either shows the ad or just
 * takes the dialog down. Static flags from InterstitialAdManager and RewardedAdManager gate
 * showing, and after any show or show failure the ad is dropped and the next load begins.
 */
package com.dorratra.logocreator.design.logo.adsManager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.PreSplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserAppClass;

import app.prefs.AppPreferences;

import app.rewarded.RewardedAdManager;

import app.ads.InterstitialAdManager;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class OpenAdsClass implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public UserAppClass app;
    public AppPreferences adConfig;
    /**
     * Epoch milliseconds of the last successful load; isAdAvailable checks for a null ad first, so
     * the initial 0 never makes a missing ad look fresh.
     */
    public long adLoadedAt = 0;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;


    /**
     * Static and set to true each time a shown ad is dismissed.
     */
    public static boolean adSuppressed;
    public boolean isLoading = false;
    public boolean isShowing = false;

    public Dialog loadingDialog;
    /**
     * Counts load requests started, including failed ones; only clearAd resets it.
     */
    public int loadAttempts = 0;
    public Handler handler;
    public Runnable showAdRunnable;

    /**
     * Registering both listeners here means one instance serves every activity and every
     * foreground transition.
     */
    public OpenAdsClass(UserAppClass app) {
        this.app = app;
        this.adConfig = new AppPreferences(app);
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Resets the attempt counter as well as dropping the ad, so loading can start again after the
     * cap was reached.
     */
    public void clearAd() {
        loadAttempts = 0;
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    public void loadAd(Context context) {
        // Skips when a load is in flight, a fresh ad is already held, or app-open ads are switched
        // off in the preferences.
        if (isLoading || isAdAvailable() || !adConfig.isThisAppOpen()) {
            return;
        }

        // With a cap of 2, the third and later calls return here until clearAd runs.
        if(loadAttempts >= adConfig.getOpenTotalAddShow()) {
            return;
        }
        isLoading = true;
        // Counted as soon as a request is started, before its outcome is known.
        loadAttempts++;
        if (context != null) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    context.getResources().getString(R.string.admob_open_ad_id),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // Starts the four-hour freshness window used by isAdAvailable.
                            adLoadedAt = new Date().getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure only clears isLoading; appOpenAd stays null, so a later
                            // loadAd may retry until the cap is reached.
                            isLoading = false;
                        }
                    }
            );
        }
    }

    public final void showAdIfEligible(Activity activity) {
        // The overlay shown on the way to the foreground comes down once the ad is done, or at once
        // when the ad is not eligible any more.
        AdCallback dismissOverlay = new AdCallback() {
            @Override
            public void onComplete() {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The ad is attempted only when adState is 0, the activity is neither splash screen,
        // app-open is enabled, there is no in-app purchase and no rewarded ad is showing; every
        // other case goes straight to removing the overlay.
        if (InterstitialAdManager.adState == 0) {
            if (!(activity instanceof PreSplashScreen) && !(activity instanceof SplashScreen) && adConfig.isThisAppOpen() && !adConfig.isInAppPurchase() && !RewardedAdManager.isAdShowing) {
                showAd(activity, dismissOverlay);
                return;
            }
        }
        dismissOverlay.onComplete();
    }

    /**
     * Needs both a loaded ad and a load less than four hours old.
     */
    public final boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh(4);
    }

    /**
     * With hours 4 the limit is 14,400,000 ms, so an ad loaded five hours ago (18,000,000 ms) is
     * stale.
     */
    public final boolean isAdFresh(long hours) {
        long dateDifference = new Date().getTime() - this.adLoadedAt;
        // hours converted to milliseconds
        return dateDifference < hours * 3600000L;
    }


    /**
     * Returns without running the callback while an ad is already showing or when adState is 1.
     */
    public void showAd(final Activity activity, final AdCallback callback) {
        if (isShowing) {
            return;
        }
        if (InterstitialAdManager.adState == 1) {
            return;
        }

        // With no usable ad the overlay is released first, then a load starts so an ad may be
        // ready next time.
        if (!isAdAvailable()) {
            callback.onComplete();
            loadAd(activity);
            return;
        }

        // Both the dismiss and the failure callbacks clear the ad and isShowing, run the callback, then start the next load,
        // so a shown ad is never reused.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad and isShowing here lets a new load and a new show
                        // happen.
                        appOpenAd = null;
                        isShowing = false;
                        adSuppressed = true;
                        adConfig.setAlternetClick(0);
                        InterstitialAdManager.isAdLoading = false;

                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }

                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callback.onComplete();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        // The failure path, unlike dismissal, leaves adSuppressed and the alternet
                        // click count unchanged.
                        appOpenAd = null;
                        isShowing = false;

                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        callback.onComplete();
                        loadAd(activity);
                    }
                }
        );
        this.adConfig.setAlternetClick(0);
        // Set before show so that onActivityStarted for the ad's own screen does not replace
        // currentActivity.
        isShowing = true;
        Log.d("TAG", "showAdIfAvailable: ads is showads is showads is showads is showads is showads is show");
        appOpenAd.show(activity);
    }

    public interface AdCallback {
        void onComplete();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * While an ad is on screen the tracked activity stays the app's activity, the one to show on
     * and attach dialogs to.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Drops the reference only when the destroyed activity is the one being tracked.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Called through the lifecycle adapter when the whole process moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        try {
            if (adConfig == null || InterstitialAdManager.adState != 0) {
                return;
            }
            // Proceeds only for a non-splash activity, with app-open ads enabled, no in-app
            // purchase, no rewarded ad showing and InterstitialAdManager.isAdShowing true.
            if (currentActivity instanceof PreSplashScreen || currentActivity instanceof SplashScreen || !adConfig.isThisAppOpen() || adConfig.isInAppPurchase() || RewardedAdManager.isAdShowing || !InterstitialAdManager.isAdShowing) {
                return;
            }

            try {
                // The overlay appears only when an ad is ready; without one the delayed call still
                // runs and, through showAd, starts a load.
                if (isAdAvailable()) {
                    if (loadingDialog == null) {
                        showLoadingDialog(currentActivity);
                    }
                }
                // A Handler built with no arguments uses the calling thread's looper, which for
                // lifecycle events is the main thread.
                handler = new Handler();


                showAdRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // If showing throws, the overlay is dismissed and the show is tried once
                        // more.
                        try {
                            showAdIfEligible(currentActivity);
                        } catch (Exception e) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                    loadingDialog = null;
                                }
                            } catch (IllegalArgumentException e2) {
                                e2.printStackTrace();
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            showAdIfEligible(currentActivity);
                        }

                    }
                };

                // The show runs one second after the overlay is put up.
                handler.postDelayed(showAdRunnable, 1000);
            } catch (Exception e) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                showAdIfEligible(currentActivity);
            }
        } catch (Exception e) {
            // Any exception that escapes the inner handling is rethrown unchecked to the lifecycle
            // dispatcher.
            throw new RuntimeException(e);
        }


    }

    /**
     * Builds a full-screen, black, non-cancelable dialog with a zooming image; it stays up until
     * one of the ad callbacks dismisses it and clears loadingDialog, which onMoveToForeground
     * checks so it does not open a second one.
     */
    public final void showLoadingDialog(Activity activity) {

        loadingDialog = new Dialog(activity);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));
        } catch (Exception e) {
        }
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.opn_layout);
        try {
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
        ImageView imageView = loadingDialog.findViewById(R.id.image);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_layout);
        imageView.startAnimation(animation);

        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

    }
}
