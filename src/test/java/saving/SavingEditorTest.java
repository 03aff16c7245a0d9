/*
 * Exercises the editor's save path end to end: the save button, the format sheet, an optional
 * watch-ad sheet, the quality sheet, and then the two activities the editor starts. The written
 * file's type, size and pixels are then checked. save() walks those sheets by fragment tag,
 * returns the file whose path the saving screen receives, and keeps the second intent in afterSave
 * for the My Work check. Watermarks are judged by hasDarkPixelBottomRight on the decoded bitmap.
 * The draft test leaves the editor with changes, reads the drafts off the main thread, and reopens
 * one to compare sticker state and canvas pixels.
 */
package saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.SaveingScreen;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.draftDb.DraftDataBase;
import com.dorratra.logocreator.design.logo.ui.activities.my_work.MyWorkHomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import app.obleza.BannerObleZa;
import app.obleza.ExportFormatSheet;
import app.obleza.FormatSheet;
import app.mywork.fragments.SaveWorkScreen;
import app.obleza.WatchAdSheet;
import app.prefs.AppPreferences;
import data.SavedImage;
import draft.action.SavedImageAdapter;
import model.DraftItem;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;
import sticker.TextStyle;
import testsupport.Wait;

/** The editor's save flow (format, quality, file, saving screen), the watermark and drafts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SavingEditorTest {

    /**
     * This is the expected parent folder of every file the saving screen is given, inside the
     * public Pictures directory.
     */
    private File savedDir;

    @Before
    public void setUp() {
        // Makes public directories resolve under the shadow external storage root, so savedDir is
        // a real writable path.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DorraTra");
        // Stores "done" = true in the editor_show_case preferences before any editor is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("editor_show_case", 0).edit().putBoolean("done", true).apply();
    }

    @After
    public void closeDatabase() {
        // Closing and nulling the static instance makes the next test open a new database against
        // its own fresh application.
        if (DraftDataBase.instance != null) {
            DraftDataBase.instance.close();
            DraftDataBase.instance = null;
        }
    }

    private static ActivityController<UserCreateLogoActivity> editor(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCreateLogoActivity.class).putExtras(extras);
        // setup() runs the activity through create, start and resume. The 500 ms idle then runs
        // work the editor posted on start.
        ActivityController<UserCreateLogoActivity> c = Robolectric.buildActivity(UserCreateLogoActivity.class, intent).setup();
        idle();
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Sticker addBox(UserCreateLogoActivity editor) {
        // This is a 100×100 opaque blue box. The transparent PNG test expects exactly this colour
        // at the image centre.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        DrawableSticker box = new DrawableSticker(editor, new BitmapDrawable(editor.getResources(), bitmap));
        editor.stickerView.addSticker(box);
        idle();
        return box;
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, String tag) {
        // The cast is unchecked, so a caller that expects the wrong sheet type fails with a
        // ClassCastException only where the result is assigned.
        @SuppressWarnings("unchecked") T f = (T) fm.findFragmentByTag(tag);
        return f;
    }

    /** My Work as the saving screen leads to it after the last save. */
    private Intent afterSave;

    /** Save, the chosen format (unlocked by an ad unless bought) and quality; returns the file the saving screen shows. */
    private File save(UserCreateLogoActivity editor, String format, String quality) throws Exception {
        editor.binding.saveButton.performClick();
        idle();
        ExportFormatSheet formats = find(editor.getSupportFragmentManager(), "formatSheet");
        // Any format other than "JPG" or "PNG" picks transparentBtn, which is how "Transparent" is
        // selected.
        View button = format.equals("JPG") ? formats.binding.jpgBtn : format.equals("PNG") ? formats.binding.pngBtn : formats.binding.transparentBtn;
        button.performClick();
        idle();
        // If the format sheet is still showing after the click, the choice is locked behind an ad,
        // and watching it continues to the quality step. When the sheet has closed, as for a
        // purchased user, no ad sheet is looked for.
        WatchAdSheet ad = formats.isAdded() ? SavingSheetsTest.watchAdSheet(formats) : null;
        if (ad != null) {
            ad.binding.watchBtn.performClick();
        }
        // The quality sheet appears only after the format step completes, so it is polled for up
        // to 3 s.
        assertTrue(Wait.until(() -> editor.getSupportFragmentManager().findFragmentByTag("qualitySheet") != null, 3000));
        idle();
        FormatSheet qualities = find(editor.getSupportFragmentManager(), "qualitySheet");
        (quality.equals("Low") ? qualities.binding.lowBtn : qualities.binding.highBtn).performClick();
        idle();
        WatchAdSheet qualityAd = qualities.isAdded() ? SavingSheetsTest.watchAdSheet(qualities) : null;
        if (qualityAd != null) {
            qualityAd.binding.watchBtn.performClick();
            // After the quality ad, saving runs later, so the test polls with peek until the
            // editor has started an activity.
            assertTrue(Wait.until(() -> { idle(); return shadowOf(editor).peekNextStartedActivity() != null; }, 3000));
        }
        // getNextStartedActivity consumes intents in launch order. The first must be the saving
        // screen and the second My Work; the peek above removes neither.
        Intent shown = shadowOf(editor).getNextStartedActivity();
        afterSave = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveingScreen.class.getName(), shown.getComponent().getClassName());
        assertEquals(MyWorkHomeScreen.class.getName(), afterSave.getComponent().getClassName());
        File file = new File(shown.getStringExtra("path"));
        assertEquals(savedDir, file.getParentFile());
        return file;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws Exception {
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static boolean hasDarkPixelBottomRight(Bitmap b) {
        // Only the bottom-right region is scanned: the last quarter of the width and the last
        // tenth of the height, every second pixel. For a 1000×1000 image that means x from 750 and
        // y from 900. A pixel counts as dark when it is not fully transparent and its red channel
        // is below 160.
        for (int x = b.getWidth() * 3 / 4; x < b.getWidth(); x += 2) {
            for (int y = b.getHeight() * 9 / 10; y < b.getHeight(); y += 2) {
                if (Color.alpha(b.getPixel(x, y)) > 0 && Color.red(b.getPixel(x, y)) < 160) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void freeUserSavesAJpgWithWatermarkUntilTheBannerAdRemovesIt() throws Exception {
        UserCreateLogoActivity editor = editor(new Intent().putExtra("isFromTemplateNew", "null")).get();
        addBox(editor);
        File first = save(editor, "JPG", "Low");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap jpg = decode(first, options);
        // The decoder fills outMimeType, so the file is proved to be JPEG regardless of its name.
        assertEquals("image/jpeg", options.outMimeType);
        assertTrue(hasDarkPixelBottomRight(jpg));
        File high = save(editor, "JPG", "High");
        assertTrue(hasDarkPixelBottomRight(decode(high, new BitmapFactory.Options())));
        // The high-quality file must exceed 1.5 times the low one. For example, a 40 000-byte low
        // file needs a high file over 60 000 bytes.
        assertTrue("the watermarked file keeps the chosen quality", first.length() * 3 / 2 < high.length());

        // After the saving screen, My Work's saved tab lists the file and asks for a rating
        // (no store here: the review library fails and says so).
        ActivityController<MyWorkHomeScreen> myWorkScreen = Robolectric.buildActivity(MyWorkHomeScreen.class, afterSave).setup();
        MyWorkHomeScreen myWork = myWorkScreen.get();
        assertTrue(Wait.until(() -> "In App ReviewFlow failed to start".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The saved tab is page 0 of the pager, and the high file saved last must appear in its
        // list by path.
        assertEquals(0, myWork.getBinding().viewPager.getCurrentItem());
        SaveWorkScreen savedTab = (SaveWorkScreen) myWork.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SaveWorkScreen).findFirst().get();
        RecyclerView savedList = savedTab.getView().findViewById(R.id.imagesRV);
        assertTrue(Wait.until(() -> savedList.getAdapter() != null, 5000));
        List<String> listed = new java.util.ArrayList<>();
        for (SavedImage item : ((SavedImageAdapter) savedList.getAdapter()).getItems()) {
            listed.add(item.getSavedImageUrl());
        }
        assertTrue(listed.contains(high.getPath()));
        // Its saved tab's refresh receiver goes with it.
        myWorkScreen.pause().stop().destroy();

        // The watermark button opens the "bannerSheet". Watching its ad sets watermarkRemoved
        // later, so that flag is polled for up to 3 s before the button is expected to be hidden.
        editor.binding.waterMarkButton.performClick();
        idle();
        BannerObleZa banner = find(editor.getSupportFragmentManager(), "bannerSheet");
        banner.binding.watchBtn.performClick();
        assertTrue(Wait.until(() -> editor.watermarkRemoved, 3000));
        assertEquals(View.GONE, editor.binding.waterMarkButton.getVisibility());
        // The same editor saves again, and this time the bottom-right corner must have no dark
        // pixel.
        assertFalse(hasDarkPixelBottomRight(decode(save(editor, "JPG", "Low"), new BitmapFactory.Options())));
    }

    @Test
    public void purchasedUserSavesATransparentPngWithoutAdsOrWatermark() throws Exception {
        // The purchase is set before the editor is built, so the watermark button starts out
        // hidden.
        new AppPreferences(RuntimeEnvironment.getApplication()).setInAppPurchase(true);
        UserCreateLogoActivity editor = editor(new Intent().putExtra("isFromTemplateNew", "null")).get();
        assertEquals(View.GONE, editor.binding.waterMarkButton.getVisibility());
        // The yellow background must not reach the transparent export: pixel (2,2) has alpha 0.
        // The untranslated blue box must cover the image centre exactly.
        editor.stickerView.setBackground(new ColorDrawable(Color.YELLOW));
        addBox(editor);
        File file = save(editor, "Transparent", "High");
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap png = decode(file, options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(0, Color.alpha(png.getPixel(2, 2)));
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertFalse(hasDarkPixelBottomRight(png));
    }

    private static List<DraftItem> drafts() throws Exception {
        // Runs the query on a new single-thread executor and blocks on get(), so the test never
        // queries the database on the main thread.
        return Executors.newSingleThreadExecutor().submit(() ->
                DraftDataBase.getInstance(RuntimeEnvironment.getApplication()).draftDao().getAllDrafts()).get();
    }

    @Test
    public void leavingWithChangesSavesADraftThatReopensOnTheCanvas() throws Exception {
        ActivityController<UserCreateLogoActivity> first = editor(new Intent().putExtra("isFromTemplateNew", "null"));
        UserCreateLogoActivity editor = first.get();
        editor.stickerView.setBackground(new ColorDrawable(Color.YELLOW));
        Sticker box = addBox(editor);
        // The box's position and alpha of 180 are set exactly so the reopened copy can be compared
        // with a 1-pixel tolerance.
        editor.stickerView.translateSticker(box, 120, 340);
        box.setAlpha(180);
        android.graphics.PointF middle = editor.stickerView.getCenter(box);
        // Records what the canvas shows at the box centre, so the reopened draft can be checked
        // pixel for pixel at that point.
        int shown = editor.canvasBitmap().getPixel((int) middle.x, (int) middle.y);
        TextSticker text = new TextSticker(editor, new TextStyle("Acme", Color.RED, android.graphics.Typeface.DEFAULT));
        editor.stickerView.addSticker(text);
        idle();
        // The text is rotated 30° and moved; the rotation and the x translation are checked after
        // reopening.
        editor.stickerView.rotateSticker(text, 30);
        editor.stickerView.translateSticker(text, 200, 150);
        editor.binding.iconBackUser.performClick();
        // The draft may be written after destroy, so the database is polled until exactly one
        // draft exists.
        first.pause().stop().destroy();
        assertTrue(Wait.until(() -> { try { return drafts().size() == 1; } catch (Exception e) { return false; } }, 5000));
        DraftItem draft = drafts().get(0);
        Bitmap thumbnail = decode(new File(draft.getPath()), new BitmapFactory.Options());
        int[] pixels = new int[thumbnail.getWidth() * thumbnail.getHeight()];
        thumbnail.getPixels(pixels, 0, thumbnail.getWidth(), 0, 0, thumbnail.getWidth(), thumbnail.getHeight());
        // The selected text's frame and handles are drawn in these two colours.
        assertFalse(java.util.Arrays.stream(pixels).anyMatch(p -> p == 0xFF3A7BD5 || p == 0xFFE53935));

        // The draft is reopened with the "draftLog" mode and the saved id, thumbnail path and
        // JSON.
        ActivityController<UserCreateLogoActivity> second = editor(new Intent().putExtra("isFromTemplateNew", "draftLog")
                .putExtra("thumbNailPathID", draft.getId()).putExtra("thumbNailPath", draft.getPath())
                .putExtra("json_list", draft.getJson()));
        UserCreateLogoActivity reopened = second.get();
        // The stickers are restored asynchronously, so the test waits up to 5 s for both to appear
        // before inspecting them.
        assertTrue(Wait.until(() -> reopened.stickerView.getStickerCount() == 2, 5000));
        idle();
        assertEquals(Color.YELLOW, ((ColorDrawable) reopened.stickerView.getBackground()).getColor());
        TextSticker restored = null;
        Sticker image = null;
        for (Sticker s : reopened.stickerView.getStickers()) {
            if (s instanceof TextSticker) {
                restored = (TextSticker) s;
            } else {
                image = s;
            }
        }
        assertEquals("Acme", restored.getText());
        assertEquals(Color.RED, restored.getTextColor());
        assertEquals(30, restored.getRotation(), 0.5);
        assertEquals(200, restored.getMatrixValue(restored.getMatrix(), Matrix.MTRANS_X), 1);
        // The image sticker must keep the box's original scale, position and alpha, within small
        // tolerances.
        assertEquals(box.getCurrentScale(), image.getCurrentScale(), 0.01);
        assertEquals(120, image.getMatrixValue(image.getMatrix(), Matrix.MTRANS_X), 1);
        assertEquals(340, image.getMatrixValue(image.getMatrix(), Matrix.MTRANS_Y), 1);
        assertEquals(180, image.getAlpha());
        // The same pixel at the box centre shows that the restored background, position and alpha
        // render identically.
        assertEquals(shown, reopened.canvasBitmap().getPixel((int) middle.x, (int) middle.y));

        // Leaving the reopened draft replaces it rather than adding a second one.
        reopened.binding.iconBackUser.performClick();
        second.pause().stop().destroy();
        // A new id with the count still at 1 shows the old draft was removed when the new one was
        // written.
        assertTrue(Wait.until(() -> { try { return drafts().get(0).getId() != draft.getId(); } catch (Exception e) { return false; } }, 5000));
        assertEquals(1, drafts().size());
    }
}
