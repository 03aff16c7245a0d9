/*
 * Robolectric tests of UserHomePage's catalogue screen against the local content server. They
 * cover the row list, row thumbnails, the bottom category list, search filtering and its empty
 * state, navigation to UserSearchActivity, UserCreateLogoActivity or the TemplateObleZa sheet,
 * quick double taps, and the failure-and-refresh path. Each test starts from
 * HomeTestSupport.loadedHome and reads views through the page's binding. The row, tap and waitFor
 * helpers advance the main looper, so delayed posts and press animations complete. The fixed
 * 360x740 dp qualifier and native graphics mode make render write real PNG snapshots into target.
 */
package app.search;

import static app.search.HomeTestSupport.loadedHome;
import static app.search.HomeTestSupport.render;
import static app.search.HomeTestSupport.row;
import static app.search.HomeTestSupport.tap;
import static app.search.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.obleza.TemplateObleZa;
import app.prefs.AppPreferences;
import app.ui.binding.HomeScreenBinding;
import testsupport.ContentServer;
import testsupport.QuickTaps;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class HomeCatalogueTest {

    @Before
    public void server() throws Exception {
        ContentServer.start();
        // With one pro template per row, the last template of each row is the locked one, which
        // the thumbnail tests depend on.
        new AppPreferences(RuntimeEnvironment.getApplication()).setFreeAndProTemplate(1);
    }

    @Test
    public void homeShowsMostPopularCategoryRowsThumbnailsAndBottomList() throws Exception {
        UserHomePage page = loadedHome();
        HomeScreenBinding header = page.getBinding().header;
        // Three rows: the Most Popular row plus one per category, while the bottom list below
        // holds only the two categories.
        assertEquals(3, header.mostPopularRV.getAdapter().getItemCount());
        assertEquals("Most Popular", ((TextView) row(header.mostPopularRV, 0).findViewById(R.id.catName)).getText().toString());
        assertEquals("Sports", ((TextView) row(header.mostPopularRV, 1).findViewById(R.id.catName)).getText().toString());
        RecyclerView thumbs = row(header.mostPopularRV, 1).findViewById(R.id.thumbnailRV);
        // Thumbnails bind and load their images after the row itself, so the test waits until both
        // are bound and the first shows an image.
        assertTrue(waitFor(() -> thumbs.getChildCount() == 2
                && ((ImageView) thumbs.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null, 10000));
        assertEquals(2, header.normalCatRV.getAdapter().getItemCount());
        assertEquals(View.GONE, header.loadingData.getVisibility());
        // Gives the remaining image loads time to finish before the snapshot is drawn.
        waitFor(() -> false, 1500);
        render(page.getWindow().getDecorView(), "home");
    }

    @Test
    public void searchFiltersCategoriesSwapsTheIconAndShowsTheEmptyState() throws Exception {
        UserHomePage page = loadedHome();
        HomeScreenBinding header = page.getBinding().header;
        header.searchText.requestFocus();
        assertEquals(View.VISIBLE, header.searchLayout.getVisibility());
        // Matching ignores case: "SPO" finds Sports here, and "food" finds Food in a later test.
        header.searchText.setText("SPO");
        assertTrue(waitFor(() -> header.searchRV.getAdapter().getItemCount() == 1, 5000));
        // A non-empty query turns the search icon into a close icon; clearing the query at the end
        // brings the search icon back.
        assertEquals(R.drawable.black_close_icon, shadowOf(header.serachIcon.getDrawable()).getCreatedFromResId());
        // Forces a layout pass so the filtered row is bound before the snapshot.
        row(header.searchRV, 0);
        render(page.getWindow().getDecorView(), "home_search");
        header.searchText.setText("zzz");
        assertTrue(waitFor(() -> header.searchRV.getAdapter().getItemCount() == 0, 5000));
        assertEquals(View.VISIBLE, header.emptyText.getVisibility());
        header.searchText.setText("");
        // An empty query restores the full list of two categories.
        assertTrue(waitFor(() -> header.searchRV.getAdapter().getItemCount() == 2, 5000));
        assertEquals(R.drawable.search_icon_home, shadowOf(header.serachIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, header.emptyText.getVisibility());
    }

    @Test
    public void seeAllBottomCategoryAndSearchResultOpenTheTemplateList() throws Exception {
        UserHomePage page = loadedHome();
        HomeScreenBinding header = page.getBinding().header;

        // Row 1 is Sports, so its list opens with mostPopular false; row 0's See All opens the
        // trending list with mostPopular true and its two items in "cat".
        row(header.mostPopularRV, 1).findViewById(R.id.seeAllBtn).performClick();
        assertList(shadowOf(page).getNextStartedActivity(), "Sports", false);
        row(header.mostPopularRV, 0).findViewById(R.id.seeAllBtn).performClick();
        Intent popular = shadowOf(page).getNextStartedActivity();
        assertList(popular, "Most Popular", true);
        assertEquals(2, popular.getParcelableArrayListExtra("cat").size());

        // Row 1 of the bottom list is Food; tap also plays out the press animation that the click
        // waits for.
        tap(row(header.normalCatRV, 1));
        assertList(shadowOf(page).getNextStartedActivity(), "Food", false);

        header.searchText.requestFocus();
        header.searchText.setText("food");
        assertTrue(waitFor(() -> header.searchRV.getAdapter().getItemCount() == 1, 5000));
        tap(row(header.searchRV, 0));
        assertList(shadowOf(page).getNextStartedActivity(), "Food", false);
    }

    private static void assertList(Intent intent, String title, boolean mostPopular) {
        assertEquals(UserSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("cat_name"));
        // The default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        assertEquals(mostPopular, intent.getBooleanExtra("mostPopular", !mostPopular));
    }

    @Test
    public void bottomCategoryTappedBeforeAnotherRowsPressEndsStillOpensItsList() throws Exception {
        UserHomePage page = loadedHome();
        // Row 0 of the bottom list is Sports.
        assertFirstOfTwoQuickTapsOpens(page, page.getBinding().header.normalCatRV, "cat_name", "Sports");
    }

    @Test
    public void categoryStripTappedBeforeAnotherRowsPressEndsStillOpensItsList() throws Exception {
        UserHomePage page = loadedHome();
        assertFirstOfTwoQuickTapsOpens(page, page.getBinding().header.thumbnailMainRV, "cat_name", "Sports");
    }

    @Test
    public void rowThumbnailTappedBeforeAnotherPressEndsStillOpensItsTemplate() throws Exception {
        UserHomePage page = loadedHome();
        // In the Sports row the thumbnails are reversed, so row 0 is template 801; in the Most
        // Popular row below it is 101.
        assertFirstOfTwoQuickTapsOpens(page, loadedThumbnails(page, 1), "unique_id", "801");
    }

    @Test
    public void popularThumbnailTappedBeforeAnotherPressEndsStillOpensItsTemplate() throws Exception {
        UserHomePage page = loadedHome();
        assertFirstOfTwoQuickTapsOpens(page, loadedThumbnails(page, 0), "unique_id", "101");
    }

    /** The thumbnails of a home row, once both have loaded (a tap on a loading one only asks to wait). */
    private static RecyclerView loadedThumbnails(UserHomePage page, int position) throws Exception {
        RecyclerView thumbs = row(page.getBinding().header.mostPopularRV, position).findViewById(R.id.thumbnailRV);
        // Waits until both thumbnails have hidden their progress views, because a tap on a loading
        // thumbnail opens nothing.
        assertTrue(waitFor(() -> thumbs.getChildCount() == 2
                && thumbs.getChildAt(0).findViewById(R.id.progress_user).getVisibility() == View.GONE
                && thumbs.getChildAt(1).findViewById(R.id.progress_user).getVisibility() == View.GONE, 10000));
        return thumbs;
    }

    @Test
    public void searchResultTappedBeforeAnotherRowsPressEndsStillOpensItsList() throws Exception {
        UserHomePage page = loadedHome();
        // Focusing the search field shows the search list with every category, so row 0 is Sports.
        page.getBinding().header.searchText.requestFocus();
        assertFirstOfTwoQuickTapsOpens(page, page.getBinding().header.searchRV, "cat_name", "Sports");
    }

    /** Taps row 1 while row 0's press animation plays: row 0 still ends its press and opens its screen. */
    private static void assertFirstOfTwoQuickTapsOpens(UserHomePage page, RecyclerView list, String extra, String value) {
        View first = row(list, 0);
        QuickTaps.tapTwo(first, row(list, 1));
        // The first row must be clickable again after its press ends, even though a second tap
        // started while it played.
        assertTrue(first.isClickable());
        List<String> opened = new ArrayList<>();
        // Drains every started intent, because only the first row's screen must be among them,
        // whatever order they were started in.
        for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) opened.add(i.getStringExtra(extra));
        assertTrue(opened.toString(), opened.contains(value));
    }

    @Test
    public void searchFilteringLeavesTheShownRowsUntilItsResultsArePublished() throws Exception {
        RecyclerView.Adapter<?> adapter = loadedHome().getBinding().header.searchRV.getAdapter();
        // On a device this half runs on the filter's worker thread; publishResults follows on the
        // main thread (Robolectric runs both at once, so it is called alone here).
        ReflectionHelpers.callInstanceMethod(((Filterable) adapter).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "SPO"));
        // Filtering alone must not touch the adapter's data, so it still shows both categories
        // until results are published.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void rowThumbnailOpensTheEditorWhenFreeAndTheUnlockSheetWhenPro() throws Exception {
        UserHomePage page = loadedHome();
        RecyclerView thumbs = row(page.getBinding().header.mostPopularRV, 1).findViewById(R.id.thumbnailRV);
        assertTrue(waitFor(() -> thumbs.getChildCount() == 2
                && thumbs.getChildAt(0).findViewById(R.id.progress_user).getVisibility() == View.GONE, 10000));
        // The row shows its list reversed: 801 first (free), then 101 (pro, the last N of the row).
        tap(row(thumbs, 0));
        Intent editor = shadowOf(page).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The free thumbnail of a home row opens the editor with "newDataBaseTemplate" as its
        // source tag.
        assertEquals("newDataBaseTemplate", editor.getStringExtra("isFromTemplateNew"));
        assertEquals("801", editor.getStringExtra("unique_id"));
        assertEquals("template", editor.getStringExtra("activity"));

        // The view named freeTag is shown on the pro entry.
        assertEquals(View.VISIBLE, row(thumbs, 1).findViewById(R.id.freeTag).getVisibility());
        tap(row(thumbs, 1));
        // A pro thumbnail adds the unlock sheet as a fragment, carrying its template id, instead
        // of starting an activity.
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof TemplateObleZa);
        assertEquals(Integer.valueOf(101), ((TemplateObleZa) page.getSupportFragmentManager().getFragments().get(0)).getTemplateId());
    }

    @Test
    public void stoppedServerShowsTheFailedStateAndRefreshLoadsTheRows() throws Exception {
        // Stopping the server before the page is built makes the first catalogue load fail.
        ContentServer.stop();
        UserHomePage page = Robolectric.buildActivity(UserHomePage.class).setup().get();
        HomeScreenBinding header = page.getBinding().header;
        assertTrue(waitFor(() -> header.responseFailed.getVisibility() == View.VISIBLE, 10000));
        // No adapter is attached while loading has failed.
        assertFalse(header.mostPopularRV.getAdapter() != null);
        ContentServer.start();
        header.refreshBtn.performClick();
        // Refresh must retry against the restarted server and fill all three rows.
        assertTrue(waitFor(() -> header.mostPopularRV.getAdapter() != null
                && header.mostPopularRV.getAdapter().getItemCount() == 3, 10000));
        assertEquals(View.GONE, header.responseFailed.getVisibility());
        // The loaded catalogue is kept on the page, where other screens such as the promotion
        // dialog read it.
        assertNotNull(UserHomePage.getResponse(page));
    }
}
