/*
 * Computes the outline of a cutout in a flat edge and emits it as a series of m and a calls on the
 * given m_2. The cutout is sized around a circle of the stored diameter with cradleMargin on each
 * side. The setters only store dimensions, and b reads them on each call, scaling the depth and
 * corner rounding by its interpolation argument. A zero diameter, or a depth that reaches the full
 * cradle size (as at interpolation 0), leaves the edge with no cutout.
 */
package app.shape;

import o9.f_2;
import o9.m_2;

public class CutoutBottomShape extends f_2 implements Cloneable {
    public float verticalOffset;
    public float cornerRadius;
    public float cradleMargin;
    public float radius;
    public float diameter;
    public float horizontalOffset;

    @Override
    public void b(float left, float top, float interpolation, m_2 shapePath) {
        if (this.diameter == 0.0F) {
            shapePath.m(left, 0.0F);
        } else {
            // Half the cutout's width: for example, diameter 56 and cradleMargin 8 give (16 + 56)
            // / 2 = 36.
            float cradleSize = (cradleMargin * 2.0F + diameter) / 2.0F;
            float cutMargin = interpolation * cornerRadius;
            float cutX = top + horizontalOffset;
            // Blends from the full cradleSize at interpolation 0 down to verticalOffset at 1.
            float depthIn = verticalOffset * interpolation + (1.0F - interpolation) * cradleSize;
            // Past this check depthIn stays below cradleSize, so for a non-negative cutMargin the
            // square root below never gets a negative argument.
            if (depthIn / cradleSize >= 1.0F) {
                shapePath.m(left, 0.0F);
            } else {
                float cornerSize = radius * interpolation;
                // The cradle is a plain circle when no corner size is set or it matches the diameter
                boolean flat = radius == -1.0F || Math.abs(radius * 2.0F - diameter) < 0.1F;
                float depthCorrection;
                if (!flat) {
                    depthCorrection = 1.75F;
                    // The depth is reset here, so verticalOffset has no effect on the non-circular
                    // cradle.
                    depthIn = 0.0F;
                } else {
                    depthCorrection = 0.0F;
                }
                // Calculate outer range
                float outerRange = cradleSize + cutMargin;
                float outerDepth = depthIn + cutMargin;
                // Calculate X-points
                float xPoint1 = (float) Math.sqrt(
                        outerRange * outerRange - outerDepth * outerDepth);
                float x1 = cutX - xPoint1;
                float x2 = cutX + xPoint1;
                // In the example atan(39.8 / 4) ≈ 84.3 degrees, so the flat case gets angleRest ≈
                // 5.7.
                float rightAngle = (float) Math.toDegrees(Math.atan(xPoint1 / outerDepth));
                float angleRest = 90.0F - rightAngle + depthCorrection;
                shapePath.m(x1, 0.0f);
                shapePath.a(x1 - cutMargin, 0.0f, x1 + cutMargin, cutMargin * 2.0f, 270.0f, rightAngle);

                float arcLeft;
                float arcTop;
                float arcRight;
                float arcBottom;
                float startAngle;
                float sweepAngle;
                if (flat) {
                    arcLeft = cutX - cradleSize;
                    arcTop = -cradleSize - depthIn;
                    arcRight = cutX + cradleSize;
                    arcBottom = cradleSize - depthIn;
                    startAngle = 180.0F - angleRest;
                    // For the example, startAngle ≈ 174.3 and sweepAngle ≈ −168.5.
                    sweepAngle = angleRest * 2.0F - 180.0F;
                } else {
                    float cornerDiameter = cornerSize * 2.0F;
                    float cornerRangeLeft = cutX - cradleSize;
                    shapePath.a(cornerRangeLeft,
                            -(cornerSize + cradleMargin),
                            cornerRangeLeft + (cradleMargin + cornerDiameter),
                            cradleMargin + cornerSize,
                            180.0F - angleRest,
                            (angleRest * 2.0F - 180.0F) / 2.0F);
                    arcRight = cutX + cradleSize;
                    shapePath.m(arcRight - (cradleMargin / 2.0F + cornerSize), cradleMargin + cornerSize);
                    arcLeft = arcRight - (cornerDiameter + cradleMargin);
                    arcTop = -(cornerSize + cradleMargin);
                    arcBottom = cradleMargin + cornerSize;
                    startAngle = 90.0F;
                    sweepAngle = angleRest + -90.0F;
                }

                // Draw the arcs
                shapePath.a(arcLeft, arcTop, arcRight, arcBottom, startAngle, sweepAngle);
                // Mirrors the first corner about cutX: it has the same extent but starts
                // rightAngle earlier.
                shapePath.a(x2 - cutMargin, 0.0f, x2 + cutMargin, cutMargin * 2.0f, 270.0f - rightAngle, rightAngle);
                shapePath.m(left, 0.0f);
            }
        }

    }

    public float getCradleVerticalOffset() {
        return this.verticalOffset;
    }

    public float getCradleRadius() {
        return this.radius;
    }

    public float getRoundedCornerRadius() {
        return this.cornerRadius;
    }

    public float getCradleMargin() {
        return this.cradleMargin;
    }

    public float getFabDiameter() {
        return this.diameter;
    }

    public void setCradleVerticalOffset(float offset) {
        // Zero is accepted, and only negative values throw.
        if ((double) offset < 0.0D) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        } else {
            this.verticalOffset = offset;
        }
    }

    /**
     * b treats −1, or any value within 0.05 of half the diameter, as the plain circular cradle.
     */
    public void setCradleRadius(float radius) {
        this.radius = radius;
    }

    public void setRoundedCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setCradleMargin(float margin) {
        this.cradleMargin = margin;
    }

    /**
     * A diameter of exactly 0 makes b skip the cutout and make a single m call.
     */
    public void setFabDiameter(float diameter) {
        this.diameter = diameter;
    }

    public void setHorizontalOffset(float offset) {
        this.horizontalOffset = offset;
    }
}
