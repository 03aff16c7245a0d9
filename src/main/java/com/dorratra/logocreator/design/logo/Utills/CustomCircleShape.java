/*
 * Draws a filled circle, red by default, centred in the view with the largest radius that fits;
 * setColor changes the fill and redraws.
 */
package com.dorratra.logocreator.design.logo.Utills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomCircleShape extends View {
    public Paint paint = new Paint();

    public CustomCircleShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint.setColor(Color.RED); // set default color
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The smaller half-side sets the radius; a 200 by 100 view gives centre (100, 50) and
        // radius 50, so the circle touches the top and bottom edges.
        float radius = Math.min(centerX, centerY);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // Forces a redraw so the new colour appears at once.
        invalidate();
    }
}
