/*
 * Loads one banner ad into a caller-supplied LinearLayout placeholder, unless the user owns the
 * in-app purchase or the device has no network; in either of those cases the placeholder is hidden
 * at once. loadBannerAd builds an AdView and sizes it either through computeAdSize or as a fixed
 * medium rectangle. It then starts the request, and when the banner arrives it swaps the banner
 * into the placeholder. On failure it hides both the placeholder and the loading layout.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserAppClass;

import app.prefs.AppPreferences;

import utils.NetworkUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdLoader {

    public final AppCompatActivity activity;
    /**
     * Replaced on each loadBannerAd call that passes both early checks; the load listener adds
     * whichever AdView this field holds at the moment it fires.
     */
    public AdView adView;

    public BannerAdLoader(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadBannerAd(LinearLayout fl_adplaceholder, boolean isAdaptive, ConstraintLayout loadingLayout) {

        if (new AppPreferences(UserAppClass.getAppContext()).isInAppPurchase()) {
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)){
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }

        adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ID));

        AdSize adSize;
        // An adaptive size follows the placeholder width. Otherwise the fixed medium rectangle size is used.
        if (isAdaptive) {
            adSize = computeAdSize(fl_adplaceholder);
            adView.setAdSize(adSize);
        } else {
            adSize = AdSize.MEDIUM_RECTANGLE;
            adView.setAdSize(adSize);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                fl_adplaceholder.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                // Replace the placeholder content with the banner.
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.addView(BannerAdLoader.this.adView);
            }
        });
    }

    /**
     * Returns an inline adaptive size whose width in dp is the placeholder's measured width. When
     * the placeholder has not been measured yet, the full screen width is used instead.
     */
    public final AdSize computeAdSize(LinearLayout fl_adplaceholder) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = fl_adplaceholder.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp: a 1080 px placeholder on a 2.75 density screen gives 1080 /
        // 2.75 = 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Maximum banner height in dp passed to the inline adaptive size; the SDK returns an ad no
        // taller than this.
        int adHeight=250;


        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight);
    }
}
