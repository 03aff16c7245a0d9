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

import p6.f_2;
import p6.g_2;
import p6.h_2;
import p6.l_2;

/**
 * Each call builds a new banner. adView holds the most recent one.
 */
public class BannerAdLoader {

    public final AppCompatActivity activity;
    public h_2 adView;

    public BannerAdLoader(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadBannerAd(LinearLayout fl_adplaceholder, boolean isAdaptive, ConstraintLayout loadingLayout) {

        // Preferences are read through the application context rather than the activity.
        if (new AppPreferences(UserAppClass.getAppContext()).isInAppPurchase()) {
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)){
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }

        adView = new h_2(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ID));

        g_2 adSize;
        // An adaptive size follows the placeholder width. Otherwise the fixed g_2.i size is used.
        if (isAdaptive) {
            adSize = computeAdSize(fl_adplaceholder);
            adView.setAdSize(adSize);
        } else {
            adSize = g_2.i;
            adView.setAdSize(adSize);
        }

        f_2 adRequest = new f_2.a_2().c();
        adView.b(adRequest);

        adView.setAdListener(new p6.c_2() {
            @Override
            public void e(l_2 loadAdError) {
                // Code to be executed when an ad request fails.
                fl_adplaceholder.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void i() {
                // Replace the placeholder content with the banner.
                fl_adplaceholder.removeAllViews();
                // The banner is attached only on success, so the placeholder keeps its previous
                // content until then.
                fl_adplaceholder.addView(BannerAdLoader.this.adView);
            }
        });
    }

    /**
     * The width is converted to dp; for example, 1080 px at density 2.75 gives 392 dp. The height
     * is always 250.
     */
    public final g_2 computeAdSize(LinearLayout fl_adplaceholder) {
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

        // The cast truncates, so the ad is never wider than the measured space.
        int adWidth = (int) (adWidthPixels / density);
        int adHeight=250;


        return g_2.c(adWidth, adHeight);
    }
}
