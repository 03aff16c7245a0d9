// Stand-in for Google Mobile Ads' NativeAd: no ad network here, so an ad carries plain text
// fields, a plain colour as its icon and empty media.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {

    private final String body;
    private final Image icon = new Image(new ColorDrawable(Color.LTGRAY));
    private final MediaContent mediaContent = new MediaContent() {
    };

    public NativeAd(String adUnitId) {
        body = "Test ad for ad unit " + adUnitId;
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return "Test ad";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getPrice() {
        return "Free";
    }

    /**
     * Always 4.0 in this stub, while the real NativeAd gives null for an ad that has no star
     * rating.
     */
    public Double getStarRating() {
        return 4.0;
    }

    public String getStore() {
        return "Test store";
    }

    public static class Image {

        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd ad);
    }
}
