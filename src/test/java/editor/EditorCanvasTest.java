/*
 * Robolectric tests drive the real logo editor activity, opened through EditorTestSupport, and
 * check what the canvas does with text dialogs, taps, drags, two-finger gestures, the copy button,
 * the layers popup, undo and redo, the first-run tour and a template the content server does not
 * know. Stickers are placed with addBox or through the add menu, then moved with synthetic
 * touches. Touch coordinates come from each sticker's centre and mapped corner points, so the
 * assertions follow the sticker wherever the editor put it. Each test opens its own editor, but
 * the tour's finished state carries into later opens.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.R;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.SmartInputDialog;
import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.draft.DraftImageUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sticker.DrawableSticker;
import sticker.LayerAdapter;
import sticker.Sticker;
import sticker.TextSticker;
import sticker.TextStyle;
import testsupport.ContentServer;

/** The canvas jobs: text, touch handling, layers, undo and redo, the first-run tour. */
@RunWith(RobolectricTestRunner.class)
public class EditorCanvasTest {

    /**
     * Adds a plain 100×100 solid blue bitmap sticker to the canvas, then runs the main looper for
     * 50 ms so anything the view posts on adding has run before the caller measures or touches it.
     */
    private static Sticker addBox(UserCreateLogoActivity editor) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        DrawableSticker sticker = new DrawableSticker(editor, new BitmapDrawable(editor.getResources(), bitmap));
        editor.stickerView.addSticker(sticker);
        EditorTestSupport.idle(50);
        return sticker;
    }

    /**
     * Gives the sticker's centre in view coordinates as an {x, y} pair, so touch coordinates can
     * be written as c[0], c[1].
     */
    private static float[] center(UserStickerView view, Sticker sticker) {
        android.graphics.PointF c = view.getCenter(sticker);
        return new float[]{c.x, c.y};
    }

    /**
     * Reads the x translation of the sticker's matrix and uses it as the horizontal position: a 30
     * px drag should raise it by 30.
     */
    private static float transX(Sticker s) {
        return s.getMatrixValue(s.getMatrix(), Matrix.MTRANS_X);
    }

    /**
     * Opens the add menu with the main button, picks its text entry and takes the newest dialog
     * Robolectric has recorded, which the cast requires to be the text input dialog.
     */
    private static SmartInputDialog openTextDialog(UserCreateLogoActivity editor) {
        editor.binding.mainBtnInclude.getRoot().performClick();
        editor.addMenu.contentView.findViewById(R.id.addText).performClick();
        return (SmartInputDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void addTextOkAddsATextStickerInTheDialogsStyle() {
        // The editor gets the literal string "null" as its template source, with no extra key.
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        SmartInputDialog dialog = openTextDialog(editor);
        dialog.inputField.setText("Acme");
        dialog.positiveButton.performClick();

        // Adding the text leaves the new sticker selected, so the current sticker is the one the
        // OK press made.
        TextSticker text = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Acme", text.getText());
        // With no colour picked, the dialog's style gives black text.
        assertEquals(Color.BLACK, text.getTextColor());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addTextOkWithAnEmptyFieldShakesItAndAddsNothing() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        SmartInputDialog dialog = openTextDialog(editor);
        dialog.positiveButton.performClick();

        // An empty OK sets an animation on the field (the shake) instead of closing the dialog or
        // adding a sticker.
        assertNotNull(dialog.inputField.getAnimation());
        assertTrue(dialog.isShowing());
        assertEquals(0, editor.stickerView.getStickerCount());
    }

    @Test
    public void textDialogReadsEachStyleFlagFromItsOwnProperty() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        TextStyle italicUnderlined = new TextStyle("Acme", Color.RED, null);
        italicUnderlined.setItalic(true);
        italicUnderlined.setUnderline(true);
        // The listener is a no-op; the test checks only the flags the constructor copies from the
        // style.
        SmartInputDialog dialog = new SmartInputDialog(editor, italicUnderlined, "t", "ok", "cancel", (a, s) -> { });

        // Italic and underline are set on the style and bold and strike-through are not, so each
        // flag must come from its own property rather than from one shared value.
        assertTrue(dialog.italic && dialog.underlined);
        assertFalse(dialog.bold || dialog.strikeThrough);
    }

    @Test
    public void stickerIsSelectedByTapMovedScaledRotatedCopiedAndDeleted() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        UserStickerView view = editor.stickerView;
        Sticker box = addBox(editor);
        float[] c = center(view, box);

        // A tap at (2, 2), far from the box, leaves nothing selected; the tap at the centre then
        // selects the box.
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, 2, 2);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, 2, 2);
        assertNull(view.getCurrentSticker());
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, c[0], c[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, c[0], c[1]);
        assertSame(box, view.getCurrentSticker());

        // A 30 px drag to the right, sent with EditorTestSupport.drag's midpoint move, should
        // shift the matrix translation by the same 30 px, within half a pixel.
        float x0 = transX(box);
        EditorTestSupport.drag(view, c[0], c[1], c[0] + 30, c[1]);
        assertEquals(x0 + 30, transX(box), 0.5f);

        c = center(view, box);
        float scale = box.getCurrentScale();
        // Two fingers start 20 px apart on a horizontal line through the centre (c−10 and c+10)
        // and move to 40 px apart on a vertical line (c−20 and c+20). The distance doubles, so the
        // scale doubles, and the line between them turns by 90°. Pointer-down and pointer-up carry
        // index 1 in their pointer-index bits, so they refer to the second finger.
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, c[0] - 10, c[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0] - 10, c[1], c[0] + 10, c[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_MOVE, c[0], c[1] - 20, c[0], c[1] + 20);
        EditorTestSupport.touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c[0], c[1] - 20, c[0], c[1] + 20);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, c[0], c[1] - 20);
        assertEquals(scale * 2, box.getCurrentScale(), 0.01f);
        assertEquals(90f, box.getRotation(), 0.5f);

        // Values 6 and 7 of the mapped bounds are the x and y of the corner that scales. Dragging
        // it halfway toward the centre halves its distance from the centre and takes the scale
        // from 2× back to the start.
        float[] corner = box.getMappedBoundPoints();
        EditorTestSupport.drag(view, corner[6], corner[7], c[0] + (corner[6] - c[0]) / 2, c[1] + (corner[7] - c[1]) / 2);
        assertEquals(scale, box.getCurrentScale(), 0.01f);

        // The copy button adds a second sticker, selects it and gives it the source's scale.
        editor.binding.imageCopyStickerUser.performClick();
        Sticker copy = view.getCurrentSticker();
        assertNotSame(box, copy);
        assertEquals(2, view.getStickerCount());
        assertEquals(box.getCurrentScale(), copy.getCurrentScale(), 0.01f);

        // Values 0 and 1 are the corner with the delete control; tapping it on the selected copy
        // removes only the copy.
        corner = copy.getMappedBoundPoints();
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertEquals(Arrays.asList(box), view.getStickers());
    }

    @Test
    public void undoAndRedoStepThroughMovesScalesRotationsAndDeletions() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        UserStickerView view = editor.stickerView;
        Sticker box = addBox(editor);
        float[] c = center(view, box);
        float x0 = transX(box);
        float scale = box.getCurrentScale();

        EditorTestSupport.drag(view, c[0], c[1], c[0] + 30, c[1]);
        // Makes the box the handled sticker so that the corner drag below acts on it.
        view.setHandlingSticker(box);
        float[] corner = box.getMappedBoundPoints();
        c = center(view, box);
        // Dragging the scale corner to twice its distance from the centre doubles the scale. The
        // tap on corner 0 then deletes the box, so the history holds three steps: move, scale,
        // delete.
        EditorTestSupport.drag(view, corner[6], corner[7], c[0] + (corner[6] - c[0]) * 2, c[1] + (corner[7] - c[1]) * 2);
        corner = box.getMappedBoundPoints();
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertEquals(0, view.getStickerCount());

        // Undo runs the steps back newest first. The delete comes back first, with the box at 2×
        // scale, then the scale, then the move; a fourth undo finds nothing left.
        editor.binding.undoUser.performClick();
        assertEquals(Arrays.asList(box), view.getStickers());
        assertEquals(scale * 2, box.getCurrentScale(), 0.01f);
        editor.binding.undoUser.performClick();
        assertEquals(scale, box.getCurrentScale(), 0.01f);
        editor.binding.undoUser.performClick();
        assertEquals(x0, transX(box), 0.5f);
        DraftImageUtils.setLastToastTime(0); // toasts are throttled across screens
        editor.binding.undoUser.performClick();
        assertEquals("Nothing to undo", ShadowToast.getTextOfLatestToast());

        // Redo reapplies the steps in their original order, so the last redo deletes the box
        // again.
        editor.binding.redoUser.performClick();
        assertEquals(x0 + 30, transX(box), 0.5f);
        editor.binding.redoUser.performClick();
        assertEquals(scale * 2, box.getCurrentScale(), 0.01f);
        editor.binding.redoUser.performClick();
        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void layersPopupListsReordersLocksHidesAndSelects() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        UserStickerView view = editor.stickerView;
        Sticker bottom = addBox(editor);
        Sticker top = addBox(editor);

        // The layers button shows a popup. Its list is measured and laid out by hand at 480 px
        // wide so the RecyclerView creates its rows, one per sticker.
        editor.binding.iconLayerUser.performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView_user);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());

        ((LayerAdapter) list.getAdapter()).onItemMoved(1, 0);
        assertEquals(Arrays.asList(top, bottom), view.getStickers());

        // After the move the first row stands for top, so its lock, visibility and content buttons
        // act on top.
        View row = list.getChildAt(0);
        row.findViewById(R.id.lockStickerBtn_user).performClick();
        assertTrue(top.isLocked());
        float[] corner = top.getMappedBoundPoints();
        // With top locked, a tap on its delete corner leaves it on the canvas.
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertTrue("a locked sticker's delete control does nothing", view.getStickers().contains(top));
        float[] c = center(view, top);
        // Clearing the handled sticker makes the next tap a fresh selection, and the locked top is
        // passed over in favour of bottom.
        view.setHandlingSticker(null);
        EditorTestSupport.touch(view, MotionEvent.ACTION_DOWN, c[0], c[1]);
        EditorTestSupport.touch(view, MotionEvent.ACTION_UP, c[0], c[1]);
        assertSame(bottom, view.getCurrentSticker());

        row.findViewById(R.id.visibleStickerBtn_user).performClick();
        assertFalse(top.isVisible());

        // Tapping the row's content selects its sticker even though it is locked and hidden.
        row.findViewById(R.id.contentLayout_user).performClick();
        assertSame(top, view.getCurrentSticker());
    }

    @Test
    public void layerMoveFromPastTheLastRowIsRefused() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Sticker first = new TextSticker(context, new TextStyle("a", 0, null));
        Sticker second = new TextSticker(context, new TextStyle("b", 0, null));
        List<Sticker> layers = new ArrayList<>(Arrays.asList(first, second));
        // With two layers, index 2 lies past the last row, so the move is refused and the list
        // keeps its order. The adapter gets nulls for its other two arguments, so this check needs
        // no activity.
        new LayerAdapter(layers, null, null).onItemMoved(2, 0);

        assertEquals(Arrays.asList(first, second), layers);
    }

    @Test
    public void showCaseWalksItsPagesAndDoesNotReturnOnceFinished() {
        UserCreateLogoActivity editor = EditorTestSupport.open("null", null, null);
        // A fresh editor shows the tour overlay. Four taps on the next button reach the page where
        // the background view is shown and the template view is gone.
        assertEquals(View.VISIBLE, editor.binding.showCaseLayout.getVisibility());
        for (int i = 0; i < 4; i++) {
            editor.binding.showCaseInclude.showCaseNxtBtn.performClick();
        }
        assertEquals(View.VISIBLE, editor.binding.showCaseInclude.showBackground.getVisibility());
        assertEquals(View.GONE, editor.binding.showCaseInclude.showTemp.getVisibility());
        // Finishing the tour hides it. A second editor opened afterwards starts with it hidden, so
        // the finished state outlives the first activity.
        editor.binding.showCaseInclude.showCaseGetStartBtn.performClick();
        assertEquals(View.GONE, editor.binding.showCaseLayout.getVisibility());

        UserCreateLogoActivity again = EditorTestSupport.open("null", null, null);
        assertEquals(View.GONE, again.binding.showCaseLayout.getVisibility());
    }

    @Test
    public void unknownTemplateTellsTheUserAndLeavesTheCanvasEmpty() throws Exception {
        // The content server must be running for the editor's template load, and it does not serve
        // the id 999.
        ContentServer.start();
        UserCreateLogoActivity editor = EditorTestSupport.open("oldDataBaseTemplate", "unique_id", "999");

        // The load finishes asynchronously, so the test waits up to 20 s for the progress dialog
        // to close before it checks the toast and the empty canvas.
        assertTrue(EditorTestSupport.settle(() -> !editor.progressDialog.isShowing(), 20000));
        assertEquals("The template could not be loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.stickerView.getStickerCount());
    }
}
