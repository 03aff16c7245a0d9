/*
 * Robolectric tests for the intro pager opened from the start path with activityPosition set to
 * splsh. Skip while online, with both premium flags set in setUp, must mark the intro seen and
 * start WhitePrimumScreen with nextActivity splash. Paging to the end while offline and tapping
 * Done must mark it seen and start UserHomePage.
 */
package com.dorratra.logocreator.design.logo.onBoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.AppPreferences;
import testsupport.ScreenPng;

/** The five intro pages reached from Start; Skip and Done mark the intro seen and lead on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnBoardingIntroScreensTest {

    private Context app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both premium flags are on before each test; with a network available they send the user
        // from the intro to the White premium screen.
        prefs = new AppPreferences(app);
        prefs.setSplashPremiumOnOff(true);
        prefs.setPremiumRemoteConfigWhiteToBlack(true);
    }

    private OnBoardingIntroScreens introFromStart() {
        // The value splsh is the one the Start button sends (StartPathTest asserts it), so the
        // intro acts as it does on a first launch.
        Intent intent = new Intent(app, OnBoardingIntroScreens.class).putExtra("activityPosition", "splsh");
        return Robolectric.buildActivity(OnBoardingIntroScreens.class, intent).setup().get();
    }

    @Test
    public void skipOnlineWithThePremiumFlagOpensThePremiumScreen() throws Exception {
        OnBoardingIntroScreens intro = introFromStart();
        // The pager must hold five pages before Skip is pressed.
        assertEquals(5, intro.binding.introViewPager.getAdapter().getCount());
        ScreenPng.save(intro, "intro");

        intro.binding.skipBtn.performClick();

        assertTrue(prefs.isIntroPrf());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(WhitePrimumScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("nextActivity"));
    }

    @Test
    public void doneOnTheLastPageOfflineOpensHome() {
        // With no default network, the intro skips the premium screen and goes home.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        OnBoardingIntroScreens intro = introFromStart();

        // Four Next taps move from page 0 to page 4, the last. There the label must read Done, and
        // the fifth tap ends the intro.
        for (int page = 0; page < 4; page++) {
            intro.binding.nextBtn.performClick();
        }
        assertEquals(4, intro.binding.introViewPager.getCurrentItem());
        assertEquals("Done", intro.binding.nextBtn.getText().toString());
        intro.binding.nextBtn.performClick();

        assertTrue(prefs.isIntroPrf());
        assertEquals(UserHomePage.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
