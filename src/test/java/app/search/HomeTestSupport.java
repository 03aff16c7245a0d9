package app.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import java.util.function.BooleanSupplier;

/** Shared steps of the home-catalogue tests: a loaded home page, finishing taps, renders. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static UserHomePage loadedHome() throws Exception {
        UserHomePage page = Robolectric.buildActivity(UserHomePage.class).setup().get();
        RecyclerView rows = page.getBinding().header.mostPopularRV;
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 1, 10000));
        return page;
    }

    /**
     * Like testsupport.Wait, but the main looper's clock moves on with real time, so the delayed
     * posts of the home screen (the catalogue handler, the promotion check) run too.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** A tap whose work runs when the press animation ends. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The row at a position, after the window has laid out what changed. */
    static View row(RecyclerView list, int position) {
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void render(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
