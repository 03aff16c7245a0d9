/*
 * Draws a translucent dashed grid over its area and does not consume touches. Column and row
 * counts come from the screen size divided by cellSizePx. Cell sizes come from the view's own size
 * divided by those counts and are recomputed whenever the size or a count changes.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.ExtraViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class UserPixelGridView extends View {

    public int numColumns;
    public int numRows;
    public int cellWidth;
    public int cellHeight;

    public Paint fillPaint;
    public Paint strokePaint;


    /**
     * Read only in the constructor, so changing it later does not alter the counts.
     */
    public int cellSizePx = 100; // Size of each cell in pixels


    public UserPixelGridView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);


        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAlpha(128);


        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAlpha(128);

        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));

        // Calculate number of columns and rows based on the screen size and cell size
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Integer division: a 1080x2340 screen gives 10 columns and 23 rows, and a side under 100
        // px gives 0, which turns drawing off. These calls run before layout, while getWidth is
        // still 0, so onSizeChanged recomputes the real cell size.
        setNumColumns(screenWidth / cellSizePx);
        setNumRows(screenHeight / cellSizePx);

    }
    public final void updateCellSize() {
        // Returns early on zero or negative counts so the divisions below never divide by zero.
        if (numColumns < 1 || numRows < 1) {
            return;
        }
        // Integer division leaves the remainder to the last cell: a width of 1000 with 3 columns
        // gives cellWidth 333 and a last cell of 334.
        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (numColumns == 0 || numRows == 0) {

            return;
        }
        int width = getWidth();
        int height = getHeight();

        // Draw vertical lines
        for (int i = 1; i < numColumns; i++) {
            // Lines start at i = 1, so none is drawn on the outer edges. Each line is drawn first
            // with fillPaint, half-transparent default black, and then overlaid by the white
            // dashes, 10 px on and 20 px off.
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, fillPaint);
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, strokePaint);
        }

        // Draw horizontal lines
        for (int i = 1; i < numRows; i++) {
            canvas.drawLine(0, cellHeight * i, width, cellHeight * i, fillPaint);
            canvas.drawLine(0, cellHeight * i, width, cellHeight * i, strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCellSize();
    }

    /**
     * Returning false lets touches fall through to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events are not consumed
        return false;
    }

    public void setNumColumns(int num) {
        this.numColumns = num;
        updateCellSize();
    }

    public void setNumRows(int num) {
        this.numRows = num;
        updateCellSize();
    }
}
