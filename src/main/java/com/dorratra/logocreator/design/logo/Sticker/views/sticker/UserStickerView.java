/*
 * Keeps an ordered list of stickers and turns touch gestures into matrix changes on the single
 * handled sticker. A touch down first tests the handled sticker's corner controls; otherwise it
 * picks the sticker under the finger. Move events rebuild that sticker's matrix from a copy saved
 * at down, and up ends the gesture, deletes the sticker or reports a click. Gesture state is
 * carried from down through move to up in mode, downMatrix, midPoint, oldDistance and oldRotation.
 * Operation listeners hear adds, deletes and clicks, and the view listener hears every touch
 * event.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import listener.StickerIconEvent;
import listener.StickerOperationListener;
import listeners.StickerViewListener;
import sticker.Sticker;
import sticker.StickerTouchListener;
import sticker.TextSticker;
import sticker.TextStyle;

/**
 * The canvas: draws its stickers in list order over its background. A tap selects the topmost
 * visible, unlocked sticker; one finger drags it, two fingers scale and rotate it, and the handled
 * sticker's corner controls delete it (top left) or scale and rotate it (bottom right).
 */
public class UserStickerView extends FrameLayout {

    /**
     * Gesture modes: NONE ignores moves, DRAG translates, ZOOM_WITH_TWO_FINGER scales and rotates
     * from two pointers, and ICON follows a corner control.
     */
    public static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON = 3;
    /**
     * Values findIcon returns for the two corner controls; -1 means neither control was hit.
     */
    public static final int ICON_DELETE = 0, ICON_ZOOM = 1;

    /**
     * Index 0 is drawn first and so lies at the bottom; hit testing walks the list from the end.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Can point to a sticker no longer in the list, since setHandlingSticker accepts any sticker.
     * Drawing and icon tests check list membership first.
     */
    public Sticker handlingSticker;
    public StickerOperationListener onStickerOperationListener;
    public StickerViewListener onStickerViewListener;
    public final StickerIconEvent zoomIconEvent = new StickerTouchListener();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    /**
     * Scratch arrays reused by getCenter, so they must not be kept between calls.
     */
    public final float[] tmpPoint = new float[2];
    public final float[] tmpMapped = new float[2];
    public float downX, downY, oldDistance, oldRotation, iconRadius;
    public int mode = NONE;
    public int currentIcon = -1;
    /**
     * The largest finger travel, in pixels on each axis, for which an up still counts as a click.
     */
    public int touchSlop;

    public UserStickerView(Context context) {
        this(context, null);
    }

    public UserStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void initialize() {
        // FrameLayout skips onDraw by default; without this call neither the stickers nor the
        // selection frame would be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // With density 3, this gives 30 px, and findIcon then accepts touches up to 48 px from a
        // corner.
        iconRadius = 10 * density;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(0xFF3A7BD5);
        iconPaint.setStrokeWidth(2 * density);
    }

