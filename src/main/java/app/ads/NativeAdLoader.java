/*
 * Inflates one of several native-ad layouts chosen by stored preferences, requests a native ad and
 * binds its assets into that layout before placing it in a FrameLayout placeholder. loadNativeAd
 * hides the placeholder and stops when the in-app purchase is owned or there is no network.
 * Otherwise the loaded ad goes through fillNativeAdView, the loading layout is hidden and the
 * populated view replaces the placeholder's content. The call-to-action colour, also taken from
 * preferences, is held in adColor between the two methods.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorratra.logocreator.design.logo.R;

import app.prefs.AppPreferences;

import utils.NetworkUtils;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoader {

    public final AppCompatActivity activity;
    public NativeAdView nativeAdView;
    public AppPreferences adPreferences;
    /**
     * Set by loadNativeAd from preferences before the request and read when the ad is bound; null
     * leaves the button's layout colour unchanged.
     */
    public String adColor;

    public NativeAdLoader (AppCompatActivity activity) {
        this.activity = activity;
        adPreferences = new AppPreferences(activity);
    }

    public void loadNativeAd(FrameLayout fl_adplaceholder, LinearLayout loadingLayout,boolean isFullScreen) {

        if (adPreferences.isInAppPurchase()) {
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)){
            fl_adplaceholder.setVisibility(View.GONE);
            return;
        }

        adColor =  adPreferences.getNativeButtonColor();
        // Full-screen and small variants each map layout types 1, 2 and 3 to a layout resource.
        // Each of those layouts must contain the asset ids that fillNativeAdView looks up,
        // including ad_media.
        if (isFullScreen) {

            if (adPreferences.getFullNativeLayoutType() == 1) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_full_layout, null);
            } else if (adPreferences.getFullNativeLayoutType() == 2) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_full_layout_2, null);
            } else if (adPreferences.getFullNativeLayoutType() == 3) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_full_layout_3, null);
            }

        } else {

            if (adPreferences.getSmallNativeLayoutType() == 1) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_small_layout, null);
            } else if (adPreferences.getSmallNativeLayoutType() == 2) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_small_layout_2, null);
            } else if (adPreferences.getSmallNativeLayoutType() == 3) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_small_layout_3, null);
            }
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                fillNativeAdView(nativeAd, nativeAdView,isFullScreen);
                loadingLayout.setVisibility(View.GONE);
                fl_adplaceholder.removeAllViews();
                fl_adplaceholder.setVisibility(View.VISIBLE);
                // Earlier children of the placeholder are removed before the populated view is
                // added. The placeholder is also made visible again in case an earlier failure hid
                // it.
                fl_adplaceholder.addView(nativeAdView);
                fl_adplaceholder.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Hiding runs inside a try, so an exception from either view is printed and not
                // rethrown.
                try {
                    fl_adplaceholder.setVisibility(View.GONE);
                    nativeAdView.setVisibility(View.GONE);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("WrongViewCast")
    public final void fillNativeAdView(NativeAd ad, NativeAdView adView, boolean isFullScreen) {

        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        Log.d("TAG", "nativeAdView: color "+ adColor);
        if(adColor!=null){
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else, which is not caught here.
            callToActionView.setBackgroundColor(Color.parseColor(""+adColor));
        }

        ImageView adAppIconView = adView.findViewById(R.id.ad_app_icon);

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(ad.getHeadline());

        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        // Only full-screen layouts show media; small layouts hide their ad_media view instead.
        if(isFullScreen){

            adView.setMediaView(adView.findViewById(R.id.ad_media));
            MediaView mainMediaView = adView.getMediaView();
            // For full-screen layouts, both the MediaView and the ad's media content must be
            // non-null, or this line throws.
            Objects.requireNonNull(mainMediaView).setMediaContent(Objects.requireNonNull(ad.getMediaContent()));

        }else{

            View mediaView = adView.findViewById(R.id.ad_media);
            mediaView.setVisibility(View.GONE);
        }

        if (ad.getIcon() == null) {
            adAppIconView.setVisibility(View.GONE);
        } else {
            adAppIconView.setVisibility(View.VISIBLE);
            // The icon drawable is set as the view's background, not as its image source.
            adAppIconView.setBackground(ad.getIcon().getDrawable());
        }
        // Price, star rating and advertiser text are filled when the ad has them, but those three
        // views are then hidden in every case; only the store view is made visible.
        if (ad.getPrice() != null){
            ((TextView) Objects.requireNonNull(adView.getPriceView())).setText(ad.getPrice());
        }
        Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
        if (ad.getStore() != null){
            ((TextView) Objects.requireNonNull(adView.getStoreView())).setText(ad.getStore());
        }
        Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);

        if (ad.getStarRating() != null){
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(ad.getStarRating().floatValue());
        }
        Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);

        if (ad.getAdvertiser() != null){
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(ad.getAdvertiser());
        }
        Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);

        // Registering the ad comes last, after every asset view has been assigned, so the SDK sees
        // the complete set of views.
        adView.setNativeAd(ad);

    }
}
