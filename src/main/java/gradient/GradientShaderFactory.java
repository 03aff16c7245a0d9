package gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Shader factory holding a gradient's angle, colors and stop positions, plus the selection flag
 * the list reads.
 */
public class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

    public final double angle;

    public final int[] colors;

    public final float[] positions;

    public boolean selected;

    /**
     * angle is a boxed Double unboxed into a double, so a null argument throws
     * NullPointerException.
     */
    public GradientShaderFactory(Double angle, int[] colors, float[] positions) {
        this.angle = angle;
        this.colors = colors;
        this.positions = positions;
    }

    public Shader createShader(int width, int height) {
        // Ignores angle and always runs from the top-left corner to the bottom-right corner,
        // clamped.
        return new LinearGradient(0, 0, width, height, colors, positions, Shader.TileMode.CLAMP);
    }


    ///Helper method to compute the gradient start/ end points from the angle
    public final float[] computeGradientPoints(int width, int height) {
        // Order is startX, startY, endX, endY.
        float[] points = new float[4];

        // Convert angle to radians
        double angleRadians = Math.toRadians(angle);

        // Calculate the diagonal length of the rectangle
        double diagonalLength = Math.sqrt(width * width + height * height);

        // Calculate gradient end points
        float endX = (float) (diagonalLength * Math.cos(angleRadians));
        float endY = (float) (diagonalLength * Math.sin(angleRadians));

        // Adjust the start point based on the signs of endX and endY
        // In this case, if endX is negative, move the start point to the right edge
        // If endY is negative, move the start point to the bottom edge
        float startX = 0, startY = 0;

        // A negative end moves the start to the far edge. For example, 30x40 at 180 degrees gives
        // diagonal 50 and endX -50, so start is (30, 0) and end is (-20, 0).
        if (endX < 0) {
            startX = width;
            endX += startX;
        }

        if (endY < 0) {
            startY = height;
            endY += startY;
        }

        points[0] = startX;
        points[1] = startY;
        points[2] = endX;
        points[3] = endY;

        return points;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * ShapeDrawable calls this when its bounds change. REPEAT tiles the colors past the end point.
     */
    @Override
    public Shader resize(int width, int height) {


        // Compute gradient start and end points based on the angle and dimensions
        float[] points = computeGradientPoints(width, height);

        // Create a linear gradient with the computed points
        return new LinearGradient(points[0], points[1], points[2], points[3], colors, positions, Shader.TileMode.REPEAT);
    }
}
