/*
 * A GradientDrawable that keeps its size, fill color, corner radius and stroke in public int
 * fields, so the values can be read back and copied into a new instance. Each setter stores its
 * field first and then pushes the value to GradientDrawable. The stroke setters pass both the
 * stroke width and the stroke color, so changing one keeps the other. The copy constructor replays
 * the source's getters through these same setters.
 */
package sticker;

import android.graphics.drawable.GradientDrawable;

public class BorderedShapeDrawable extends GradientDrawable {

    public int fillColor = 0;
    public int shape = 0;
    public int cornerRadius;
    public int strokeWidth = 0;
    public int strokeColor = 0xff000000;
    public int width;
    public int height;


    public BorderedShapeDrawable(int pWidth, int pHeight) {
        width = pWidth;
        height = pHeight;

        // setSize fixes the intrinsic width and height reported by the drawable; shape and fill
        // start from the field defaults of 0.
        setSize(width, height);
        setShape(shape);
        setColor(fillColor);

    }

    public BorderedShapeDrawable(BorderedShapeDrawable pInput){
        this.width = pInput.width;
        this.height = pInput.height;

        setSize(width, height);
        setShape(shape);
        setFillColor( pInput.getFillColor() );

        // The corner radius is copied before the stroke, and the stroke width before its color;
        // each stroke setter resends the pair using whatever the other field already holds.
        setCornerRadius2(pInput.getCornerRadius2() );
        setStrokeWidth( pInput.getStrokeWidth() );
        setStrokeColor(pInput.getStrokeColor());
    }


    /**
     * setSize takes width and height together, so each dimension setter resends both values.
     */
    public void setWidth(int pIn){
        width = pIn;
        setSize(width, height);
    }
    public void setHeight(int pIn){
        height = pIn;
        setSize(width, height);
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getCornerRadius2() {
        return cornerRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setFillColor(int pFillColor) {
        fillColor = pFillColor;
        setColor(fillColor);
    }

    /**
     * GradientDrawable already has setCornerRadius(float) and getCornerRadius(), so these names
     * also keep the int value in a field.
     */
    public void setCornerRadius2(int pIn) {
        cornerRadius = pIn;
        setCornerRadius(cornerRadius);
    }

    public void setStrokeColor(int pStrokeColor) {
        strokeColor = pStrokeColor;
        setStroke(strokeWidth, strokeColor);
    }

    /**
     * With only the width changed, strokeColor keeps its last value, which is opaque black until
     * set.
     */
    public void setStrokeWidth(int pIn) {
        strokeWidth = pIn;
        setStroke(strokeWidth, strokeColor);
    }

}
