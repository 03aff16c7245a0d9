/*
 * Robolectric tests for the sticker category and sticker grid screens. Most tests first call
 * fetchRemoteConfig, which starts ContentServer and runs PremiumActivity's Remote Config fetch
 * until a JSON array of stickers is stored for the screens to read. The screens are then driven by
 * clicks, with Wait.until waiting for the RecyclerView items to load, and the started intent,
 * result, unlock sheet or toast is checked. The static RetrofitClient.BASE_URL and Glide are reset
 * after each test, because one test repoints the URL.
 */
package com.dorratra.logocreator.design.logo.ui.activities.stickerActicity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.draft.DraftImageUtils;
import app.obleza.ShapeSheet;
import app.prefs.AppPreferences;
import app.prefs.PremiumActivity;
import network.RetrofitClient;
import testsupport.ContentServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerScreensTest {

    /**
     * Kept so tearDown can restore the static base URL after the test that repoints it; sticker
     * URLs are asserted as this base plus a path.
     */
    private final String base = RetrofitClient.BASE_URL;

    @Before
    public void clearToastThrottle() {
        // Clearing the last toast time before each test keeps the throttle from hiding the toast
        // the failed-image test expects.
        DraftImageUtils.setLastToastTime(0);
    }

    @After
    public void tearDown() {
        RetrofitClient.BASE_URL = base;
        // Glide.tearDown clears Glide's singleton so image requests from one test cannot complete
        // into the next.
        Glide.tearDown();
    }

    /** As after the splash screen: the Remote Config fetch has stored stickers_array. */
    private static void fetchRemoteConfig() throws Exception {
        // The local content server is started before the fetch and before any screen loads images.
        ContentServer.start();
        // Only create() is needed, because initRemoteConfig is called by hand on the created
        // activity.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).create().get();
        AppPreferences prefs = new AppPreferences(activity);
        activity.initRemoteConfig(activity);
        // Polls for up to 30000 ms until the stored sticker list starts like a JSON array, meaning
        // the fetch result was saved.
        assertTrue(Wait.until(() -> prefs.getStickerList().startsWith("["), 30000));
    }

    /**
     * True only when the adapter holds exactly count items and each one is bound with its progress
     * view no longer visible. A holder that is missing or still loading makes it false, so
     * Wait.until keeps polling.
     */
    private static boolean loaded(RecyclerView list, int count) {
        if (list.getAdapter() == null || list.getAdapter().getItemCount() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null || holder.itemView.findViewById(R.id.progress_user).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the sticker grid for a category index with the origin under activity; home makes a
     * free tap start the editor, and edit makes it return a result. Both categories used here hold
     * two stickers.
     */
    private static AllStickerShow openStickers(int category, String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStickerShow.class)
                .putExtra("activity", from).putExtra("stickerPosition", category);
        AllStickerShow screen = Robolectric.buildActivity(AllStickerShow.class, intent).setup().get();
        assertTrue(Wait.until(() -> loaded(screen.binding.iconsRvUser, 2), 30000));
        return screen;
    }

    private static void tapSticker(AllStickerShow screen, int position) {
        screen.binding.iconsRvUser.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the work the click handler posted before the test checks its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int tagVisibility(AllStickerShow screen, int position) {
        return screen.binding.iconsRvUser.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.freeTag).getVisibility();
    }

    private static void render(View view, String name) throws Exception {
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a view that has not been laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void homeStickerButtonOpensCategoriesWithServerIconsAndACategoryOpensItsTab() throws Exception {
        fetchRemoteConfig();
        UserHomePage home = Robolectric.buildActivity(UserHomePage.class).setup().get();
        home.getBinding().header.stickerBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StickerCategoryShow.class.getName(), open.getComponent().getClassName());

        StickerCategoryShow categories = Robolectric.buildActivity(StickerCategoryShow.class, open).setup().get();
        RecyclerView grid = categories.binding.iconsRvUser;
        // The category grid counts as loaded once both items are bound with their progress views
        // hidden; position 1 must be Shapes, with an icon drawable set.
        assertTrue(Wait.until(() -> loaded(grid, 2), 30000));
        View shapes = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Shapes", ((android.widget.TextView) shapes.findViewById(R.id.name)).getText().toString());
        assertTrue(((android.widget.ImageView) shapes.findViewById(R.id.icon)).getDrawable() != null);
        render(categories.getWindow().getDecorView(), "sticker_categories");

        shapes.performClick();
        Intent tab = shadowOf(categories).getNextStartedActivity();
        assertEquals(AllStickerShow.class.getName(), tab.getComponent().getClassName());
        // The tapped category index reaches the grid as stickerPosition. The grid must show that
        // category's name, and its category strip must have the same index selected.
        assertEquals(1, tab.getIntExtra("stickerPosition", -1));

        AllStickerShow stickers = Robolectric.buildActivity(AllStickerShow.class, tab).setup().get();
        assertTrue(Wait.until(() -> loaded(stickers.binding.iconsRvUser, 2), 30000));
        assertEquals("Shapes", stickers.binding.textViewUser.getText().toString());
        assertEquals(1, ((CategoryAdapter) stickers.binding.allCatsRvUser.getAdapter()).selectedPosition);
        render(stickers.getWindow().getDecorView(), "sticker_grid");
    }

    @Test
    public void freeStickerOpensTheEditorOrGoesBackToIt() throws Exception {
        fetchRemoteConfig();
        // Category 0 from home: a free tap starts the editor in ShapeIcon mode with the sticker's
        // full URL, and the grid finishes.
        AllStickerShow fromHome = openStickers(0, "home");
        tapSticker(fromHome, 0);
        Intent editor = shadowOf(fromHome).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("ShapeIcon", editor.getStringExtra("isFromTemplateNew"));
        assertEquals(base + "stickers/items/basic1.png", editor.getStringExtra("unique_id"));
        assertTrue(fromHome.isFinishing());

        // From edit, the same kind of tap starts nothing; the grid returns RESULT_OK with the URL
        // under shapeEditIcon and finishes.
        AllStickerShow fromEditor = openStickers(0, "edit");
        tapSticker(fromEditor, 1);
        assertNull(shadowOf(fromEditor).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(fromEditor).getResultCode());
        assertEquals(base + "stickers/items/basic2.png",
                shadowOf(fromEditor).getResultIntent().getStringExtra("shapeEditIcon"));
        assertTrue(fromEditor.isFinishing());
    }

    @Test
    public void tappedStickerIsLoggedUnderItsOwnCategory() throws Exception {
        fetchRemoteConfig();
        // Sticker 1 of category 0 is tapped, so no FirebaseAnalytics log line may name the Shapes
        // category, and basic records that at least one line names Basic.
        tapSticker(openStickers(0, "edit"), 1);
        boolean basic = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            assertFalse(item.msg, item.msg.contains("Templates_Cate_nameShapes"));
            basic |= item.msg.contains("Templates_Cate_nameBasic");
        }
        assertTrue(basic);
    }

    @Test
    public void proStickerOpensTheUnlockSheetWhoseButtonsGiveItOrOpenPremium() throws Exception {
        fetchRemoteConfig();
        AllStickerShow screen = openStickers(1, "home");
        // In category 1 the freeTag view is gone on item 0 and visible on item 1, the item tapped
        // next.
        assertEquals(View.GONE, tagVisibility(screen, 0));
        assertEquals(View.VISIBLE, tagVisibility(screen, 1));
        // Tapping the tagged sticker opens the ShapeSheet dialog fragment instead of starting a
        // screen.
        tapSticker(screen, 1);
        ShapeSheet sheet = screen.getDialogFragment();
        assertTrue(sheet.isAdded());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The sheet loads the sticker image itself, so the render waits until its image view has a
        // drawable.
        assertTrue(Wait.until(() -> sheet.binding.template.getDrawable() != null, 30000));
        render(sheet.getDialog().getWindow().getDecorView(), "sticker_unlock_sheet");

        // The pro button starts the White premium screen with origin shape_Home and the sticker
        // URL, and the sheet is gone once the looper idles.
        sheet.binding.proBtn.performClick();
        Intent premium = shadowOf(screen).getNextStartedActivity();
        assertEquals(WhitePrimumScreen.class.getName(), premium.getComponent().getClassName());
        assertEquals("shape_Home", premium.getStringExtra("nextActivity"));
        assertEquals(base + "stickers/items/shape2.png", premium.getStringExtra("unique_id"));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());

        tapSticker(screen, 1);
        ShapeSheet again = screen.getDialogFragment();
        assertTrue(again.isAdded());
        // The watch button finishes the grid asynchronously, so the test polls for finishing
        // before it reads the editor intent carrying this sticker's URL.
        again.binding.watchBtn.performClick();
        assertTrue(Wait.until(screen::isFinishing, 30000));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("ShapeIcon", editor.getStringExtra("isFromTemplateNew"));
        assertEquals(base + "stickers/items/shape2.png", editor.getStringExtra("unique_id"));
    }

    @Test
    public void purchasedUserGetsEveryStickerWithoutTheSheet() throws Exception {
        fetchRemoteConfig();
        // Set after the fetch and before the screen opens, so the grid binds with the purchase
        // already recorded: no tag and no sheet.
        new AppPreferences(RuntimeEnvironment.getApplication()).setInAppPurchase(true);
        AllStickerShow screen = openStickers(1, "home");
        assertEquals(View.GONE, tagVisibility(screen, 1));
        tapSticker(screen, 1);
        assertNull(screen.getDialogFragment());
        assertEquals(UserCreateLogoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineWithNoStickersShowsTheEmptyLayoutAndRefreshShowsTheNoInternetDialog() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network info and the default network puts the screen offline
        // before it is created.
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(manager).setDefaultNetworkActive(false);
        StickerCategoryShow screen = Robolectric.buildActivity(StickerCategoryShow.class).setup().get();
        // With no stored categories, the empty layout replaces the data layout; refresh then only
        // shows the no-internet dialog, and the empty layout stays.
        assertEquals(View.VISIBLE, screen.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.dataLayout.getVisibility());
        render(screen.getWindow().getDecorView(), "sticker_categories_offline");

        screen.binding.refreshBtn.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, screen.binding.emptyLayout.getVisibility());
    }

    @Test
    public void categoriesStoredWhileTheEmptyScreenWasAwayShowOnItsReturn() throws Exception {
        // No fetch has run yet, so the screen opens empty.
        ActivityController<StickerCategoryShow> controller = Robolectric.buildActivity(StickerCategoryShow.class).setup();
        StickerCategoryShow screen = controller.get();
        assertEquals(View.VISIBLE, screen.binding.emptyLayout.getVisibility());

        // The fetch stores categories while the screen is stopped; restart and resume must read
        // them again and swap in the data layout.
        controller.pause().stop();
        fetchRemoteConfig();
        controller.restart().resume();

        assertTrue(Wait.until(() -> loaded(screen.binding.iconsRvUser, 2), 30000));
        assertEquals(View.VISIBLE, screen.binding.dataLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.emptyLayout.getVisibility());
    }

    @Test
    public void stickerWhoseImageCouldNotLoadAsksForTheInternet() throws Exception {
        fetchRemoteConfig();
        // Repointing the static base URL makes the sticker image requests fail. The test waits
        // only for holder 0 to exist, not for its loading to end.
        RetrofitClient.BASE_URL = "http://127.0.0.1:9/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllStickerShow.class)
                .putExtra("activity", "home").putExtra("stickerPosition", 0);
        AllStickerShow screen = Robolectric.buildActivity(AllStickerShow.class, intent).setup().get();
        assertTrue(Wait.until(() -> screen.binding.iconsRvUser.findViewHolderForAdapterPosition(0) != null, 30000));
        // Tapping a sticker whose image did not load starts nothing and shows the internet toast
        // instead.
        tapSticker(screen, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
