/*
 * Robolectric tests of UserSearchActivity's template grid: which templates are marked and locked
 * as pro, the extras sent to the editor, the TemplateObleZa unlock sheet and the premium screen.
 * sportsList builds the activity from an intent shaped like the home screen's, holding the two
 * Sports templates, and waits until the second thumbnail has loaded. setUp stores a pro count of
 * 1, so unless a test changes the count or marks a purchase, only the last template (801) is
 * locked.
 */
package app.search;

import static app.search.HomeTestSupport.render;
import static app.search.HomeTestSupport.row;
import static app.search.HomeTestSupport.tap;
import static app.search.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.BlackPrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import app.obleza.TemplateObleZa;
import app.prefs.AppPreferences;
import model.LogoCategory;
import testsupport.ContentServer;
import testsupport.QuickTaps;
import trending.TradingModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TemplateListTest {
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // One pro template per list: the last of the two Sports templates.
        prefs.setFreeAndProTemplate(1);
    }

    /** The Sports list as the home screen sends it: 101 (free) and 801 (pro, the last one). */
    private UserSearchActivity sportsList() throws Exception {
        ArrayList<LogoCategory.TemplateData.CatalogTemplate> list = new ArrayList<>();
        // Order matters: the pro count is taken from the end, so 801 is the locked one.
        for (String id : Arrays.asList("101", "801")) {
            LogoCategory.TemplateData.CatalogTemplate t = new LogoCategory.TemplateData.CatalogTemplate();
            t.templateId = id;
            t.templatesThumb = "templates/thumbs/" + id + ".png";
            list.add(t);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class)
                .putExtra("mostPopular", false).putExtra("cat_name", "Sports").putParcelableArrayListExtra("cat", list);
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.searchRV;
        // Waiting for the second row's progress view to hide ensures a tap opens something instead
        // of asking the user to wait.
        assertTrue(waitFor(() -> grid.getChildCount() == 2
                && grid.getChildAt(1).findViewById(R.id.progress_user).getVisibility() == View.GONE, 10000));
        return activity;
    }

    @Test
    public void freeTemplateOpensTheEditorWithItsExtras() throws Exception {
        UserSearchActivity activity = sportsList();
        assertEquals("Sports", activity.binding.titleView.getText().toString());
        // 101 is free and untagged; the tag appears only on 801.
        assertEquals(View.GONE, row(activity.binding.searchRV, 0).findViewById(R.id.freeTag).getVisibility());
        assertEquals(View.VISIBLE, row(activity.binding.searchRV, 1).findViewById(R.id.freeTag).getVisibility());
        render(activity.getWindow().getDecorView(), "template_list");
        tap(row(activity.binding.searchRV, 0));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // In a category list the free template opens with "oldDataBaseTemplate".
        assertEquals("oldDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
        assertEquals("101", editor.getStringExtra("unique_id"));
        assertEquals("template", editor.getStringExtra("activity"));
        // The list closes itself once it has opened the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void templateTappedBeforeAnotherRowsPressEndsStillOpensTheEditor() throws Exception {
        UserSearchActivity activity = sportsList();
        View first = row(activity.binding.searchRV, 0);
        QuickTaps.tapTwo(first, row(activity.binding.searchRV, 1));
        assertTrue(first.isClickable());
        // The first start popped is the first row's template, 101.
        assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("unique_id"));
    }

    @Test
    public void mostPopularOpensTheTrendingGrid() throws Exception {
        // With mostPopular true, the grid is built from the trending stub instead of a category.
        TradingModel trending = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/content/api/trending.json"))), TradingModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class)
                .putExtra("mostPopular", true).putExtra("cat_name", "Most Popular")
                .putParcelableArrayListExtra("cat", trending.getTrendingItems());
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class, intent).setup().get();
        RecyclerView grid = activity.binding.searchRV;
        assertTrue(waitFor(() -> grid.getChildCount() == 2, 10000));
        // The last trending item is tagged as pro, as in the category list.
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.freeTag).getVisibility());
        tap(row(grid, 0));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("oldDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
        assertEquals("101", editor.getStringExtra("unique_id"));
    }

    @Test
    public void purchasedUserOpensAProTemplateDirectly() throws Exception {
        // A purchase unlocks everything, so 801 loses its tag and opens straight into the editor.
        prefs.setInAppPurchase(true);
        UserSearchActivity activity = sportsList();
        assertEquals(View.GONE, row(activity.binding.searchRV, 1).findViewById(R.id.freeTag).getVisibility());
        tap(row(activity.binding.searchRV, 1));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("newDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
        assertEquals("801", editor.getStringExtra("unique_id"));
    }

    @Test
    public void aProCountBeyondTheListLocksNothing() throws Exception {
        // A pro count of 5 is larger than the two-item list, and the expected result is that
        // nothing is locked rather than everything.
        prefs.setFreeAndProTemplate(5);
        UserSearchActivity activity = sportsList();
        assertEquals(View.GONE, row(activity.binding.searchRV, 1).findViewById(R.id.freeTag).getVisibility());
        tap(row(activity.binding.searchRV, 1));
        assertEquals("801", shadowOf(activity).getNextStartedActivity().getStringExtra("unique_id"));
    }

    @Test
    public void proTemplateOpensTheUnlockSheetWhoseWatchAdButtonOpensTheEditor() throws Exception {
        UserSearchActivity activity = sportsList();
        // Tapping the pro template opens the unlock sheet and starts no activity.
        tap(row(activity.binding.searchRV, 1));
        TemplateObleZa sheet = activity.getFragment();
        assertTrue(sheet.isAdded());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Waits up to 3 s for the preview image; the result is ignored, so a slow image only
        // leaves the snapshot blank.
        waitFor(() -> sheet.binding.template.getDrawable() != null, 3000);
        render(sheet.getDialog().getWindow().getDecorView(), "unlock_sheet");
        sheet.binding.watchBtn.performClick();
        // Runs the work queued by the watch click, after which the editor has been started for
        // 801.
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("801", editor.getStringExtra("unique_id"));
        assertEquals("newDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
    }

    @Test
    public void unlockSheetProButtonOpensThePremiumScreen() throws Exception {
        UserSearchActivity activity = sportsList();
        tap(row(activity.binding.searchRV, 1));
        activity.getFragment().binding.proBtn.performClick();
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackPrimumScreen.class.getName(), premium.getComponent().getClassName());
        // The premium screen is told to go on to "tm_Home" after it closes.
        assertEquals("tm_Home", premium.getStringExtra("nextActivity"));
    }
}
