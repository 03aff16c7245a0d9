package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Abstract sticker.
 */
public abstract class Sticker {

  /**
   * These arrays, bounds and matrixValues are scratch buffers reused on every call, so contains
   * and getMatrixValue must not run concurrently on one sticker.
   */
  public final float[] points = new float[8];
  public final float[] mappedPoints = new float[8];
  public final Matrix matrix = new Matrix();
  public final float[] matrixValues = new float[9];
  public final RectF bounds = new RectF();
  public final float[] tempPoint = new float[2];
  public final float[] mappedBounds = new float[8];
  public boolean flippedHorizontally;
  public boolean flippedVertically;

  public boolean visible = true;
  public boolean locked;
  public long timestamp;

  public int tag = -1;

  /**
   * Method for rendering sticker.
   */
  public abstract void draw(Canvas canvas);

  /**
   * Set alpha value to sticker.
   *
   */
  public abstract Sticker setAlpha(int alpha);

  /** Get alpha of sticker. */
  public abstract int getAlpha();

  /** Get drawable of sticker. */
  public abstract Drawable getDrawable();

  public abstract int getHeight();
  public abstract int getWidth();

  /**
   * Flip sticker on x.
   *
   */
  public Sticker setFlippedHorizontally(boolean flippedHorizontally) {
    this.flippedHorizontally = flippedHorizontally;
    return this;
  }

  /**
   * Flip sticker on y.
   *
   */
  public Sticker setFlippedVertically(boolean flippedVertically) {
    this.flippedVertically = flippedVertically;
    return this;
  }

  public boolean isFlippedVertically() {
    return flippedVertically;
  }

  public boolean isFlippedHorizontally() {
    return flippedHorizontally;
  }

  /**
   * Show or hide the sticker.
   *
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void    setTag(int pIn){ tag = pIn; }
  public int getTag(){ return  tag;}

  public boolean isVisible() {
    return visible;
  }
  public boolean isLocked() {
    return locked;
  }
  public void setLocked(boolean pIn){ locked = pIn;}

  /** Sticker may have some holding resources. */
  public void release() { }

  /**
   * Set sticker matrix.
   *
   */
  public Sticker setMatrix(Matrix matrix) {
    // Copies the values into the sticker's own matrix, so later changes to the argument do not
    // affect the sticker.
    this.matrix.set(matrix);

    return this;
  }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
   * Method to check is point inside of sticker.
   */
  public boolean contains(float[] point) {

    // Undoes the rotation on both the corners and the touch point, so a plain axis-aligned box
    // test works for a rotated sticker.
    Matrix unrotateMatrix = new Matrix();
    unrotateMatrix.setRotate(-getRotation());

    fillBoundPoints(points);
    mapPoints(mappedPoints, points);
    unrotateMatrix.mapPoints(mappedBounds, mappedPoints);
    unrotateMatrix.mapPoints(tempPoint, point);

      BitmapUtils.computeBounds(bounds, mappedBounds);

    return bounds.contains(tempPoint[0], tempPoint[1]);
  }

  /**
   * Method to fill array with bound points, we can use {@code float[8]} instead
   * of creating it every time.
   *
   */
  public void fillBoundPoints(float[] dst) {

    // Corner order is top-left, top-right, bottom-left, bottom-right. Flipping swaps coordinates;
    // for example, a horizontal flip with width 100 puts the first corner at x=100.
    if(!flippedHorizontally && !flippedVertically) {
      dst[0] = 0;
      dst[1] = 0;
      dst[2] = getWidth();
      dst[3] = 0;
      dst[4] = 0;
      dst[5] = getHeight();
      dst[6] = getWidth();
      dst[7] = getHeight();
    }

    else if (!flippedHorizontally){   // but Down
      dst[0] = 0;
      dst[1] = getHeight();
      dst[2] = getWidth();
      dst[3] = getHeight();
      dst[4] = 0;
      dst[5] = 0;
      dst[6] = getWidth();
      dst[7] = 0;
    }

    else if (!flippedVertically){  // but horizontal
      dst[0] = getWidth();
      dst[1] = 0;
      dst[2] = 0;
      dst[3] = 0;
      dst[4] = getWidth();
      dst[5] = getHeight();
      dst[6] = 0;
      dst[7] = getHeight();
    }

    else {    // Both are flipped
      dst[0] = getWidth();
      dst[1] = getHeight();
      dst[2] = 0;
      dst[3] = getHeight();
      dst[4] = getWidth();
      dst[5] = 0;
      dst[6] = 0;
      dst[7] = 0;
    }
  }

  /**
   * Method to get sticker bound points.
   *
   */
  public float[] getBoundPoints() {
    float[] points = new float[8];
    fillBoundPoints(points);
    return points;
  }


  /**
   * Method to get sticker mapped bound points.
   */
    public float[] getMappedBoundPoints() {
        float[] dst = new float[8];
        mapPoints(dst, getBoundPoints());
        return dst;
    }

  public void getCenter(PointF dst){
      // Center in local, unmapped coordinates. For example, 100x50 gives (50, 25).
      dst.set((1f * getWidth()) / 2f, (1f * getHeight()) / 2);
  }


    /**
     * Method to get current rotation of sticker.
     */
    public float getRotation() {
        return calculateRotation(matrix);
    }

  /**
   * Method to get current height of sticker.
   *
   */
  public float getCurrentHeight() {
    // Height in view pixels. For example, intrinsic height 50 at scale 2 gives 100.
    return calculateScale(matrix) * getHeight();
  }

  /**
   * Method to get current scale factor.
   *
   */
  public float getCurrentScale() {
    return calculateScale(matrix);
  }

  /**
   * Method to get current width of sticker.
   *
   */
  public float getCurrentWidth() {
    return calculateScale(matrix) * getWidth();
  }

  /**
   * Method to map source points to destination.
   */
  public void mapPoints(float[] dst, float[] src) {
    matrix.mapPoints(dst, src);
  }

  /**
   * Method to get current sticker matrix.
   *
   */
  public Matrix getMatrix() {
    return matrix;
  }

  /**
   * Method to calculate rotation value.
   */
  public float calculateRotation(Matrix m) {
    // With no rotation MSKEW_X is 0, giving 0 degrees. A 90 degree rotation has MSKEW_X -1 and
    // MSCALE_X 0, giving 90.
    return (float) Math.toDegrees(-Math.atan2(getMatrixValue(m, Matrix.MSKEW_X), getMatrixValue(m, Matrix.MSCALE_X)));
  }

  /**
   * pPoint and pMappedPoint are caller scratch arrays of at least two entries. pDest ends up
   * holding the center in mapped coordinates.
   */
  public void mapCenterPoint(PointF pDest, float[] pMappedPoint, float [] pPoint){
      getCenter(pDest);
      pPoint[0] = pDest.x;
      pPoint[1] = pDest.y;
      mapPoints(pMappedPoint, pPoint);
      pDest.set(pMappedPoint[0],  pMappedPoint[1]);
  }



  /** Method to calculate scale factor. */
  public float calculateScale(Matrix m) {
    // Length of the first matrix column, so it assumes uniform scale. For example, scale 2 rotated
    // 90 degrees has MSCALE_X 0 and MSKEW_Y 2, giving 2.
    return (float) Math.sqrt(Math.pow(getMatrixValue(m, Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(m, Matrix.MSKEW_Y), 2));
  }

  /**
   * Method to get matrix value by index.
   *
   */
  public float getMatrixValue(Matrix m, int valueIndex) {
    // Copies all nine values into the shared buffer on every call.
    m.getValues(matrixValues);
    return matrixValues[valueIndex];
  }
}
