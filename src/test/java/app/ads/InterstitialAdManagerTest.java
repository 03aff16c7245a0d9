/*
 * Robolectric tests of InterstitialAdManager's click-gated interstitial. They cover loading,
 * showing on the configured click, reloading after a dismissal or a failed show, and skipping ads
 * for buyers. Each test builds an activity and sets AppPreferences flags, then waits with
 * Wait.until for the asynchronous load before driving the manager through its callbacks.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void adShowsOnTheConfiguredClickAndReloads() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(activity);
        prefs.setAllAppInterstitialAdOnOff(true);
        // With a counter of 2, the expected results are false, false, true: two clicks pass
        // without an ad, the third shows one, and getAlternetClick then reads 2.
        prefs.setInterstitialAdClickCounter(2);
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.load(activity, null);
        assertTrue(Wait.until(() -> manager.interstitialAd != null, 3000));

        List<Boolean> results = new ArrayList<>();
        for (int click = 0; click < 3; click++) {
            manager.showInterstitialOnClick(activity, results::add);
        }
        // Idling the main looper lets the shown ad's callbacks and the following reload run before
        // the results are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Wait.until(() -> results.size() == 3, 2000);

        assertEquals(List.of(false, false, true), results);
        assertEquals(2, prefs.getAlternetClick());
        assertNotNull("a new ad is loaded after the dismissal", manager.interstitialAd);
    }

    @Test
    public void adThatFailsToShowIsReplacedByANewLoad() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new AppPreferences(activity).setAllAppInterstitialAdOnOff(true);
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.load(activity, null);
        assertTrue(Wait.until(() -> manager.interstitialAd != null, 3000));

        // Calls the manager's own listener directly to stand in for a show that failed. The test
        // then expects interstitialAd to be set again by a new load.
        manager.adListener.onAdFailedToShowFullScreenContent(new AdError());

        assertTrue("a new ad is loaded after the failed show", Wait.until(() -> manager.interstitialAd != null, 3000));
    }

    @Test
    public void purchasedUserNeverSeesAnAd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(activity);
        prefs.setAllAppInterstitialAdOnOff(true);
        prefs.setInAppPurchase(true);
        List<Boolean> results = new ArrayList<>();

        // Nothing was loaded here: the purchase flag alone makes the callback report false and
        // leaves the click counter at 0.
        new InterstitialAdManager().showInterstitialOnClick(activity, results::add);

        assertEquals(List.of(false), results);
        assertEquals(0, prefs.getAlternetClick());
    }
}
