/*
 * Drags, scales and rotates the view it is attached to, driven by its touch events. One finger
 * moves the view by the raw-screen distance since the previous event. When a second finger lands,
 * the pair's distance and angle and the view's current scale and rotation are captured as a
 * baseline, and later moves set scale and rotation relative to that baseline. When a finger lifts,
 * startDistance is cleared and resync is set, so the remaining finger's next move only re-bases
 * lastX/lastY instead of jumping.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/** Moves the touched view with one finger; two fingers scale and rotate it. */
public class OnMultiTouchListener implements View.OnTouchListener {

    /**
     * State carried between events. lastX/lastY are raw screen coordinates, which stay unaffected
     * by the view's own translation.
     */
    public float lastX, lastY, startDistance, startAngle, startScale, startRotation;
    public boolean resync;

    public OnMultiTouchListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resync = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the arrival of the second finger takes the baseline, so a third finger does
                // not reset it.
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = v.getScaleX();
                    startRotation = v.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A startDistance of 0 means no two-finger baseline (or one that a lifted finger
                // cleared), and it also rules out dividing by zero. Example: baseline 200px at
                // scale 1, now 300px, gives scale 1.5.
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    float scale = startScale * distance(event) / startDistance;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    // Example: baseline angle 10°, now 40°, start rotation 0° sets the rotation to
                    // 30°.
                    v.setRotation(startRotation + angle(event) - startAngle);
                } else if (event.getPointerCount() == 1 && !resync) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getPointerCount() == 1) {
                    resync = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view goes on dragging from where it is next reported.
                startDistance = 0;
                resync = true;
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    /**
     * Needs at least two pointers. It reads pointer indices 0 and 1 in view-relative coordinates.
     */
    public static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    /**
     * atan2 gives -180° to 180°, measured from pointer 0 to pointer 1.
     */
    public static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
