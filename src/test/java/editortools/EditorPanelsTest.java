/*
 * Robolectric tests of the editor's tool panels, run with native graphics so views really draw and
 * rendered snapshots hold pixels. setUp starts the local content server, stores a two-font list,
 * marks the first-run tour done and opens a blank editor. A test reaches a panel through the add
 * menu (add), by adding a sticker and calling showToolsFor, or by tapping a position in a
 * RecyclerView row (tool). Seek bars are set from code, and results are read back from the sticker
 * or the canvas background. frame runs 100 ms of the main looper between steps so posted layout
 * and loads happen.
 */
package editortools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.ui.activities.EditorToolPanels;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserBackgroundImagesActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserTemplateActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppPreferences;
import app.ui.binding.UserActivityCreateLogoBinding;
import gradient.ShapeDrawableWrapper;
import network.RetrofitClient;
import sticker.ColorFilterSticker;
import sticker.DrawableSticker;
import sticker.LoadState;
import sticker.StatusLayout;
import sticker.Sticker;
import sticker.TextSticker;
import sticker.TextStyle;
import testsupport.ContentServer;
import testsupport.Wait;

/** The editor's tool panels and the pickers it opens, tried on the real editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EditorPanelsTest {

    /**
     * The editor under test, rebuilt for each test by setUp; b is its view binding and shortens
     * the many view lookups.
     */
    private UserCreateLogoActivity editor;
    private UserActivityCreateLogoBinding b;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Two font entries with relative URLs; the text tools test waits for the second one to
        // appear as a file under logomakerfonts.
        prefs.setFontsList("[{\"font_url\":\"fonts/font-a.ttf\"},{\"font_url\":\"fonts/font-b.ttf\"}]");
        // Marks the tour finished so its overlay does not cover the panels.
        RuntimeEnvironment.getApplication().getSharedPreferences("editor_show_case", 0).edit().putBoolean("done", true).commit();
        editor = Robolectric.buildActivity(UserCreateLogoActivity.class, new Intent().putExtra("isFromTemplateNew", "null")).setup().get();
        b = editor.binding;
    }

    @Test
    public void backgroundPanelOffersNoneImportColoursGradientsAndServerImages_seeAllPickComesBack() throws Exception {
        add(R.id.addBackground);
        assertEquals(View.VISIBLE, b.backgroundRvLayout.getVisibility());
        RecyclerView tiles = b.backgroundUtilRecyclerView;
        // The panel counts as ready when it shows four tiles and the third, the first server
        // image, has hidden its progress bar. As the clicks below show, tile 0 is the none entry
        // and tile 1 the import entry.
        assertTrue(Wait.until(() -> tiles.getChildCount() == 4 && tiles.getChildAt(2).findViewById(R.id.progressBar_user).getVisibility() == View.GONE, 10000));
        PickersTest.render(editor, "editor-background-panel.png");

        // A server image arrives asynchronously, so the check waits for a bitmap background.
        tiles.getChildAt(2).performClick();
        assertTrue(Wait.until(() -> editor.stickerView.getBackground() instanceof BitmapDrawable, 10000));
        frame();
        // The none tile resets the canvas to white.
        tiles.getChildAt(0).performClick();
        frame();
        assertEquals(Color.WHITE, ((ColorDrawable) editor.stickerView.getBackground()).getColor());
        frame();
        // The import tile asks the system for content with ACTION_GET_CONTENT and does not change
        // the background.
        tiles.getChildAt(1).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
        // Position 5 of the colour row gives 0xFFF44336; the text and logo colour rows give the
        // same value at that position below.
        tool(b.recyclerViewInclude.backgroundRv, 5);
        assertEquals(0xFFF44336, ((ColorDrawable) editor.stickerView.getBackground()).getColor());
        frame();
        // The first gradient swatch turns the background into a ShapeDrawableWrapper.
        b.hTextShapeGradientColorRecyclerViewUser.getChildAt(0).performClick();
        assertTrue(editor.stickerView.getBackground() instanceof ShapeDrawableWrapper);

        // See all opens the background picker with both server images in its list, and the canvas
        // loads the path the picker returns.
        b.seeAllBackground.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UserBackgroundImagesActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, picker.getParcelableArrayListExtra("backgroundsimageslist").size());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ImagePath", RetrofitClient.BASE_URL + "backgrounds/bg2.png"));
        assertTrue(Wait.until(() -> editor.stickerView.getBackground() instanceof BitmapDrawable, 10000));
    }

    @Test
    public void backgroundPanelMarksOnlyTheTappedImage() throws Exception {
        add(R.id.addBackground);
        RecyclerView tiles = b.backgroundUtilRecyclerView;
        assertTrue(Wait.until(() -> tiles.getChildCount() == 4, 10000));
        // Tapping tile 3 marks only that tile; tile 0 then clears the marks on both image tiles.
        // The frame calls let the adapter rebind before the marks are read.
        tiles.getChildAt(3).performClick();
        frame();
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.imageSelected_user).getVisibility());
        assertEquals(View.VISIBLE, tiles.getChildAt(3).findViewById(R.id.imageSelected_user).getVisibility());
        tiles.getChildAt(0).performClick();
        frame();
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.imageSelected_user).getVisibility());
        assertEquals(View.GONE, tiles.getChildAt(3).findViewById(R.id.imageSelected_user).getVisibility());
    }

    @Test
    public void logoAndTemplatePickersOpenFromTheEditorAndTheirPickComesBackToTheCanvas() throws Exception {
        // The logo option starts the logo picker for a result, and a returned logoImagePath
        // becomes a selected ColorFilterSticker.
        add(R.id.addLogo);
        Intent logos = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UserLogoActivity.class.getName(), logos.getComponent().getClassName());
        shadowOf(editor).receiveResult(logos, Activity.RESULT_OK, new Intent().putExtra("logoImagePath", RetrofitClient.BASE_URL + "logos/items/s1.png"));
        assertTrue(Wait.until(() -> editor.stickerView.getCurrentSticker() instanceof ColorFilterSticker, 10000));

        // The template result carries the same extras the editor gets when it opens on a template,
        // and the test waits for that template's text to reach the canvas.
        add(R.id.addTemplate);
        Intent templates = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UserTemplateActivity.class.getName(), templates.getComponent().getClassName());
        shadowOf(editor).receiveResult(templates, Activity.RESULT_OK, new Intent().putExtra("isFromTemplateNew", "oldDataBaseTemplate")
                .putExtra("activity", "template").putExtra("unique_id", "101"));
        assertTrue(Wait.until(() -> editor.stickerView.getStickers().stream().anyMatch(s -> s instanceof TextSticker), 10000));
    }

    @Test
    public void textToolsChangeTheSelectedText() throws Exception {
        TextSticker text = addText();
        assertEquals(View.VISIBLE, b.recyclerViewInclude.textRvUtile.getVisibility());
        // The font file is downloaded from the content server into the app's files directory, so
        // the pick of font row 1 must wait for the file to exist.
        File fontB = new File(editor.getFilesDir(), "logomakerfonts/font-b.ttf");
        assertTrue(Wait.until(fontB::exists, 10000));

        // Positions in the text tool row, as this test uses them: 1 fonts, 2 text colour, 3
        // background colour, 4 background gradient, 11 style buttons.
        tool(b.recyclerViewInclude.textRvUtile, 1);
        assertEquals(View.VISIBLE, b.llFontLayoutUser.getVisibility());
        frame();
        b.hTextUtillsFontRecyclerViewUser.getChildAt(1).performClick();
        assertEquals(fontB.getPath(), text.getFontPath());
        tool(b.recyclerViewInclude.textRvUtile, 2);
        tool(b.hTextUtillsColorRecyclerViewUser, 5);
        assertEquals(0xFFF44336, text.getTextColor());
        tool(b.recyclerViewInclude.textRvUtile, 3);
        tool(b.hTextBackgroundColorRecyclerViewUser, 6);
        assertEquals(0xFFE91E63, text.backgroundColor);
        tool(b.recyclerViewInclude.textRvUtile, 4);
        frame();
        b.hTextBackgroundGradientColorRecyclerViewUser.getChildAt(0).findViewById(R.id.view).performClick();
        assertNotNull(text.backgroundShader);

        // At the xhdpi qualifier the density is 2, so size 40 gives 80 px and line spacing 10
        // gives 20 px.
        float density = editor.getResources().getDisplayMetrics().density;
        seek(b.seekbarTextSizeUser, 40);
        assertEquals(40 * density, text.getTextSize(), 0.01);
        seek(b.seekbarTextOpacityUser, 50);
        // Opacity 50 of 100 gives 255 × 0.5 = 127.5, read back as 127.
        assertEquals(127, text.getTextAlpha());
        seek(b.seekbarRotateTextUser, 90);
        assertEquals(90, text.getRotation(), 0.5);
        seek(b.seekbarSpaceHText, 20);
        // Letter spacing is the progress divided by 100, so 20 gives 0.2.
        assertEquals(0.2f, text.getLetterSpacing(), 0.001);
        seek(b.seekbarSpaceVText, 10);
        assertEquals(10 * density, text.getLineSpacing(), 0.01);
        // Both curve bars write the same field: the up bar gives +30, then the down bar replaces
        // it with −20.
        seek(b.seekbarCurveUpUser, 30);
        assertEquals(30, text.curve, 0.001);
        seek(b.seekbarCurveDownUser, 20);
        assertEquals(-20, text.curve, 0.001);
        // The shadow colour button turns the shadow on; blur 10 then gives radius 10, and opacity
        // 100 gives alpha 255.
        b.imageShadowColorTextUser.performClick();
        seek(b.seekbarShadowTextBlurUser, 10);
        seek(b.seekbarShadowOpacityUser, 100);
        assertTrue(text.style.isShadowed());
        assertEquals(10, text.shadowRadius, 0.001);
        assertEquals(255, text.shadowAlpha);

        tool(b.recyclerViewInclude.textRvUtile, 11);
        assertEquals(View.VISIBLE, b.llMainStyleLayoutUser.getVisibility());
        // Each button is pressed once. Afterwards all five style flags are on and the text is
        // right-aligned, which Layout names ALIGN_OPPOSITE.
        for (View button : new View[]{b.imageTextBold, b.imageTextItalicUser, b.imageTextUnderlineUser,
                b.imageTextStrikethroughUser, b.imageTextAllCapUser, b.imageTextAlignRightUser}) {
            button.performClick();
        }
        TextStyle style = text.style;
        assertTrue(style.isBold() && style.isItalic() && style.isUnderline() && style.isStrikeThrough() && style.isAllCaps());
        // All caps shows the text upper-cased, and first-cap then shows each word with a capital.
        assertEquals("HELLO WORLD", text.getShownText());
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text.getTextAlign());
        b.imageTextFirstCap.performClick();
        assertEquals("Hello World", text.getShownText());
        PickersTest.render(editor, "editor-text-tools.png");
    }

    @Test
    public void logoAndShapeToolsChangeTheSelectedSticker() throws Exception {
        // The logo sticker is added and its tools are opened directly, without the picker.
        ColorFilterSticker logo = new ColorFilterSticker(editor, square());
        editor.stickerView.addSticker(logo);
        editor.panels.showToolsFor(logo);
        RecyclerView row = b.recyclerViewInclude.hLogoUtilsRecyclerViewUser;
        assertEquals(View.VISIBLE, row.getVisibility());

        // Row position 1 opens the colour list and position 2 the gradient list; a gradient tap
        // replaces the logo's drawable.
        tool(row, 1);
        tool(b.hLogoColorRecyclerView, 5);
        assertEquals(0xFFF44336, logo.getColor());
        tool(row, 2);
        Drawable before = logo.getDrawable();
        frame();
        b.hTextShapeGradientColorRecyclerViewUser.getChildAt(1).performClick();
        assertTrue(logo.getDrawable() != before);
        // As asserted, size 100 gives scale 2 for a logo and size 25 gives 0.5 for a shape, both
        // consistent with scale = progress / 50.
        seek(b.seekbarLogoSizeUser, 100);
        assertEquals(2f, logo.getCurrentScale(), 0.01);
        seek(b.seekbarLogoOpacityUser, 50);
        assertEquals(127, logo.getAlpha());
        seek(b.seekbarLogoRotationUser, 45);
        assertEquals(45, logo.getRotation(), 0.5);
        // The position bars are percentages of the canvas. Horizontal 50 puts the x translation at
        // half the width, and vertical 25 puts the y translation at a quarter of the height, each
        // within 1 px.
        seek(b.seekbarLogoHorizontalUser, 50);
        assertEquals(editor.stickerView.getWidth() / 2f, logo.getMatrixValue(logo.getMatrix(), Matrix.MTRANS_X), 1);
        seek(b.seekbarLogoVerticalUser, 25);
        assertEquals(editor.stickerView.getHeight() / 4f, logo.getMatrixValue(logo.getMatrix(), Matrix.MTRANS_Y), 1);

        DrawableSticker shape = new DrawableSticker(editor, square());
        editor.stickerView.addSticker(shape);
        editor.panels.showToolsFor(shape);
        tool(b.recyclerViewInclude.shapeUtilRV, 1);
        assertEquals(View.VISIBLE, b.llShapeColorLayoutUser.getVisibility());
        tool(b.hShapeColorRecyclerViewUser, 6);
        assertEquals(0xFFE91E63, shape.getColor());
        seek(b.seekbarShapeSizeUser, 25);
        assertEquals(0.5f, shape.getCurrentScale(), 0.01);
    }

    @Test
    public void customColourEntryOpensThePicker_okApplies_cancelChangesNothing() throws Exception {
        TextSticker text = addText();
        // Position 1 of the text colour row is the custom entry, which opens a colour picker
        // dialog.
        tool(b.recyclerViewInclude.textRvUtile, 2);
        tool(b.hTextUtillsColorRecyclerViewUser, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        frame();
        // With the hue at its starting value, touching the square's corner gives pure red, which
        // OK applies to the text.
        touch(dialog.findViewById(R.id.colorSquare));
        PickersTest.render(dialog.getWindow().getDecorView(), "editor-colour-picker.png");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals(Color.RED, text.getTextColor());

        tool(b.hTextUtillsColorRecyclerViewUser, 1);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        frame();
        ((SeekBar) again.findViewById(R.id.colorHue)).setProgress(200);
        touch(again.findViewById(R.id.colorSquare));
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        frame();
        assertEquals(Color.RED, text.getTextColor());
    }

    @Test
    public void statusLayoutWithHideOnCompleteOffKeepsTheCompleteView() throws Exception {
        // One layout serves as all three state views. The view is added to the content root so
        // that it is attached to a window.
        StatusLayout status = new StatusLayout(editor, R.layout.save_image, R.layout.save_image, R.layout.save_image);
        ((ViewGroup) editor.findViewById(android.R.id.content)).addView(status);
        status.setHideOnComplete(false);
        status.setStatus(LoadState.COMPLETE);
        // Thirty frames run 3 s of looper time, so any hide after completion has had time to run.
        for (int i = 0; i < 30; i++) {
            frame();
        }
        assertEquals(LoadState.COMPLETE, status.getStatus());
        assertEquals(View.VISIBLE, status.completeView.getVisibility());
    }

    /** An option of the editor's add menu. */
    private void add(int option) {
        // The main button opens the add menu, and the option is then tapped inside the menu's
        // content view.
        b.mainBtnInclude.getRoot().performClick();
        editor.addMenu.contentView.findViewById(option).performClick();
    }

    private TextSticker addText() {
        // A plain "hello world" text sticker, added and given its tool panel without the text
        // dialog.
        TextSticker text = new TextSticker(editor, new TextStyle("hello world", Color.BLACK, Typeface.DEFAULT));
        editor.stickerView.addSticker(text);
        editor.panels.showToolsFor(text);
        return text;
    }

    /**
     * A 40×40 grey bitmap that serves as a plain drawable for logo and shape stickers.
     */
    private static BitmapDrawable square() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
    }

    /** Lets the shown panels lay out, then taps the row's item at the position. */
    private static void tool(RecyclerView row, int position) {
        // The first frame lets the panel show and lay out. Scrolling brings the position into
        // view, and the second frame binds its holder; without it findViewHolderForAdapterPosition
        // would return null. The last frame runs what the click posted.
        frame();
        row.scrollToPosition(position);
        frame();
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    private static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void seek(SeekBar bar, int progress) {
        // setProgress from code still notifies the bar's change listener, with fromUser false, so
        // the editor's handler runs as it would for a drag.
        bar.setProgress(progress);
    }

    /** A touch on the square's top-right corner: full saturation and brightness of the hue. */
    private static void touch(View square) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the picker is expected to act on it alone.
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
    }
}
