/*
 * Drives the editor's three result-returning pickers under Robolectric with native graphics. Each
 * test waits for its grid to finish loading, then clicks items and the apply button. The loaded
 * helper accepts a grid only when it has an exact number of attached rows and every row's progress
 * view is GONE. assertPicked reads the result code and result intent through the activity's
 * shadow. For pro items, the test checks that the unlock sheet is added and the result stays
 * RESULT_CANCELED. The render helpers draw a view into a PNG under target so each picker's look
 * can be inspected after a run.
 */
package editortools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserBackgroundImagesActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserLogoActivity;
import com.dorratra.logocreator.design.logo.ui.activities.editingScreenActivity.UserTemplateActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.config.ConfigRepository;
import app.prefs.AppPreferences;
import model.BackgroundResponse;
import network.RetrofitClient;
import testsupport.ContentServer;
import testsupport.Wait;

/** The three pickers the editor opens for a result: backgrounds, logos and templates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PickersTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any fetch or picker creation. Every expected path below
        // is relative to RetrofitClient.BASE_URL.
        ContentServer.start();
        new AppPreferences(RuntimeEnvironment.getApplication()).setFreeAndProTemplate(1);
    }

    @Test
    public void backgroundPickerReturnsTheChosenServerImage() throws Exception {
        MutableLiveData<BackgroundResponse> data = ConfigRepository.getInstance().fetchBackgrounds(RuntimeEnvironment.getApplication());
        // The background list is fetched through LiveData and handed to the picker as an intent
        // extra. The test therefore waits, up to 10 s, for the value before the activity can be
        // built.
        assertTrue(Wait.until(() -> data.getValue() != null, 10000));
        Intent intent = new Intent().putParcelableArrayListExtra("backgroundsimageslist", data.getValue().backgrounds);
        UserBackgroundImagesActivity picker = Robolectric.buildActivity(UserBackgroundImagesActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(com.dorratra.logocreator.design.logo.R.id.recyclerBackgrounds_user);
        // The wait covers both rows and also requires the second row's image view to hold a
        // drawable. This way the screenshot and the click happen only after that row's image has
        // arrived.
        assertTrue(Wait.until(() -> loaded(grid, 2, com.dorratra.logocreator.design.logo.R.id.progressBar_user)
                && ((ImageView) grid.getChildAt(1).findViewById(com.dorratra.logocreator.design.logo.R.id.llBackgroundlayout_user)).getDrawable() != null, 10000));
        render(picker, "picker-backgrounds.png");

        // Clicking only selects the row; the apply button is what sets the result. Position 1 is
        // expected to be bg2.png.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.applyButton.performClick();

        // Backgrounds come back under "ImagePath" as a full URL: the base URL plus the relative
        // path.
        assertPicked(picker, "ImagePath", RetrofitClient.BASE_URL + "backgrounds/bg2.png");
    }

    @Test
    public void logoPickerShowsCategoriesAndReturnsAFreeLogo_aProLogoOpensItsUnlockSheet() throws Exception {
        UserLogoActivity picker = Robolectric.buildActivity(UserLogoActivity.class, new Intent()).setup().get();
        // Logos load without any intent extras, unlike backgrounds, so only the rows and their
        // spinners need to settle.
        assertTrue(Wait.until(() -> loaded(picker.logosRecycler, 2, com.dorratra.logocreator.design.logo.R.id.progress_user), 10000));
        assertEquals(2, picker.categoriesRecycler.getAdapter().getItemCount());
        // The list shows reversed, so the source's first logo is last and pro.
        assertEquals(View.VISIBLE, picker.logosRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(com.dorratra.logocreator.design.logo.R.id.freeTag).getVisibility());
        render(picker, "picker-logos.png");

        // Applying the pro item at position 1 must not finish the picker. The Wait with an
        // always-false condition is a fixed 200 ms pause that lets the sheet's transaction run
        // before isAdded is checked.
        picker.logosRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.applyButton.performClick();
        Wait.until(() -> false, 200);
        assertTrue(picker.editFragment.isAdded());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // Dismissing the sheet returns to the same picker, so the free item can still be applied
        // in this activity.
        picker.editFragment.dismiss();

        // Position 0 is free because the list is reversed, and it returns s2.png under
        // "logoImagePath".
        picker.logosRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.applyButton.performClick();
        assertPicked(picker, "logoImagePath", RetrofitClient.BASE_URL + "logos/items/s2.png");
    }

    @Test
    public void templatePickerSwitchesCategoryAndReturnsTheTemplateId_aProTemplateOpensItsUnlockSheet() throws Exception {
        UserTemplateActivity picker = Robolectric.buildActivity(UserTemplateActivity.class, new Intent()).setup().get();
        assertTrue(Wait.until(() -> loaded(picker.recyclerView, 2, com.dorratra.logocreator.design.logo.R.id.progress_user), 10000));
        render(picker, "picker-templates.png");

        // Clicking the second category reloads picker.recyclerView, so the load wait is repeated.
        // The new category's first template must then have id 802.
        picker.binding.logosRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Wait.until(() -> loaded(picker.recyclerView, 2, com.dorratra.logocreator.design.logo.R.id.progress_user), 10000));
        assertEquals("802", picker.adapter.templates.get(0).templateId);

        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.applyButton.performClick();
        Wait.until(() -> false, 200);
        assertTrue(picker.editFragment.isAdded());
        picker.editFragment.dismiss();

        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.applyButton.performClick();
        // The template result carries the id under "unique_id", plus two string extras checked
        // below.
        Intent result = assertPicked(picker, "unique_id", "802");
        assertEquals("newDataBaseTemplate", result.getStringExtra("isFromTemplateNew"));
        assertEquals("template", result.getStringExtra("activity"));
    }

    private static boolean loaded(RecyclerView list, int count, int progressId) {
        // The count must match exactly, so a grid that is still attaching or detaching rows is not
        // yet loaded.
        if (list.getChildCount() != count) return false;
        // Only GONE counts as done; a progress view that is INVISIBLE still fails the check.
        for (int i = 0; i < count; i++)
            if (list.getChildAt(i).findViewById(progressId).getVisibility() != View.GONE) return false;
        return true;
    }

    private static Intent assertPicked(Activity picker, String key, String value) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(value, result.getStringExtra(key));
        // Checks that the picker finished itself after setting its result. The intent is returned
        // so callers can assert further extras.
        assertTrue(picker.isFinishing());
        return result;
    }

    static void render(Activity activity, String name) throws Exception {
        render(activity.getWindow().getDecorView(), name);
    }

    static void render(View root, String name) throws Exception {
        // Math.max(1, …) keeps the size at least 1×1, because Bitmap.createBitmap throws for a
        // zero width or height when a view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
