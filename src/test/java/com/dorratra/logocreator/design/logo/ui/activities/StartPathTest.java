/*
 * Robolectric tests for the launch path. PreSplashScreen forwards straight to SplashScreen when
 * offline, and online it waits for consent first; SplashScreen's Start button then routes by the
 * stored flags. termsScreenWithBox builds the terms screen first, so each routing test writes
 * AppPreferences after setup and before the click. The route is read from the next started intent:
 * the intro on a first run, the Black premium screen on a later run, and home for a purchased
 * user. The privacy link either shows a not-found toast or starts a VIEW intent, depending on
 * whether a browser resolves it.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.onBoarding.OnBoardingIntroScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import testsupport.ScreenPng;

/** The launch and the terms screen's Start button and privacy link, driven as a new user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest {

    private Context app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        // Resets the toast throttle's last time so a toast from an earlier test cannot suppress
        // the one this test asserts.
        DraftImageUtils.setLastToastTime(0);
    }

    /**
     * Returns the class name of the next started activity, or null when nothing was started, so
     * tests can assert that no screen opened.
     */
    private static String startedClass(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Flags are set after this, so a Remote Config fetch finishing during setup cannot undo them. */
    private SplashScreen termsScreenWithBox(boolean ticked) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.termsCheckBox.setChecked(ticked);
        return splash;
    }

    @Test
    public void offlineLaunchReachesTheTermsScreen() throws Exception {
        // Offline, the launch screen forwards to the terms screen during setup, with no waiting.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        PreSplashScreen launch = Robolectric.buildActivity(PreSplashScreen.class).setup().get();

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // The terms screen is built from the forwarded intent; its Start button must already be
        // animating, and its checkbox and privacy button must exist.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
        assertNotNull(splash.startButton.getAnimation());
        assertNotNull(splash.findViewById(R.id.custom_checkbox));
        assertNotNull(splash.findViewById(R.id.temrsBtn));
        ScreenPng.save(splash, "terms");
    }

    @Test
    public void onlineLaunchGathersConsentThenReachesTheTermsScreen() throws Exception {
        PreSplashScreen launch = Robolectric.buildActivity(PreSplashScreen.class).setup().get();
        ScreenPng.save(launch, "launch");
        // Online, nothing has started right after setup, because the consent step has to finish
        // first.
        assertNull(startedClass(launch));

        // Nine seconds of main-looper time are enough here for consent and the forward to
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        assertEquals(SplashScreen.class.getName(), startedClass(launch));
    }

    @Test
    public void startWithTheBoxUntickedAsksForTheTerms() {
        SplashScreen splash = termsScreenWithBox(false);

        splash.startButton.performClick();

        // With the box unticked, Start only shows the terms toast and opens no screen.
        assertEquals(app.getString(R.string.please_check_the_term_and_privacy_policy), ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(splash));
    }

    @Test
    public void firstRunLeadsThroughTheInterstitialToTheIntro() {
        SplashScreen splash = termsScreenWithBox(true);
        // The intro has not been seen yet and both the splash ad and interstitial switches are on,
        // so Start must lead to the intro with activityPosition splsh.
        prefs.setShowSplashAd(true);
        prefs.setAllAppInterstitialAdOnOff(true);

        splash.startButton.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingIntroScreens.class.getName(), next.getComponent().getClassName());
        assertEquals("splsh", next.getStringExtra("activityPosition"));
    }

    @Test
    public void laterRunLeadsToThePremiumScreenTheFlagsPick() {
        SplashScreen splash = termsScreenWithBox(true);
        // The intro has been seen and the splash premium switch is on, so Start must open
        // BlackPrimumScreen with nextActivity splash; this test leaves the white-to-black flag,
        // which OnBoardingIntroScreensTest sets, untouched.
        prefs.setIntroPrf(true);
        prefs.setShowSplashAd(true);
        prefs.setSplashPremiumOnOff(true);

        splash.startButton.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BlackPrimumScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("nextActivity"));
    }

    @Test
    public void purchasedUserGoesStraightHome() {
        SplashScreen splash = termsScreenWithBox(true);
        prefs.setIntroPrf(true);
        // The purchase flag wins over the same premium switches and sends the user home.
        prefs.setInAppPurchase(true);
        prefs.setShowSplashAd(true);
        prefs.setSplashPremiumOnOff(true);

        splash.startButton.performClick();

        assertEquals(UserHomePage.class.getName(), startedClass(splash));
    }

    @Test
    public void privacyLinkWithoutABrowserShowsNotFound() {
        // No activity is registered for the privacy URL, so the link must toast the not-found
        // message and start nothing.
        SplashScreen splash = termsScreenWithBox(false);

        splash.findViewById(R.id.temrsBtn).performClick();

        assertEquals("Privacy Policy is not found!", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(splash));
    }

    @Test
    public void privacyLinkOpensTheBrowser() {
        // Registers a browser for exactly this URL with the shadow package manager so the link's
        // VIEW intent resolves; the URL has to match the one the screen opens.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        SplashScreen splash = termsScreenWithBox(false);

        splash.findViewById(R.id.temrsBtn).performClick();

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://privacy-policy.example/", opened.getDataString());
    }
}
