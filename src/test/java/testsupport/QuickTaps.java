package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Two rows tapped in quick succession: the second tap lands while the first row's press animation still plays. */
public final class QuickTaps {

    private QuickTaps() {
    }

    /**
     * Taps first, lets its press animation start, taps second before the first's ends, then runs
     * both animations to their end, as the frames would.
     */
    public static void tapTwo(View first, View second) {
        first.performClick();
        Animation firstPress = first.getAnimation();
        firstPress.getTransformation(SystemClock.uptimeMillis(), new Transformation());
        second.performClick();
        Animation secondPress = second.getAnimation();
        for (Animation press : new Animation[] {firstPress, secondPress}) {
            long time = SystemClock.uptimeMillis();
            while (press.getTransformation(time, new Transformation())) {
                time += 1000;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
