/*
 * Draws a white square outline sized to a 24dp cell with a 1dp stroke. The stroke is inset by its
 * own width so the whole line stays inside the square.
 */
package com.dorratra.logocreator.design.logo.colorPickerDialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
	public Paint paint;
    public float size;
    public float strokeWidth;
    
	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		float density = context.getResources().getDisplayMetrics().density;
		// Converts dp to whole pixels: at density 2.0, 24*2+0.5 = 48.5, which floors to 48.
		size = (float) Math.floor(24 * density + 0.5f);
		strokeWidth = (float) Math.floor(1 * density + 0.5f);
		
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Insetting each edge by strokeWidth keeps the stroke from being clipped at the view
		// bounds.
		canvas.drawRect(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth, paint);
	}
}
