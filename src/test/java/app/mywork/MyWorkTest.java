/*
 * Robolectric tests of the My Work screen at 360x740dp xhdpi with native graphics. They cover the
 * saved-images tab read from Pictures/DorraTra, the preview's share and delete, the drafts tab
 * backed by the draft database and its action sheet, the draft-image copy, the version-1 database
 * upgrade and the rate dialog after a save. Activities are opened through open(), which records
 * each controller so that closeScreens can destroy them and drop the DraftDataBase singleton after
 * every test. Test-side database calls go through io(), and asynchronous loads are awaited with
 * Wait.until. render() draws frames and may save screenshots.
 */
package app.mywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;
import com.dorratra.logocreator.design.logo.ui.activities.draftDb.DraftDataBase;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.MyWorkHomeScreen;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.PrevieScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.draft.DraftImageUtils;
import app.mywork.fragments.DraftScreen;
import app.mywork.fragments.SaveWorkScreen;
import app.obleza.ItemActionSheet;
import app.prefs.AppPreferences;
import dao.DraftDao;
import data.SavedImage;
import draft.action.SavedImageAdapter;
import model.DraftItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import testsupport.QuickTaps;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MyWorkTest {

    /**
     * The application context, also used to open the draft database and its files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Controllers in opening order; draftSheetRestoredWithoutItsListenerCloses recreates
     * opened.get(0), the first screen it opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens (their fragments unregister the refresh receiver) and the database. */
    @After
    public void closeScreens() {
        // Each opened screen is run down through pause, stop and destroy, in opening order.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Nulling the shared instance makes the next test's getInstance build a new database
        // rather than reuse this closed one.
        if (DraftDataBase.instance != null) {
            DraftDataBase.instance.close();
            DraftDataBase.instance = null;
        }
    }

    @Test
    public void homeMyWorkButtonOpensMyWork() {
        UserHomePage home = open(UserHomePage.class, null);
        home.getBinding().header.myWorkBtn.performClick();
        // The shadow records the intent the button started, without launching the screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWorkHomeScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedTabListsSavedImagesAndPreviewSharesAndDeletesOne() throws Exception {
        // As on a device, the public Pictures folder lies under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The saved tab is expected to list this folder under Pictures.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DorraTra");
        png(new File(dir, "logo_1.png"), Color.RED);
        png(new File(dir, "logo_2.jpg"), Color.BLUE);
        // A text file beside the two images: the expected count of 2 shows it is skipped while the
        // .jpg is kept.
        new File(dir, "notes.txt").createNewFile();
        MyWorkHomeScreen home = open(MyWorkHomeScreen.class, null);
        // The saved tab is page 0 when the screen opens.
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.getBinding().indicatorComplete.getVisibility());
        SaveWorkScreen saved = fragment(home, SaveWorkScreen.class);
        assertTrue(Wait.until(() -> list(saved).getAdapter() != null, 5000));
        // The code inserts each listed file at the front: the reverse of the folder's listing order.
        File[] listed = dir.listFiles(f -> !f.getName().endsWith(".txt"));
        List<SavedImage> items = ((SavedImageAdapter) list(saved).getAdapter()).getItems();
        assertEquals(2, items.size());
        // Example: if the folder lists logo_1 then logo_2, the adapter holds logo_2 first.
        assertEquals(listed[1].getPath(), items.get(0).getSavedImageUrl());
        assertEquals(listed[0].getPath(), items.get(1).getSavedImageUrl());
        render(home, "mywork-saved.png");

        // Tapping tile 0 is expected to start the preview with that item's path in the LogoPath
        // extra.
        tapTile(home, list(saved));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PrevieScreen.class.getName(), open.getComponent().getClassName());
        String path = open.getStringExtra("LogoPath");
        assertEquals(items.get(0).getSavedImageUrl(), path);

        // The preview is opened with the captured intent, so it receives the same LogoPath.
        PrevieScreen preview = open(PrevieScreen.class, open);
        assertTrue(Wait.until(() -> preview.binding.logo.getDrawable() != null, 5000));
        render(preview, "mywork-preview.png");
        preview.binding.shareBtn.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared file goes out as a content URI under the app's FileProvider authority, and
        // its path ends with the image's file name.
        assertEquals("com.dorratra.logocreator.design.logo.fileprovider", streams.get(0).getAuthority());
        assertTrue(streams.get(0).getPath().endsWith(new File(path).getName()));

        preview.binding.deleteBtn.performClick();
        // Running the main looper lets the delete confirmation dialog be shown before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        render(ask.getWindow().getDecorView(), "mywork-delete-dialog.png");
        // Confirming deletes the file and finishes the preview.
        ask.findViewById(R.id.deleteBtn).performClick();
        assertFalse(new File(path).exists());
        assertTrue(preview.isFinishing());
        // The already-open saved list must drop to one item without being reopened.
        assertTrue(Wait.until(() -> ((SavedImageAdapter) list(saved).getAdapter()).getItems().size() == 1, 5000));
        String left = ((SavedImageAdapter) list(saved).getAdapter()).getItems().get(0).getSavedImageUrl();
        assertFalse(left.equals(path));
    }

    @Test
    public void twoSavedTilesTappedQuicklyPreviewBothAndKeepTheFirstClickable() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DorraTra");
        png(new File(dir, "logo_1.png"), Color.RED);
        png(new File(dir, "logo_2.png"), Color.BLUE);
        MyWorkHomeScreen home = open(MyWorkHomeScreen.class, null);
        SaveWorkScreen saved = fragment(home, SaveWorkScreen.class);
        assertTrue(Wait.until(() -> list(saved).getAdapter() != null && list(saved).getAdapter().getItemCount() == 2, 5000));
        List<SavedImage> items = ((SavedImageAdapter) list(saved).getAdapter()).getItems();
        // The first tile must still accept clicks after the second tap.
        assertTrue(tapTwoTilesQuickly(list(saved)).isClickable());
        // The latest start comes first: the second tile's preview, then the first's.
        assertEquals(items.get(1).getSavedImageUrl(), shadowOf(home).getNextStartedActivity().getStringExtra("LogoPath"));
        assertEquals(items.get(0).getSavedImageUrl(), shadowOf(home).getNextStartedActivity().getStringExtra("LogoPath"));
    }

    @Test
    public void emptySavedTabCreateNewOpensTheEditor() throws Exception {
        MyWorkHomeScreen home = open(MyWorkHomeScreen.class, null);
        SaveWorkScreen saved = fragment(home, SaveWorkScreen.class);
        // No images are written in this test, so the saved tab is expected to show its empty
        // layout.
        View empty = saved.getView().findViewById(R.id.emptyLayout);
        assertTrue(Wait.until(() -> empty.getVisibility() == View.VISIBLE, 5000));
        render(home, "mywork-empty.png");

        saved.getView().findViewById(R.id.createNewBtn).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The extra is the literal string "null", not a missing value.
        assertEquals("null", editor.getStringExtra("isFromTemplateNew"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void draftsTabListsTheDatabaseAndTheSheetEditsDuplicatesDeletesAndCloses() throws Exception {
        DraftDao dao = DraftDataBase.getInstance(context).draftDao();
        // Draft thumbnails live in files/uz_draft_path, the same folder copyToDraftPath writes to.
        File thumbs = new File(context.getFilesDir(), "uz_draft_path");
        File thumb = png(new File(thumbs, "draft_1.png"), Color.GREEN);
        String other = png(new File(thumbs, "draft_2.png"), Color.MAGENTA).getPath();
        io(() -> {
            // Id 0 leaves the key to the table's autoincrement. The first draft carries sticker
            // JSON so that its duplicate can be recognised.
            dao.insertDraft(new DraftItem(0, thumb.getPath(), "{\"stickers\":[1]}"));
            dao.insertDraft(new DraftItem(0, other, "{}"));
            return null;
        });
        MyWorkHomeScreen home = open(MyWorkHomeScreen.class, null);
        // The drafts button moves the pager to page 1.
        home.getBinding().draftBtn.performClick();
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.getBinding().indicatorDraft.getVisibility());
        DraftScreen drafts = fragment(home, DraftScreen.class);
        assertTrue(Wait.until(() -> count(drafts) == 2, 5000));
        // Drawing and idling without saving lets the list lay out its rows, so that
        // findViewHolderForAdapterPosition below has a holder.
        render(home, null);
        ImageView tile = list(drafts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        // The thumbnail loads asynchronously, so the test waits for a drawable before taking the
        // screenshot.
        assertTrue(Wait.until(() -> tile.getDrawable() != null, 5000));
        render(home, "mywork-drafts.png");

        ItemActionSheet sheet = openSheet(home, drafts);
        render(sheet.getDialog().getWindow().getDecorView(), "mywork-draft-sheet.png");
        sheet.binding.closeButton.performClick();
        assertTrue(Wait.until(() -> !sheet.isAdded(), 3000));

        // The id of the first stored draft is recorded now. Tile 0 is that draft, and the later
        // delete is expected to remove exactly this id.
        int id = io(dao::getAllDrafts).get(0).getId();
        // Duplicating tile 0 is expected to append a third row with the same JSON and a thumbnail
        // file of its own.
        openSheet(home, drafts).binding.duplicateBtn.performClick();
        assertTrue(Wait.until(() -> count(drafts) == 3, 5000));
        List<DraftItem> all = io(dao::getAllDrafts);
        assertEquals(3, all.size());
        assertEquals("{\"stickers\":[1]}", all.get(2).getJson());
        assertTrue("the copy has its own thumbnail", new File(all.get(2).getPath()).exists());

        // Deleting tile 0 must remove both the database row and its thumbnail file.
        openSheet(home, drafts).binding.deleteBtn.performClick();
        assertTrue(Wait.until(() -> count(drafts) == 2, 5000));
        assertEquals(null, io(() -> dao.getDraftById(id)));
        assertFalse(thumb.exists());

        // After the delete, the first remaining draft is the one tile 0 now edits.
        DraftItem next = io(dao::getAllDrafts).get(0);
        openSheet(home, drafts).binding.editBtn.performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(UserCreateLogoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor learns it is opening a draft from "draftLog", plus the draft's id, thumbnail
        // path and JSON.
        assertEquals("draftLog", editor.getStringExtra("isFromTemplateNew"));
        assertEquals(next.getId(), editor.getIntExtra("thumbNailPathID", -1));
        assertEquals(next.getPath(), editor.getStringExtra("thumbNailPath"));
        assertEquals(next.getJson(), editor.getStringExtra("json_list"));
    }

    @Test
    public void draftSheetRestoredWithoutItsListenerCloses() throws Exception {
        DraftScreen drafts = draftsTab(Color.GREEN);
        FragmentActivity home = drafts.requireActivity();
        render(home, null);
        openSheet(home, drafts);

        // Recreating rebuilds the activity and its restored fragments. A restored sheet has no
        // listener and is expected to be gone once the looper runs.
        FragmentActivity again = (FragmentActivity) opened.get(0).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheetOf(again));
    }

    @Test
    public void aDraftImageIsCopiedBeforeTheDraftFolderExists() throws Exception {
        // In a fresh test the files/uz_draft_path folder does not yet exist, so the copy has to
        // create it.
        File image = png(new File(context.getFilesDir(), "picked/logo.png"), Color.RED);
        String copy = DraftImageUtils.helper.copyToDraftPath(context, image.getPath());
        assertNotNull(copy);
        assertEquals(new File(context.getFilesDir(), "uz_draft_path"), new File(copy).getParentFile());
        // An equal byte length is taken as the sign of a whole copy.
        assertEquals(image.length(), new File(copy).length());
    }

    @Test
    public void aVersion1DatabaseOpensWithItsDraftsAfterTheUpdate() throws Exception {
        // The name the draft database uses on disk.
        File file = context.getDatabasePath("uz_logo_maker");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // Builds the version-1 schema by hand: table, tembnail column and unique index.
            // Opening through DraftDataBase must upgrade it and keep the row.
            v1.execSQL("CREATE TABLE draft_logo_maker_tb (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, tembnail TEXT NOT NULL, json_string TEXT NOT NULL)");
            v1.execSQL("CREATE UNIQUE INDEX index_draft_logo_maker_tb_tembnail ON draft_logo_maker_tb (tembnail)");
            v1.execSQL("INSERT INTO draft_logo_maker_tb (tembnail, json_string) VALUES ('draft_1.png', '{}')");
            // This sets SQLite's user_version, which Room reads as the stored schema version.
            v1.setVersion(1);
        }
        List<DraftItem> drafts = io(DraftDataBase.getInstance(context).draftDao()::getAllDrafts);
        assertEquals(1, drafts.size());
        assertEquals("draft_1.png", drafts.get(0).getPath());
    }

    @Test
    public void twoDraftTilesTappedQuicklyKeepTheFirstClickable() throws Exception {
        // Two colours give two drafts, which two tiles need.
        assertTrue(tapTwoTilesQuickly(list(draftsTab(Color.GREEN, Color.MAGENTA))).isClickable());
    }

    @Test
    public void afterASaveOnceTheStoreReviewWasAskedTheOwnRateDialogShows() throws Exception {
        // The first save's Play review request is covered where the editor saves (SavingEditorTest).
        Intent saved = new Intent(context, MyWorkHomeScreen.class).putExtra("saveActivity", true);
        // With this preference set, opening My Work with saveActivity=true is expected to show the
        // app's own rate dialog, the one containing img5.
        new AppPreferences(context).setRatusDialog(true);
        // Set to true so the assertion below can see the screen clear it.
        DraftImageUtils.cacheEnabled = true;
        open(MyWorkHomeScreen.class, saved);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.img5));
        assertFalse(DraftImageUtils.cacheEnabled);
    }

    /** Stores one plain draft per colour (its thumbnail that colour) and opens My Work's drafts tab on them. */
    private DraftScreen draftsTab(int... colors) throws Exception {
        // closeScreens dropped the previous instance, so this opens a fresh database object.
        DraftDao dao = DraftDataBase.getInstance(context).draftDao();
        List<String> thumbs = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            // Thumbnails are named draft_1.png, draft_2.png and so on, one per colour, in order.
            thumbs.add(png(new File(context.getFilesDir(), "uz_draft_path/draft_" + (i + 1) + ".png"), colors[i]).getPath());
        }
        io(() -> {
            for (String thumb : thumbs) {
                dao.insertDraft(new DraftItem(0, thumb, "{}"));
            }
            return null;
        });
        MyWorkHomeScreen home = open(MyWorkHomeScreen.class, null);
        home.getBinding().draftBtn.performClick();
        DraftScreen drafts = fragment(home, DraftScreen.class);
        // Returns only once the list shows one tile per colour.
        assertTrue(Wait.until(() -> count(drafts) == colors.length, 5000));
        return drafts;
    }

    private ItemActionSheet openSheet(FragmentActivity home, DraftScreen drafts) throws Exception {
        tapTile(home, list(drafts));
        // The sheet's getDialog() stays null until the sheet has created its dialog, so both the
        // sheet and its dialog are awaited.
        assertTrue(Wait.until(() -> sheetOf(home) != null && sheetOf(home).getDialog() != null, 3000));
        return sheetOf(home);
    }

    private static ItemActionSheet sheetOf(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Sheets that are no longer added, such as ones being dismissed, are skipped.
            if (f instanceof ItemActionSheet && f.isAdded()) {
                return (ItemActionSheet) f;
            }
        }
        return null;
    }

    /** Taps the first tile; the tile reports the tap when its press animation ends, so two frames are run. */
    private static void tapTile(Activity activity, RecyclerView list) throws Exception {
        // Running the looper first makes sure the tiles are bound before tile 0 is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        tile.performClick();
        Animation press = tile.getAnimation();
        // The first call fixes the press animation's start time. The second, one second later, is
        // expected to run it to its end so its end callback reports the tap.
        press.getTransformation(SystemClock.uptimeMillis(), new Transformation());
        press.getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
        // Lets the work posted by the tap, such as starting the preview or showing the sheet, run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first two tiles in quick succession (QuickTaps) and returns the first. */
    private static View tapTwoTilesQuickly(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        QuickTaps.tapTwo(first, list.findViewHolderForAdapterPosition(1).itemView);
        return first;
    }

    /** Room refuses the main thread, so the test's own reads and writes run on another. */
    private static <T> T io(Callable<T> work) throws Exception {
        // get() blocks until the work finishes and rethrows its failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static int count(DraftScreen drafts) {
        RecyclerView.Adapter<?> adapter = list(drafts).getAdapter();
        // The adapter is null until the first load, which counts as 0, so Wait.until can keep
        // polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static RecyclerView list(Fragment f) {
        // Both tabs use the imagesRV id for their list.
        return f.getView().findViewById(R.id.imagesRV);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // The first fragment of the type is returned. Having none fails the test.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static File png(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        // A 96x96 square of one colour. The content is PNG whatever extension the file name has,
        // so logo_2.jpg holds PNG data.
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void render(Activity activity, String name) throws Exception {
        render(activity.getWindow().getDecorView(), name);
    }

    /** Draws a frame and lets the main looper run; a NAME saves it as target/screens/NAME. */
    private static void render(View root, String name) throws Exception {
        // root must already have a non-zero size, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One second of looper time lets posted work, such as image loads, finish after the draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (name == null) {
            return;
        }
        // The folder is relative to the working directory of the test run.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screens", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
