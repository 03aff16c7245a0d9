/*
 * A Drawable that passes its calls through to an inner ShapeDrawable. The inner drawable's shader
 * comes from the factory given to the constructor, and its shape starts as a rectangle until
 * setShape replaces it. GradientListAdapter sets an oval shape and then uses the wrapper as a
 * swatch background. Bounds, alpha, filters and state all go to the inner drawable, and drawing is
 * done by it alone.
 */
package gradient;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class ShapeDrawableWrapper extends Drawable {
    /**
     * Receives the bounds, state, alpha and filters passed to this wrapper, and does the drawing.
     */
    public ShapeDrawable shapeDrawable;

    public ShapeDrawableWrapper(ShapeDrawable.ShaderFactory shaderFactory) {
        this.shapeDrawable = new ShapeDrawable();
        // Starts as a rectangle until setShape replaces it.
        this.shapeDrawable.setShape(new RectShape());
        // ShapeDrawable asks this factory for a shader sized to its bounds, so the gradient is
        // rebuilt when the bounds change.
        this.shapeDrawable.setShaderFactory(shaderFactory);
    }

    public void setShape(Shape shape) {
        // GradientListAdapter calls this with an OvalShape before setting the wrapper as a
        // background.
        shapeDrawable.setShape(shape); // Set each item to shape dynamically
    }

    @Override
    public void clearColorFilter() {
        shapeDrawable.clearColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        shapeDrawable.draw(canvas);
    }

    @Override
    public Callback getCallback() {
        return shapeDrawable.getCallback();
    }

    @Override
    public int getChangingConfigurations() {
        return shapeDrawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        // The constant state is the inner drawable's, so a drawable created from it is a
        // ShapeDrawable, not a wrapper.
        return shapeDrawable.getConstantState();
    }

    @Override
    public Drawable getCurrent() {
        // Returns the inner drawable rather than this wrapper.
        return shapeDrawable;
    }

    @Override
    public int getIntrinsicHeight() {
        return shapeDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return shapeDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return shapeDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return shapeDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return shapeDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return shapeDrawable.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return shapeDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return shapeDrawable.getTransparentRegion();
    }

    @Override
    public void invalidateSelf() {
        shapeDrawable.invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return shapeDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        shapeDrawable.jumpToCurrentState();
    }

    @Override
    public Drawable mutate() {
        // Returns the inner drawable, not this wrapper, so a caller that keeps the result holds
        // the ShapeDrawable.
        return shapeDrawable.mutate();
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        shapeDrawable.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        shapeDrawable.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The inner drawable sizes its shape from these bounds and gets a fresh shader from the
        // factory for them.
        shapeDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        shapeDrawable.setBounds(bounds);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        shapeDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        shapeDrawable.setColorFilter(color, mode);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapeDrawable.setColorFilter(colorFilter);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        shapeDrawable.setFilterBitmap(filter);
    }

    @Override
    public boolean setState(int[] stateSet) {
        // The return value is the inner drawable's answer on whether its appearance changed.
        return shapeDrawable.setState(stateSet);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return shapeDrawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        shapeDrawable.unscheduleSelf(what);
    }
}
