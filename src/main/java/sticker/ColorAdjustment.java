/*
 * Holds an HSV color with alpha, shift and scale. Hue, saturation and value copy hsv[0..2] once,
 * and the array itself is kept by reference.
 */
package sticker;

public class ColorAdjustment {
    public float alpha;
    public float hue;
    public float saturation;
    public float shift;
    public float value;

    public float scale;

    public float[] hsv;

    public ColorAdjustment(float[] hsv, float alpha, float shift, float scale) {
        this.hsv = hsv;
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];
        this.alpha = alpha;
        this.shift = shift;
        this.scale = scale;
    }
}
