/*
 * Robolectric tests for the Black and White premium screens, each opened through open() with a
 * nextActivity extra naming the screen it was reached from. Plan buttons are clicked and the
 * matching check or radio views are asserted. The buy test swaps in its own BillingClient and a
 * SkuDetails before clicking Continue, so the order setBillingClient, setSelectedPackage, click
 * matters. Close is checked for the splash origin, which starts UserHomePage, and for another
 * origin, which only finishes the screen.
 */
package com.dorratra.logocreator.design.logo.inAppPremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.prefs.AppPreferences;
import testsupport.ScreenPng;

/** The Black and White premium screens: plans, the buy button against the real billing library, Close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PremiumScreensTest {

    /**
     * The Robolectric application context, fetched again before each test and used to build
     * intents and read preferences.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds an intent for the given screen with the origin under nextActivity, then calls setup()
     * so the activity is created, started and resumed before any click.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, String from) {
        Intent intent = new Intent(app, screen).putExtra("nextActivity", from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void blackScreenSwitchesThePlanOnTap() throws Exception {
        BlackPrimumScreen black = open(BlackPrimumScreen.class, "splash");

        // Yearly and then weekly: each tap must check its own box and clear the one checked before
        // it.
        black.binding.yearlyBtn.performClick();
        assertTrue(black.binding.yearlyCheck.isChecked());
        assertFalse(black.binding.monthlyCheck.isChecked());

        black.binding.weeklyBtn.performClick();
        assertTrue(black.binding.weeklyCheck.isChecked());
        assertFalse(black.binding.yearlyCheck.isChecked());
        // Runs four seconds of queued main-looper work so posted UI updates settle before the
        // screen is saved as a PNG.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ScreenPng.save(black, "premium_black");
    }

    @Test
    public void whiteScreenSwitchesThePlanOnTap() throws Exception {
        WhitePrimumScreen white = open(WhitePrimumScreen.class, "splash");

        white.binding.yearlyBtn.performClick();
        assertTrue(white.binding.yRadio.isChecked());
        assertFalse(white.binding.mRadio.isChecked());

        white.binding.monthlyBtn.performClick();
        assertTrue(white.binding.mRadio.isChecked());
        assertFalse(white.binding.yRadio.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ScreenPng.save(white, "premium_white");
    }

    @Test
    public void buyStartsTheBillingFlowWhichAnswersUnpaid() throws Exception {
        BlackPrimumScreen black = open(BlackPrimumScreen.class, "splash");
        // The same real client connectBilling builds, with a listener that records the answer.
        BillingResult[] answer = new BillingResult[1];
        // A one-element array lets the lambda record the BillingResult, since a local captured by
        // a lambda must be effectively final.
        black.setBillingClient(BillingClient.newBuilder(black).enablePendingPurchases()
                .setListener((result, purchases) -> answer[0] = result).build());
        // The SkuDetails constructor parses this JSON and can throw JSONException, which is why
        // the test declares throws Exception; this is the package the Continue button then buys.
        black.setSelectedPackage(new SkuDetails("{\"productId\":\"lmp_monthly_package_id\",\"type\":\"subs\","
                + "\"price\":\"$9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"USD\","
                + "\"title\":\"Monthly\",\"description\":\"\",\"skuDetailsToken\":\"t\"}"));

        black.binding.btnContinue.performClick();
        // Three seconds of looper time let the billing client deliver its answer to the recording
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNotNull(answer[0]);
        // The answer must not be OK, and the purchase flag in AppPreferences must still be false
        // afterwards.
        assertNotEquals(BillingClient.BillingResponseCode.OK, answer[0].getResponseCode());
        assertFalse(new AppPreferences(app).isInAppPurchase());
    }

    @Test
    public void closeFromTheStartGoesHome() {
        BlackPrimumScreen black = open(BlackPrimumScreen.class, "splash");

        black.binding.crossImage1.performClick();

        // From the splash origin, Close starts UserHomePage rather than only finishing.
        assertEquals(UserHomePage.class.getName(), shadowOf(black).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeFromAnotherScreenGoesBackThere() {
        // With the homeDrawerWater origin, Close is expected to finish the screen and start
        // nothing new.
        WhitePrimumScreen white = open(WhitePrimumScreen.class, "homeDrawerWater");

        white.binding.crossImage1.performClick();

        assertTrue(white.isFinishing());
    }
}
