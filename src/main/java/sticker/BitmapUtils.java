package sticker;

import android.graphics.RectF;

public class BitmapUtils {

    /** The smallest rectangle holding the points (x0,y0, x1,y1, ...). */
    public static void computeBounds(RectF dst, float[] points) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        dst.set(left, top, right, bottom);
    }
}