    public void setOnStickerOperationListener(StickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public StickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerViewListener(StickerViewListener listener) {
        onStickerViewListener = listener;
    }

    /** Places the sticker in the middle at half the canvas size (text at its own size) and handles it. */
    public void addSticker(Sticker sticker) {
        // Placement needs the measured size, so before layout the add is reposted until the view
        // has a non-zero width and height.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return;
        }
        float w = sticker.getWidth(), h = sticker.getHeight();
        // Example: a 400×200 image in a 1000×800 view gets 800/2/400 = 1.0. A 1200-wide text in a
        // 1000-wide view gets min(1, 900/1200) = 0.75; text is shrunk to fit 90% of the width but
        // never enlarged.
        float factor = sticker instanceof TextSticker ? Math.min(1f, getWidth() * 0.9f / w)
                : Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
        // Translating first puts the sticker's own centre on the view's centre. Scaling about that
        // point then keeps it there.
        sticker.getMatrix().postTranslate((getWidth() - w) / 2f, (getHeight() - h) / 2f);
        sticker.getMatrix().postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Puts the given sticker in the handled one's place and matrix (the same sticker just redraws). */
    public void updateSticker(Sticker sticker) {
        // With no handled sticker, or one not in the list, indexOf gives -1 and only a redraw
        // happens. Otherwise the new sticker takes the old one's matrix and list slot, so its
        // place in the drawing order is kept.
        int index = stickers.indexOf(handlingSticker);
        if (index >= 0 && sticker != handlingSticker) {
            sticker.setMatrix(handlingSticker.getMatrix());
            stickers.set(index, sticker);
            handlingSticker = sticker;
        }
        invalidate();
    }

    /**
     * Returns false and changes nothing when the sticker is not in the list; the delete callback
     * fires only on an actual removal.
     */
    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        // Clears without calling onStickerDeleted for each sticker.
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public PointF getCenter(Sticker sticker) {
        PointF center = new PointF();
        sticker.mapCenterPoint(center, tmpMapped, tmpPoint);
        return center;
    }

    /** Sets the sticker's scale to the given value, about its centre. */
    public void scaleSticker(Sticker sticker, float scale) {
        // A current scale of 0 is skipped to avoid dividing by it. Example: current 0.5 and scale
        // 1.0 post a factor of 2, giving 1.0.
        float current = sticker.getCurrentScale();
        if (current > 0) {
            PointF c = getCenter(sticker);
            sticker.getMatrix().postScale(scale / current, scale / current, c.x, c.y);
            invalidate();
        }
    }

    /** Sets the sticker's rotation to the given angle in degrees, about its centre. */
    public void rotateSticker(Sticker sticker, float angle) {
        PointF c = getCenter(sticker);
        // Rotates by the difference between the two angles, so the angle is absolute. Example:
        // current 30 and target 90 post a rotation of 60.
        sticker.getMatrix().postRotate(angle - sticker.getRotation(), c.x, c.y);
        invalidate();
    }

    /** Moves the sticker so that its matrix translation is (x, y). */
    public void translateSticker(Sticker sticker, float x, float y) {
        Matrix m = sticker.getMatrix();
        // Posts the difference from the current translation, so (x, y) becomes the absolute
        // translation whatever the matrix's scale or rotation.
        m.postTranslate(x - sticker.getMatrixValue(m, Matrix.MTRANS_X), y - sticker.getMatrixValue(m, Matrix.MTRANS_Y));
        invalidate();
    }

    public void saveAsJpeg(File file, Bitmap.CompressFormat format, int quality, Context context) {
        save(file, format, quality);
    }

    public void saveAsPng(File file, Bitmap.CompressFormat format, int quality, Context context) {
        save(file, format, quality);
    }

    /** Draws the canvas without the selection frame into the file. */
    public void save(File file, Bitmap.CompressFormat format, int quality) {
        // Try-with-resources closes the stream. An IOException is logged and the method returns
        // normally.
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawWithoutSelection().compress(format, quality, out);
        } catch (IOException e) {
            Log.e("UserStickerView", "save failed: " + file, e);
        }
    }

    /** The canvas as drawn, without the selection frame and its controls. */
    public Bitmap drawWithoutSelection() {
        // Clearing the handled sticker makes onDraw skip the frame and icons; it is restored right
        // after, so the selection survives.
        Sticker handled = handlingSticker;
        handlingSticker = null;
        // Each side is at least 1 pixel, since createBitmap rejects zero sizes before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        handlingSticker = handled;
        return bitmap;
    }

    public String getFontsDirectoryInAssets() {
        return "fonts";
    }

    public void applyTextStyle(TextStyle style) {
        if (handlingSticker instanceof TextSticker) {
            ((TextSticker) handlingSticker).setStyle(style);
            invalidate();
        }
    }

