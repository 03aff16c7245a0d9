/*
 * Keeps one process-wide interstitial ad and decides when to show it. load checks the purchase
 * state and the global interstitial switch in AppPreferences, initialises the Mobile Ads SDK and
 * then calls loadInterstitial. loadInterstitial requests ads up to a preference-defined number of
 * attempts. showInterstitialOnClick shows the cached ad only after enough clicks have been
 * counted, behind a one-second progress dialog. The shared adListener clears the cache on dismiss
 * or on show failure and requests the next ad, reporting through whichever LoadCallback and
 * ShowCallback were registered last.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserAppClass;

import app.prefs.AppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    /**
     * Cleared by reset(); the next getInstance call then builds a new manager with its own cached
     * ad, callbacks and attempt count.
     */
    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    public Dialog progressDialog;
    /**
     * Overwritten by every load call and read whenever any request finishes, including reloads
     * started from adListener, so only the latest caller hears the result.
     */
    public LoadCallback loadCallback;
    public ShowCallback showCallback;
    public Handler handler;
    public Runnable runnable;
    public AppPreferences adPreferences;
    public static boolean isAdLoading = false;
    /**
     * Counts requests sent by loadInterstitial over this instance's life; once it reaches the
     * preference limit, no further request is made until reset() zeroes it.
     */
    public int loadAttempts = 0;
    public Context context;
    public static boolean isAdShowing = false;
    public static boolean isAdLoaded = false;

    /**
     * Set to 1 just before show and again when the ad appears. Set back to 0 when a load finishes
     * or when the ad is dismissed or fails to show.
     */
    public static int adState = 0;

    // Lazily created singleton
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }
    public interface LoadCallback {
        void onFinished(boolean isSuccess);
    }

    public interface ShowCallback {
        void onFinished(boolean isSuccess);
    }

    /**
     * The callback is stored before the null-context check. When an ad is already cached, the
     * method returns without invoking it. A purchase or disabled interstitials report false
     * immediately.
     */
    public void load(Context context, LoadCallback callback) {
        this.loadCallback = callback;
        if (context == null) {
            return;
        }

        adPreferences = new AppPreferences(context);
        if (interstitialAd != null) {
            return; // Ad already loaded
        }

        if (adPreferences.isInAppPurchase()) {
            if (callback != null) callback.onFinished(false);
            return;
        }

        if (!adPreferences.isAllAppInterstialAdOnOff()) {
            if (callback != null) callback.onFinished(false);
            return;
        }
        else{
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@androidx.annotation.NonNull InitializationStatus initializationStatus) {
                    // Initialisation completes asynchronously, so the cache is checked again in
                    // case an ad arrived in the meantime.
                    if (interstitialAd == null){
                        loadInterstitial(context);
                    }

                }
            });


        }
    }

    public void loadInterstitial(Context context) {
        this.context =context;

        // The limit is read from a fresh AppPreferences: with a limit of 3, the fourth call
        // returns here without requesting anything.
        if (loadAttempts >= new AppPreferences(context).getInterstitialLoadLimit()) {
            return;
        }

        if (interstitialAd != null) {
            return;
        }

        isAdLoading = true;
        // isAdLoading is raised before the request and lowered on load failure or when the ad is
        // dismissed or fails to show, but not in onAdLoaded.
        loadAttempts++;
        InterstitialAd.load(context, context.getString(R.string.admob_intertial_Splash_ID),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adState = 0;
                        logMessage(context, "Main load failed" + loadAdError);
                        interstitialAd = null;
                        isAdLoading = false;
                        if (loadCallback != null) {
                            loadCallback.onFinished(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        adState = 0;
                        logMessage(context, "Main loaded");
                        interstitialAd = ad;
                        isAdLoaded = true;
                        // Attaching adListener here is what triggers the reload in its onAdDismissedFullScreenContent().
                        interstitialAd.setFullScreenContentCallback(adListener);

                        if (loadCallback != null) {
                            loadCallback.onFinished(true);
                        }
                    }
                });
    }

    public void showInterstitialOnClick(Context context, ShowCallback callback) {
        this.showCallback = callback;
        if (adPreferences == null) {
            adPreferences = new AppPreferences(context);
        }

        if (adPreferences.isInAppPurchase()) {
            showCallback.onFinished(false);
            return;
        }

        if (!adPreferences.isAllAppInterstialAdOnOff()) {
            showCallback.onFinished(false);
            return;
        }
        else{

            Log.d("TAG", "showInterstitialAdWhenUserClick: "+adPreferences.getAlternetClick()+adPreferences.getInterstitialAdClickCounter());

            // Click gating: with a counter of 2 and a stored alternate count of 0, the first two
            // calls only raise the count to 1 and 2 and report false. The third call, where 2 >=
            // 2, goes on to show.
            if (adPreferences.getAlternetClick() >= adPreferences.getInterstitialAdClickCounter())
            {

                if (interstitialAd!= null) {


                    try {
                        showProgressDialog(context);
                        // A Handler built without a Looper binds to the calling thread's looper,
                        // so this must run on a thread that has one, normally the main thread.
                        handler = new Handler();

                        runnable = () -> {
                            try {

                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                adState = 1;
                                // The context is cast to AppCompatActivity after the 1000 ms
                                // delay; a non-activity context throws here and is reported as a
                                // failed show.
                                interstitialAd.show((AppCompatActivity) context);
                            } catch (Exception e) {
                                showCallback.onFinished(false);
                            }

                        };

                        handler.postDelayed(runnable, 1000);

                    } catch (Exception e) {
                        if (showCallback != null) {
                            showCallback.onFinished(false);
                        }
                    }

                } else {
                    // No cached ad: the caller is told at once, and a new request starts unless
                    // one is already marked as loading.
                    showCallback.onFinished(false);
                    if (!isAdLoading){

                        if (adPreferences != null) {

                            if (!adPreferences.isInAppPurchase()) {
                                loadInterstitial(context);
                            }
                        }
                    }
                }

            }
            else{
                Log.d("TAG", "showInterstitialAdWhenUserClick dddd: "+adPreferences.getAlternetClick()+adPreferences.getInterstitialAdClickCounter());

                // Below the threshold the click is only counted and nothing is shown.
                adPreferences.setAlternetClick(adPreferences.getAlternetClick() + 1);
                showCallback.onFinished(false);
            }

        }
    }

    public final void showProgressDialog(Context context) {
        try {
            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.ad_progress_layout);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** No-op hook for debug messages. */
    public void logMessage(Context context, String msg) {
    }

    /**
     * Attached to every loaded ad. Both closing paths clear the cache and flags and report to the
     * latest ShowCallback. They then request a replacement using the application context rather
     * than the context passed to show.
     */
    public final FullScreenContentCallback adListener = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {

            isAdLoading = false;
            adState = 0;
            interstitialAd = null;
            isAdLoaded = false;


            if (showCallback != null) {
                showCallback.onFinished(true);
            }

            if (adPreferences != null) {
                if (!adPreferences.isInAppPurchase()) {
                    loadInterstitial(UserAppClass.getAppContext());
                }
            }

        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            isAdLoading = false;
            adState = 0;
            interstitialAd = null;
            isAdLoaded = false;

            if (context != null) {
                logMessage(context, "Main failed");
            }

            if (showCallback != null) {
                showCallback.onFinished(false);
            }

            if (adPreferences != null && !adPreferences.isInAppPurchase()) {
                loadInterstitial(UserAppClass.getAppContext());
            }

        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            adState = 1;
            // The cached reference is dropped as soon as the ad is on screen, so a show call
            // during display finds no ad and falls into the reload branch.
            interstitialAd = null;
        }
    };

    /**
     * Among the static flags only isAdShowing is reset; isAdLoading, isAdLoaded and adState keep
     * their values.
     */
    public void reset() {
        isAdShowing = false;
        instance = null;
        loadAttempts = 0;
    }

}
