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
        ContentServer.start();
        new AppPreferences(RuntimeEnvironment.getApplication()).setFreeAndProTemplate(1);
    }

    @Test
    public void backgroundPickerReturnsTheChosenServerImage() throws Exception {
        MutableLiveData<BackgroundResponse> data = ConfigRepository.getInstance().fetchBackgrounds(RuntimeEnvironment.getApplication());
        assertTrue(Wait.until(() -> data.getValue() != null, 10000));
        Intent intent = new Intent().putParcelableArrayListExtra("backgroundsimageslist", data.getValue().backgrounds);
        UserBackgroundImagesActivity picker = Robolectric.buildActivity(UserBackgroundImagesActivity.class, intent).setup().get();
        RecyclerView grid = picker.findViewById(com.dorratra.logocreator.design.logo.R.id.recyclerBackgrounds_user);
        assertTrue(Wait.until(() -> loaded(grid, 2, com.dorratra.logocreator.design.logo.R.id.progressBar_user)
                && ((ImageView) grid.getChildAt(1).findViewById(com.dorratra.logocreator.design.logo.R.id.llBackgroundlayout_user)).getDrawable() != null, 10000));
        render(picker, "picker-backgrounds.png");

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.applyButton.performClick();

        assertPicked(picker, "ImagePath", RetrofitClient.BASE_URL + "backgrounds/bg2.png");
    }

    private static boolean loaded(RecyclerView list, int count, int progressId) {
        if (list.getChildCount() != count) return false;
        for (int i = 0; i < count; i++)
            if (list.getChildAt(i).findViewById(progressId).getVisibility() != View.GONE) return false;
        return true;
    }

    private static Intent assertPicked(Activity picker, String key, String value) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(value, result.getStringExtra(key));
        assertTrue(picker.isFinishing());
        return result;
    }

    static void render(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
