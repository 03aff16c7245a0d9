/*
 * Draws a filled triangle over the top-right half of its bounds, with two centred lines of white
 * text on top. Geometry and text positions are recomputed from the current width and height on
 * every draw. The title line reads the content description each time, and setSecondaryText
 * triggers a redraw.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.ExtraViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorratra.logocreator.design.logo.R;

/** A corner label: a triangle with a title (the view's content description) over a secondary text. */
public class UserTriangleLabelView extends View {

    /**
     * Starts empty so the second text line draws as nothing until it is set.
     */
    public String secondaryText = "";
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public UserTriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill colour is read from resources once, at construction.
        fillPaint.setColor(getResources().getColor(R.color.editor_label, null));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A size of 10 scaled pixels follows the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSecondaryText(String text) {
        secondaryText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        // Corners at (0,0), (w,0) and (w,h): the diagonal runs from the top left to the bottom
        // right, and the filled half lies above it.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, fillPaint);
        CharSequence title = getContentDescription();
        // Text is centred at 68% of the width, inside the filled half. For example, w=100 gives
        // x=68.
        float x = w * 0.68f;
        canvas.drawText(title == null ? "" : title.toString(), x, h * 0.3f, textPaint);
        // The second baseline sits 1.2 text sizes below the first, at 30% of the height.
        canvas.drawText(secondaryText, x, h * 0.3f + textPaint.getTextSize() * 1.2f, textPaint);
    }
}
