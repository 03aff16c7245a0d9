/*
 * Tests the logo browsing screen reached from the home page: category loading, pro marks, the
 * unlock sheet, interstitial and native ads, analytics logging, the empty state and closing. Tests
 * that need content call open(), which starts the content server, builds the screen and polls
 * until two logo rows are attached. The frames and until helpers advance the paused main looper in
 * 100 ms steps while also sleeping real time, so work on other threads can land. Editor launches
 * are checked by assertEditorOpened through the next started intent. resetRepository clears
 * LogoRepository's singleton by reflection so that a changed base URL is picked up.
 */
package logos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserAllLogos;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.adapters.TemplateAdapter;
import app.ads.InterstitialAdManager;
import app.config.LogoRepository;
import app.obleza.LogoImageSheet;
import app.prefs.AppPreferences;
import network.RetrofitClient;
import testsupport.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class UserAllLogosTest {

    /**
     * Shared by the tests so that each can toggle purchase and ad flags before building a screen.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() {
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setFreeAndProTemplate(1);
        // The ad manager is a getInstance singleton. It is reset so an interstitial loaded in one
        // test does not carry into the next.
        InterstitialAdManager.getInstance().reset();
    }

    @Test
    public void homeLogoButtonOpensTheLogosScreen() {
        UserHomePage page = Robolectric.buildActivity(UserHomePage.class).setup().get();
        page.getBinding().header.logoBtn.performClick();
        assertEquals(UserAllLogos.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesAndTheFirstCategoryLoadWithProMarks_anotherCategoryShowsItsLogos() throws Exception {
        UserAllLogos screen = open();
        assertEquals(2, screen.getBinding().allCatsRecycler.getAdapter().getItemCount());
        // In the first category, s1.png sits at position 0 and the pro item at position 1. A
        // VISIBLE freeTag goes with the item that opens the unlock sheet, and a GONE one with the
        // item that opens the editor directly.
        assertEquals("logos/items/s1.png", logos(screen).templates.get(0).path);
        assertEquals(View.GONE, item(screen, 0).freeTag.getVisibility());
        assertEquals(View.VISIBLE, item(screen, 1).freeTag.getVisibility());
        // Twenty frames, about 2 s of looper time, let images settle before the screenshot.
        frames(20);
        render(screen.getWindow().getDecorView(), "logos.png");

        // Tapping the second category swaps the adapter's list, so its first path becomes f1.png
        // while position 1 is still marked.
        screen.getBinding().allCatsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        frames(5);
        assertEquals("logos/items/f1.png", logos(screen).templates.get(0).path);
        assertEquals(View.VISIBLE, item(screen, 1).freeTag.getVisibility());
    }

    @Test
    public void freeLogoOpensTheEditorAfterTheInterstitial() throws Exception {
        // Interstitials are switched on and the counter is zeroed before the screen is built. The
        // ad is then loaded explicitly so it is ready when the logo is tapped.
        prefs.setAllAppInterstitialAdOnOff(true);
        prefs.setInterstitialAdClickCounter(0);
        UserAllLogos screen = open();
        InterstitialAdManager.getInstance().loadInterstitial(screen);
        frames(2);

        item(screen, 0).itemView.performClick();
        // No editor intent appears right after the tap, because the launch waits on the
        // interstitial. Thirty frames give it about 3 s of looper time to complete.
        assertNull(shadowOf(screen).getNextStartedActivity());
        frames(30);
        assertEditorOpened(screen, "logos/items/s1.png");
    }

    @Test
    public void purchasedUserOpensAProLogoStraightInTheEditor() throws Exception {
        prefs.setInAppPurchase(true);
        UserAllLogos screen = open();
        // With a purchase, the pro item at position 1 loses its tag and opens the editor without a
        // sheet.
        assertEquals(View.GONE, item(screen, 1).freeTag.getVisibility());
        item(screen, 1).itemView.performClick();
        assertEditorOpened(screen, "logos/items/s2.png");
    }

    @Test
    public void proLogoOpensTheUnlockSheet_watchingTheAdOpensItInTheEditor() throws Exception {
        UserAllLogos screen = open();
        LogoImageSheet sheet = openSheet(screen);
        frames(10);
        // The sheet is rendered from its own dialog window, since it is not part of the activity's
        // decor view.
        render(sheet.requireDialog().getWindow().getDecorView(), "logos-unlock-sheet.png");

        // Watching the ad unlocks the same pro logo, s2.png, and launches the editor after about
        // 0.5 s of frames.
        sheet.binding.watchBtn.performClick();
        frames(5);
        assertEditorOpened(screen, "logos/items/s2.png");
    }

    @Test
    public void proButtonOfTheUnlockSheetOpensThePremiumScreen() throws Exception {
        UserAllLogos screen = open();
        openSheet(screen).binding.proBtn.performClick();
        Intent premium = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlackPrimumScreen.class.getName(), premium.getComponent().getClassName());
        // The premium screen receives "logo_Home" as its next activity and the pro logo's full
        // URL.
        assertEquals("logo_Home", premium.getStringExtra("nextActivity"));
        assertEquals(RetrofitClient.BASE_URL + "logos/items/s2.png", premium.getStringExtra("logoUrl"));
    }

    @Test
    public void logoTapLogsTheSelectedCategory() throws Exception {
        UserAllLogos screen = open();
        // The test switches to the second category first so that the logged event names that
        // category. ShadowLog.clear drops the earlier entries, so the match can only come from
        // this tap.
        screen.getBinding().allCatsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        frames(5);
        ShadowLog.clear();
        item(screen, 0).itemView.performClick();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("Logo_Cate_nameFood ")));
    }

    @Test
    public void nativeAdShowsOnlyForAnOnlineUnpaidUserWithTheFlagOn() throws Exception {
        prefs.setNativeAdLogoScreen(true);
        // This screen is built without open(), so no content is awaited; only the ad container and
        // its single child view are checked.
        UserAllLogos withAd = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        frames(2);
        assertEquals(View.VISIBLE, withAd.getBinding().adLayout.getVisibility());
        assertEquals(1, withAd.getBinding().nativeAdLayout.getChildCount());

        prefs.setInAppPurchase(true);
        // Each new activity sees the preference values current at its creation, so one prefs
        // object covers all three cases.
        UserAllLogos paid = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        assertEquals(View.GONE, paid.getBinding().adLayout.getVisibility());

        prefs.setInAppPurchase(false);
        prefs.setNativeAdLogoScreen(false);
        UserAllLogos flagOff = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        assertEquals(View.GONE, flagOff.getBinding().adLayout.getVisibility());
    }

    @Test
    public void serverDownWithNoCacheShowsTheEmptyState() throws Exception {
        String base = RetrofitClient.BASE_URL;
        // The base URL is pointed at a loopback port so the fetch fails. The repository is reset
        // both before and after, so neither this test nor later ones reuse a repository built for
        // the other URL.
        RetrofitClient.BASE_URL = "http://127.0.0.1:9/";
        resetRepository();
        try {
            UserAllLogos screen = Robolectric.buildActivity(UserAllLogos.class).setup().get();
            // The loading animation and the data layout must both end up GONE, leaving only the
            // empty layout shown.
            assertTrue(until(() -> screen.getBinding().emptyLayout.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, screen.getBinding().loadingAnimation.getVisibility());
            assertEquals(View.GONE, screen.getBinding().showDateLayout.getVisibility());
            render(screen.getWindow().getDecorView(), "logos-empty.png");
        } finally {
            // Restored in finally so that a failed assertion cannot leave the broken URL in place
            // for other tests.
            RetrofitClient.BASE_URL = base;
            resetRepository();
        }
    }

    @Test
    public void backAndTheCloseBroadcastCloseTheScreen() {
        UserAllLogos backed = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        backed.getBinding().backButton.performClick();
        // A second activity is used for the broadcast case, because this one is already finishing.
        assertTrue(backed.isFinishing());

        UserAllLogos closed = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        LocalBroadcastManager.getInstance(closed).sendBroadcast(new Intent("closeActivites"));
        // LocalBroadcastManager delivers through a main-looper handler, so the looper must be
        // idled before the finish can be observed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.isFinishing());
    }

    private UserAllLogos open() throws Exception {
        ContentServer.start();
        UserAllLogos screen = Robolectric.buildActivity(UserAllLogos.class).setup().get();
        // Exactly two attached rows means the first category's two logos are shown. Otherwise
        // open() fails after until's 200 steps.
        assertTrue(until(() -> screen.getBinding().iconsRecycler.getChildCount() == 2));
        return screen;
    }

    private static LogoImageSheet openSheet(UserAllLogos screen) {
        // Position 1 is the pro item in the first category. The helper also asserts that no
        // activity started, proving the tap was diverted to the sheet.
        item(screen, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getLogoFragment().isAdded());
        assertNull(shadowOf(screen).getNextStartedActivity());
        return screen.getLogoFragment();
    }

    private static void assertEditorOpened(UserAllLogos screen, String path) {
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must get "stickerLogo" as its mode and the full URL, and the logo screen must
        // finish behind it.
        assertEquals("stickerLogo", editor.getStringExtra("isFromTemplateNew"));
        assertEquals(RetrofitClient.BASE_URL + path, editor.getStringExtra("logoImagePath"));
        assertTrue(screen.isFinishing());
    }

    private static TemplateAdapter logos(UserAllLogos screen) {
        return (TemplateAdapter) screen.getBinding().iconsRecycler.getAdapter();
    }

    private static TemplateAdapter.TemplateViewHolder item(UserAllLogos screen, int position) {
        return (TemplateAdapter.TemplateViewHolder) screen.getBinding().iconsRecycler.findViewHolderForAdapterPosition(position);
    }

    private static void resetRepository() throws Exception {
        // Sets the static field "instance" to null so no repository built earlier, with its base
        // URL or data, survives into the next screen.
        Field instance = LogoRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets frames, posted callbacks and background loads run for about 100 ms per step. */
    private static void frames(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // idleFor moves the paused looper's clock forward 100 ms and runs every task due. The
            // 50 ms sleep lets other threads deliver results between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Checks the condition after each frame and gives up after 200 steps. That is about 20 s of
     * looper time and at least 10 s of real time.
     */
    private static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            frames(1);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static void render(View root, String name) throws Exception {
        // Unlike PickersTest's render, this one passes the view size through unchanged, so the
        // view must already be laid out. It writes into target/screens, creating that directory if
        // it is missing.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
