/*
 * Drives each export-related sheet inside a bare AppCompatActivity under Robolectric, clicks its
 * buttons, and checks three things: what reaches a recording ExportCallback, which activity it
 * starts, and whether the sheet is still there after the host is recreated. Each test shows a
 * sheet through the host's fragment manager and idles the main looper before touching its binding.
 * The restore tests recreate the host through the shared controller and expect nothing under the
 * sheet's tag. Several tests also write PNG snapshots under target/screens.
 */
package saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorratra.logocreator.design.logo.inAppPremium.WhitePrimumScreen;
import com.dorratra.logocreator.design.logo.ui.SaveingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.obleza.BannerObleZa;
import app.obleza.ExportCallback;
import app.obleza.ExportFormatSheet;
import app.obleza.FormatSheet;
import app.obleza.LogoImageSheet;
import app.obleza.ShapeSheet;
import app.obleza.TemplateObleZa;
import app.obleza.WatchAdSheet;
import testsupport.Wait;

/** The export sheets on a plain host: format, quality, watch-ad unlock, the banner, template, logo and shape sheets, the saving screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SavingSheetsTest {

    /**
     * Kept so restored() can recreate the same activity; host is reassigned after each recreation.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;
    /**
     * Every callback is appended in arrival order, and tests compare the whole list or single
     * entries.
     */
    private final List<String> calls = new ArrayList<>();
    private final ExportCallback recorder = new ExportCallback() {
        @Override
        public void onQualityChanged(String format, int quality) {
            // A quality change is recorded as format and number, so format "Low" with quality 1
            // becomes "Low 1".
            calls.add(format + " " + quality);
        }

        @Override
        public void onFormatChanged(String format) {
            // A format change is recorded as the bare name, without a number.
            calls.add(format);
        }
    };
    /**
     * One shared 40 by 40 bitmap, passed to every sheet that takes an export source.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialogs.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
    }

    private ExportFormatSheet formatSheet() {
        ExportFormatSheet sheet = new ExportFormatSheet();
        sheet.setExportSource(recorder, host, bitmap);
        sheet.show(host.getSupportFragmentManager(), "format");
        // show() commits its transaction later, so without this idle the sheet would not yet be
        // added and its binding would not be inflated.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * Searches the parent's child fragment manager and returns the first WatchAdSheet found, or
     * null if none is open; callers dereference the result directly.
     */
    static WatchAdSheet watchAdSheet(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof WatchAdSheet) {
                return (WatchAdSheet) f;
            }
        }
        return null;
    }

    @Test
    public void formatSheetCloseDismissesIt() {
        ExportFormatSheet sheet = formatSheet();
        sheet.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void formatSheetRestoredWithoutItsDataCloses() {
        formatSheet();
        // Null means nothing is registered under "format" after recreation.
        assertNull(restored("format"));
    }

    @Test
    public void watchAdSheetRestoredWithoutItsDataCloses() {
        ExportFormatSheet sheet = formatSheet();
        // Tapping PNG opens the watch-ad sheet as a child, so the check below covers recreation
        // with that child open.
        sheet.binding.pngBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restored("format"));
    }

    @Test
    public void watchAdSheetProOpensThePremiumScreen() throws Exception {
        ExportFormatSheet sheet = formatSheet();
        render(sheet.requireView(), "format_sheet");
        sheet.binding.pngBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        render(watchAdSheet(sheet).requireView(), "watch_ad_sheet");
        watchAdSheet(sheet).binding.proBtn.performClick();
        // Returns the intent Robolectric recorded for the host's most recent startActivity.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WhitePrimumScreen.class.getName(), next.getComponent().getClassName());
        // These extras name the flow to return to and carry the chosen format.
        assertEquals("save_dialog_box_format", next.getStringExtra("nextActivity"));
        assertEquals("PNG", next.getStringExtra("save_dialog_box_format_Value"));
        // Opening the premium screen must not report any format or quality change.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void qualitySheetGivesLowFreeAndUnlocksOptimalWithAnAd() throws Exception {
        FormatSheet quality = new FormatSheet();
        quality.configure(recorder, host, bitmap);
        quality.show(host.getSupportFragmentManager(), "quality");
        shadowOf(Looper.getMainLooper()).idle();
        render(quality.requireView(), "quality_sheet");
        quality.binding.lowBtn.performClick();
        quality.binding.optimalBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Low is reported at once, while Optimal only opens the watch-ad sheet, so the list holds
        // just "Low 1".
        assertEquals("[Low 1]", calls.toString());
        watchAdSheet(quality).binding.watchBtn.performClick();
        // The reward arrives later, so the main looper is idled until a second entry appears or 3
        // seconds pass.
        assertTrue(Wait.until(() -> calls.size() == 2, 3000));
        assertEquals("Optimal 2", calls.get(1));
        // The check mark moves to the optimal row: img2 shows and img1 hides.
        assertEquals(View.VISIBLE, quality.binding.img2.getVisibility());
        assertEquals(View.GONE, quality.binding.img1.getVisibility());
    }

    @Test
    public void bannerSheetProOpensThePremiumScreen() {
        BannerObleZa banner = new BannerObleZa();
        // The unlock callback records "unlocked", so an empty list below proves the pro button did
        // not run it.
        banner.setSheetData(host, "edit_screen_banner", () -> calls.add("unlocked"));
        banner.show(host.getSupportFragmentManager(), "banner");
        shadowOf(Looper.getMainLooper()).idle();
        banner.binding.proBtn.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WhitePrimumScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("edit_screen_banner", next.getStringExtra("nextActivity"));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void sheetsRestoredWithoutTheirDataClose() {
        BannerObleZa banner = new BannerObleZa();
        banner.setSheetData(host, "edit_screen_banner", () -> calls.add("unlocked"));
        assertNull(shownThenRestored(banner, "banner"));
        TemplateObleZa template = new TemplateObleZa();
        template.setSheetData(host, "templeteHome", 5, "", false, 0);
        assertNull(shownThenRestored(template, "template"));
        FormatSheet quality = new FormatSheet();
        quality.configure(recorder, host, bitmap);
        assertNull(shownThenRestored(quality, "quality"));
        LogoImageSheet logo = new LogoImageSheet();
        logo.setSheetData(host, "home", "logo.png", "", false);
        assertNull(shownThenRestored(logo, "logo"));
        ShapeSheet shape = new ShapeSheet();
        shape.configure(host, "home", "shape.png", "", false);
        assertNull(shownThenRestored(shape, "shape"));
    }

    /**
     * Shows the sheet, idles so it is added, then recreates the host and looks up the tag.
     */
    private Fragment shownThenRestored(DialogFragment sheet, String tag) {
        sheet.show(host.getSupportFragmentManager(), tag);
        shadowOf(Looper.getMainLooper()).idle();
        return restored(tag);
    }

    /** Recreates the host, as a rotation does, and returns the sheet the system restored under tag, if any. */
    private Fragment restored(String tag) {
        // recreate() replaces the activity, so host must point at the new one or later lookups
        // would use the destroyed instance.
        host = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void savingScreenShowsTheSavedImage() throws Exception {
        // Writes a 60 by 60 red PNG into the app's files directory and passes its path to the
        // saving screen as the "path" extra.
        File file = new File(host.getFilesDir(), "saved.png");
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SaveingScreen screen = Robolectric.buildActivity(SaveingScreen.class,
                new Intent(host, SaveingScreen.class).putExtra("path", file.getPath())).setup().get();
        // The image may be set after setup returns, so this idles the looper for up to 5 seconds
        // until a drawable is present.
        assertTrue(Wait.until(() -> screen.binding.image.getDrawable() != null, 5000));
        testsupport.ScreenPng.save(screen, "saving_screen");
    }

    private static void render(View view, String name) throws Exception {
        // Math.max(1, ...) keeps both sizes positive, because Bitmap.createBitmap rejects zero and
        // a view that was never laid out measures 0 by 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The mkdirs result is ignored, because the directory may already exist.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