    /** Scales and rotates the handled sticker about its centre as the control icon is dragged. */
    public void handleCurrentStickerTouch(MotionEvent event) {
        // oldDistance comes from onTouchDown's ICON branch; requiring it to be above zero keeps
        // the scale ratio from dividing by zero.
        if (handlingSticker != null && oldDistance > 0) {
            float distance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
            float rotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
            moveMatrix.set(downMatrix);
            // Example: the finger started 100 px from the centre and is now 150 px away at an
            // angle 30° greater, giving scale 1.5 and rotation 30, both applied to the matrix
            // saved at down.
            moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
            handlingSticker.setMatrix(moveMatrix);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) {
                sticker.draw(canvas);
            }
        }
        // The membership test keeps a frame from being drawn for a sticker that was removed or
        // swapped out of the list.
        if (handlingSticker != null && handlingSticker.isVisible() && stickers.contains(handlingSticker)) {
            // Corner pairs, by the lines drawn: (p[0],p[1]) top left, (p[2],p[3]) top right,
            // (p[4],p[5]) bottom left, (p[6],p[7]) bottom right.
            float[] p = handlingSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            drawIcon(canvas, p[0], p[1], 0xFFE53935, true);
            drawIcon(canvas, p[6], p[7], 0xFF3A7BD5, false);
        }
    }

    /** A filled circle with a white cross (delete) or a white diagonal (scale and rotate). */
    public void drawIcon(Canvas canvas, float x, float y, int color, boolean cross) {
        iconPaint.setColor(color);
        canvas.drawCircle(x, y, iconRadius, iconPaint);
        iconPaint.setColor(Color.WHITE);
        // Half the radius keeps the white strokes inside the circle. The first stroke runs from
        // top left to bottom right, and a cross adds the other diagonal.
        float r = iconRadius / 2;
        canvas.drawLine(x - r, y - r, x + r, y + r, iconPaint);
        if (cross) {
            canvas.drawLine(x - r, y + r, x + r, y - r, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action is used so that the pointer index bits of a second finger do not hide
        // POINTER_DOWN and POINTER_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger starts the pinch; a third does nothing. The pinch's start
                // distance, angle, midpoint and matrix are captured here for onTouchMove.
                if (event.getPointerCount() == 2 && handlingSticker != null && !handlingSticker.isLocked()) {
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.getMatrix());
                    mode = ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the pinch with mode NONE, and the finger left down
                // moves nothing until a new down.
                if (mode == ZOOM_WITH_TWO_FINGER) {
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            default:
                break;
        }
        // The view listener sees every event after this view has handled it, whatever its outcome.
        if (onStickerViewListener != null) {
            onStickerViewListener.onTouch(event);
        }
        // Always claims the event, so this view receives the whole gesture.
        return true;
    }

    public void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        mode = DRAG;
        // Icons are tested only on an unlocked handled sticker that is still in the list;
        // otherwise the touch falls through to picking.
        currentIcon = handlingSticker != null && !handlingSticker.isLocked() && stickers.contains(handlingSticker) ? findIcon(downX, downY) : -1;
        if (currentIcon >= 0) {
            mode = ICON;
            // The centre is the pivot, and the finger's distance and angle from it are the
            // baseline that handleCurrentStickerTouch compares against.
            midPoint.set(getCenter(handlingSticker));
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            if (currentIcon == ICON_ZOOM) {
                zoomIconEvent.onActionDown(this, event);
            }
            return;
        }
        // A touch on empty space sets this to null, which deselects, and mode becomes NONE so
        // moves are ignored.
        handlingSticker = findHandlingSticker(downX, downY);
        if (handlingSticker != null) {
            downMatrix.set(handlingSticker.getMatrix());
        } else {
            mode = NONE;
        }
        invalidate();
    }

    public void onTouchMove(MotionEvent event) {
        // A locked handled sticker ignores all moves, whatever the mode.
        if (handlingSticker == null || handlingSticker.isLocked()) {
            return;
        }
        // The drag offset is measured from the down point and applied to the saved down matrix, so
        // repeated move events do not add up.
        if (mode == DRAG) {
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            handlingSticker.setMatrix(moveMatrix);
            invalidate();
        } else if (mode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2 && oldDistance > 0) {
            float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float rotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            moveMatrix.set(downMatrix);
            moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
            moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
            handlingSticker.setMatrix(moveMatrix);
            invalidate();
        } else if (mode == ICON && currentIcon == ICON_ZOOM) {
            zoomIconEvent.onActionMove(this, event);
        }
    }

    public void onTouchUp(MotionEvent event) {
        // The delete control acts only if the finger is still on it when lifted, so sliding off
        // cancels.
        if (mode == ICON && currentIcon == ICON_DELETE && findIcon(event.getX(), event.getY()) == ICON_DELETE) {
            remove(handlingSticker);
        } else if (mode == ICON && currentIcon == ICON_ZOOM) {
            zoomIconEvent.onActionUp(this, event);
        } else if (mode == DRAG && handlingSticker != null && Math.abs(event.getX() - downX) < touchSlop
                && Math.abs(event.getY() - downY) < touchSlop && onStickerOperationListener != null) {
            // Reached in DRAG mode when the finger moved less than touchSlop on both axes.
            onStickerOperationListener.onStickerClicked(handlingSticker);
        }
        mode = NONE;
        invalidate();
    }

    /** The control icon of the handled sticker under (x, y), or -1. */
    public int findIcon(float x, float y) {
        float[] p = handlingSticker.getMappedBoundPoints();
        // The hit area is 1.6 icon radii. On a small sticker where both corners are in reach, the
        // delete control wins because it is tested first.
        float reach = iconRadius * 1.6f;
        if (distance(p[0], p[1], x, y) <= reach) {
            return ICON_DELETE;
        }
        return distance(p[6], p[7], x, y) <= reach ? ICON_ZOOM : -1;
    }

    /** The topmost visible, unlocked sticker containing (x, y), or null. */
    public Sticker findHandlingSticker(float x, float y) {
        // Walking from the end tests the topmost drawn sticker first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // Hidden and locked stickers are passed over, so a sticker beneath them can be picked.
            if (sticker.isVisible() && !sticker.isLocked() && sticker.contains(new float[]{x, y})) {
                return sticker;
            }
        }
        return null;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance between the two points.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float rotation(float x1, float y1, float x2, float y2) {
        // Degrees in the range −180 to 180. Screen y grows downward, so a positive change is a
        // clockwise turn on screen.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
