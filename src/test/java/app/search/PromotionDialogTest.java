/*
 * Tests of the promotion dialog the home page shows after loading, plus the trending grid of
 * UserSearchActivity. setUp turns promotions on and stores two one-entry JSON lists: a random
 * template (801, Sports) and a watch-video template (802, Food). promotion(type) stores the dialog
 * kind, loads the home page and waits for the newest dialog to be showing; kind 1 gives the
 * category dialog, 2 the watch-template dialog and 3 the premium dialog. Screens started from the
 * dialogs are read from the application's shadow.
 */
package app.search;

import static app.search.HomeTestSupport.loadedHome;
import static app.search.HomeTestSupport.render;
import static app.search.HomeTestSupport.row;
import static app.search.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;
import com.dorratra.logocreator.design.logo.ui.activities.UserSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.draft.DraftImageUtils;
import app.prefs.AppPreferences;
import promotion.dialog.PromotionDialog;
import testsupport.ContentServer;
import testsupport.QuickTaps;
import trending.TradingModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PromotionDialogTest {
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setPromotionDialogOnOff(true);
        prefs.setDialogShowRandomTemplate("[{\"templateName\":\"templates/thumbs/801.png\",\"categoryName\":\"Sports\",\"templateId\":801}]");
        prefs.setDialogShowWatchVideoTemplate("[{\"templateName\":\"templates/thumbs/802.png\",\"categoryName\":\"Food\",\"templateId\":802}]");
    }

    private Dialog promotion(int type) throws Exception {
        // The kind must be stored before the page loads, because the home page reads it when it
        // decides which dialog to show.
        prefs.setDialogShowWithPercentage(type);
        loadedHome();
        // The dialog appears after a delayed post, so waitFor moves the looper clock forward until
        // it shows.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void categoryPromotionExploresItsCategory() throws Exception {
        Dialog dialog = promotion(1);
        // Lets the dialog's images load before the snapshot.
        waitFor(() -> false, 1000);
        render(dialog.getWindow().getDecorView(), "promotion_category");
        dialog.findViewById(R.id.exploreBtn).performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserSearchActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Sports", list.getStringExtra("cat_name"));
        // The explored list carries both Sports templates.
        assertEquals(2, list.getParcelableArrayListExtra("cat").size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoryPromotionWrapsAStoredPositionPastItsCategory() throws Exception {
        // 5 is past the end of Sports' two templates.
        prefs.setRandomTemplatePosition(5);
        promotion(1);
        // Sports has two templates: the stored 5 wraps to the first, and 1 is stored for next time.
        assertEquals(1, prefs.getRandomTemplatePosition());
    }

    @Test
    public void watchTemplatePromotionOpensItsTemplateAfterTheRewardedAd() throws Exception {
        Dialog dialog = promotion(2);
        render(dialog.getWindow().getDecorView(), "promotion_watch");
        // The idle call that follows runs the main-thread work queued by the click before the
        // started activity is read.
        dialog.findViewById(R.id.watchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("802", editor.getStringExtra("unique_id"));
        assertEquals("newDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchTemplatePromotionShownTwiceGivesItsOwnCategoryIndex() throws Exception {
        UserHomePage page = loadedHome();
        // Built directly against the loaded page, so the same dialog instance can be shown twice
        // with one response.
        PromotionDialog promotion = new PromotionDialog(page);
        promotion.showWatchTemplateDialog(UserHomePage.getResponse(page));
        // Even after a second call, the index must still be 1, not moved on by the first call.
        promotion.showWatchTemplateDialog(UserHomePage.getResponse(page));
        // Food, the stored entry's category, is the catalogue's second.
        assertEquals(1, promotion.getCategoryPosition());
    }

    @Test
    public void premiumPromotionClaimsWithoutAnOfferAndCloses() throws Exception {
        Dialog dialog = promotion(3);
        render(dialog.getWindow().getDecorView(), "promotion_premium");
        // Billing answers no promotion package here, so the claim cannot start a purchase.
        DraftImageUtils.setLastToastTime(0);
        // With the last-toast time reset, the toast checked next is the one raised by this click.
        dialog.findViewById(R.id.climeBtn).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.closBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void purchasedUserGetsNoPremiumPromotion() throws Exception {
        prefs.setInAppPurchase(true);
        prefs.setDialogShowWithPercentage(3);
        UserHomePage page = loadedHome();
        waitFor(() -> false, 1600);
        // No dialog is shown at all for a purchased user, even with the premium kind stored and
        // 1.6 s allowed for the delayed check.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(page.getActive());
    }

    @Test
    public void popularGridTappedTwiceQuicklyOpensBothTapsAndKeepsTheFirstRowClickable() throws Exception {
        // Reads the stub trending data from the working directory, to build the list the home
        // screen would send.
        TradingModel trending = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/content/api/trending.json"))), TradingModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class)
                .putExtra("mostPopular", true).putParcelableArrayListExtra("cat", trending.getTrendingItems());
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.searchRV;
        // The trending stub has two items, so the grid is ready once both rows are bound.
        assertTrue(waitFor(() -> grid.getChildCount() == 2, 10000));
        View first = row(grid, 0);
        QuickTaps.tapTwo(first, row(grid, 1));
        // The first row must be clickable again, and both taps must open the editor.
        assertTrue(first.isClickable());
        // The latest start comes first: the second row's template, then the first's.
        assertEquals("802", shadowOf(activity).getNextStartedActivity().getStringExtra("unique_id"));
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("unique_id"));
    }
}
