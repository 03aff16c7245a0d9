/*
 * Helpers shared by the editor tests. open builds and resumes the editor with its template extras,
 * and idle and settle advance Robolectric's paused main looper so posted work and network
 * callbacks run. touch and drag build and dispatch synthetic MotionEvents, and render writes the
 * whole window to a PNG. Callers must run idle or settle after any action whose effect is posted
 * rather than immediate.
 */
package editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opens the editor as the other screens do, waits for its loads, and drives touches. */
final class EditorTestSupport {

    /** A common phone: its canvas is about the 1000 px the layouts on the content server are made for. */
    static final String PHONE = "w411dp-h891dp-xxhdpi";

    private EditorTestSupport() {
    }

    /**
     * The first argument always goes in as isFromTemplateNew; a second extra is added only when
     * key is not null. setup() takes the activity through create, start and resume, and the 50 ms
     * idle runs what it posted.
     */
    static UserCreateLogoActivity open(String from, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCreateLogoActivity.class);
        intent.putExtra("isFromTemplateNew", from);
        if (key != null) {
            intent.putExtra(key, value);
        }
        UserCreateLogoActivity editor = Robolectric.buildActivity(UserCreateLogoActivity.class, intent).setup().get();
        idle(50);
        return editor;
    }

    /** Runs the main looper, advancing its clock, until the condition holds. */
    static boolean settle(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, while each round advances the looper by 100 ms of its
        // own clock. The real 50 ms sleep gives background threads time to deliver. On success a
        // further 400 ms idle lets follow-up work finish; if the condition never held before the
        // deadline, the method returns false.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle(100);
            if (condition.getAsBoolean()) {
                idle(400);
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float... xy) {
        // xy holds x, y pairs, one per pointer, with pointer ids 0, 1, …; an odd trailing value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The x and y precision are 1, and meta, button,
        // device, edge, source and flag values are 0. The event is recycled after dispatch, so a
        // view must not keep it.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The midpoint move gives the view a step between the two ends.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    static File render(UserCreateLogoActivity editor, String name) throws Exception {
        View root = editor.getWindow().getDecorView();
        // The decor view must already have a non-zero size, because Bitmap.createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
