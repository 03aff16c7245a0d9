/*
 * Loads and shows a rewarded ad through one lazily created shared instance, with a new load for
 * every show() call. On each path the listener gets one result: false if the load or the show
 * fails, and otherwise at dismissal, whether a reward was earned. The static isAdShowing flag is
 * raised just before the ad is shown and lowered on show failure or on a dismissal without a
 * reward.
 */
package app.rewarded;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorratra.logocreator.design.logo.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a rewarded ad on request and shows it; the listener learns whether the reward was earned.
 * isAdShowing stays true from the show until the caller clears it after a reward.
 */
public class RewardedAdManager {

    /**
     * Public and static so other code can read it and clear it after a reward.
     */
    public static boolean isAdShowing = false;
    /**
     * Created on the first getInstance call; it holds no state beyond the static flag.
     */
    private static RewardedAdManager instance;

    public interface AdResultListener {
        void onAdResult(boolean rewarded);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    public void show(AppCompatActivity activity, AdResultListener listener) {
        // The ad unit id comes from a string resource, and nothing is kept between calls, so each
        // show starts a new network request.
        RewardedAd.load(activity, activity.getString(R.string.admob_rewarded_id), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // A one-element array lets the reward lambda and the dismissal callback
                        // share a mutable flag that each can reach.
                        boolean[] earned = {false};
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After a reward the flag is left raised for the caller to clear,
                                // as the class comment describes.
                                if (!earned[0]) {
                                    isAdShowing = false;
                                }
                                // Reported at dismissal, not when the reward fires, so the
                                // listener runs once the ad has closed.
                                listener.onAdResult(earned[0]);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                isAdShowing = false;
                                listener.onAdResult(false);
                            }
                        });
                        // Raised before show() so callers already see it as true while the ad is
                        // on screen.
                        isAdShowing = true;
                        // The reward callback only records the reward; the result is delivered
                        // later, on dismissal.
                        ad.show(activity, reward -> earned[0] = true);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load never touched isAdShowing, so only the listener is told.
                        listener.onAdResult(false);
                    }
                });
    }
}
