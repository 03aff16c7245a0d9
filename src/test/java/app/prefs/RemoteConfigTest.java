package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.RetrofitClient;
import testsupport.ContentServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void fetchedValuesLandUnderTheKeysTheScreensRead() throws Exception {
        ContentServer.start();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
        AppPreferences prefs = new AppPreferences(activity);

        activity.initRemoteConfig(activity);

        assertTrue(Wait.until(() -> prefs.getFreeAndProTemplate() == 1, 10000));
        assertEquals(1, prefs.getFreeNumberOfStickers());
        assertEquals(2, prefs.getInterstitialAdClickCounter());
        assertTrue(prefs.isPromotionDialogOn());
        assertTrue(prefs.isAllAppInterstialAdOnOff());
        assertTrue(prefs.getStickerList().startsWith("["));
        assertTrue(prefs.getDialogShowRandomTemplate().contains("templateId"));
    }

    @Test
    public void unreachableServerKeepsTheStoredValues() throws Exception {
        String base = RetrofitClient.BASE_URL;
        RetrofitClient.BASE_URL = "http://127.0.0.1:9/";
        try {
            PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
            AppPreferences prefs = new AppPreferences(activity);
            prefs.setFreeAndProTemplate(5);
            prefs.setAllAppInterstitialAdOnOff(true);

            activity.initRemoteConfig(activity);
            Wait.until(() -> false, 1500);

            assertEquals(5, prefs.getFreeAndProTemplate());
            assertTrue(prefs.isAllAppInterstialAdOnOff());
        } finally {
            RetrofitClient.BASE_URL = base;
        }
    }

    @Test
    public void planDiscountsCompareWholePrices() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();

        assertEquals(25, activity.calculateWeeklyDiscount("$4.99", "$12.99"));
        assertEquals(45, activity.calculateYearlyDiscount("$9.99", "$59.99"));
        assertEquals(0, activity.calculateWeeklyDiscount("$4", "$12.99"));
        assertEquals(0, activity.calculateYearlyDiscount("$0.99", "$59.99"));
    }
}
