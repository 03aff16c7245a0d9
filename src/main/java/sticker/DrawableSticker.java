/*
 * A sticker that draws an Android Drawable through the sticker's transform matrix. The constructor
 * keeps a mutated copy of the drawable as originalDrawable. setShader starts from a fresh copy of
 * that original, paints the shader over its existing pixels and replaces drawable with the result.
 * setTint and setAlpha change the current drawable in place. Width and height are the current
 * drawable's intrinsic size, while bounds2 holds the size read at construction.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import app.draft.DraftImageUtils;

/**
 * Custom drawable sticker.
 */
public class DrawableSticker extends Sticker {

  public int alpha = 255;
  public int color = Color.WHITE;
  public Context context;
  public Drawable drawable;

  public Rect bounds2;

  /**
   * Copy of the drawable as it was given, so that effects are always
   * applied to the original drawable.
   */
  public Drawable originalDrawable;


  public DrawableSticker(Context pContext, Drawable drawable){
      this.context = pContext;
      this.drawable = drawable;
      setTimestamp( System.currentTimeMillis() );
      // newDrawable().mutate() gives a copy whose state is not shared with the given drawable, so
      // later tint or alpha changes on drawable do not reach it.
      originalDrawable = drawable.getConstantState().newDrawable().mutate();
      bounds2 = new Rect(0, 0, getWidth(), getHeight() );
  }


  @Override
  public void release() {
    super.release();
    if (drawable != null) {
        drawable = null;
    }
  }

    public int getColor() {
        return color;
    }

    public Drawable getDrawableCopy() {
      return originalDrawable.getConstantState().newDrawable().mutate();
    }

    @Override
    public DrawableSticker setAlpha(int pAlpha){
        drawable.setAlpha(pAlpha);
        alpha = pAlpha;
        return this;
    }

    public void setOriginalDrawable(Drawable pIn){
      originalDrawable = pIn.getConstantState().newDrawable().mutate();
    }

  public void setShader(Shader shader) {

      // copy(ARGB_8888, true) makes the bitmap mutable so a Canvas can draw on it. SRC_ATOP then
      // paints the shader only where the bitmap already has pixels, which keeps the sticker's
      // shape.
      Bitmap bm = DraftImageUtils.drawableToBitmap(getDrawableCopy()).copy(Bitmap.Config.ARGB_8888, true);
      Canvas c = new Canvas(bm);
      Paint p = new Paint();
      p.setShader(shader);
      p.setColor(Color.BLACK);
      p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
      c.drawRect(0,0, getWidth(), getHeight(), p);
      BitmapDrawable dr = new BitmapDrawable(context.getResources(), bm);
      // The new drawable takes the stored alpha, so an earlier setAlpha survives the swap.
      dr.setAlpha(alpha);
      drawable = dr;

  }

  public DrawableSticker setTint(int pColor){
      color = pColor;
      Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
      DrawableCompat.setTint(wrappedDrawable, pColor);
      return this;
  }


  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    canvas.concat(getMatrix());

    // The drawable is laid out at the size held in bounds2, which was read in the constructor,
    // even after setShader or setTint have changed the drawable.
    drawable.setBounds(bounds2);

    drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public int getWidth() {
    return drawable.getIntrinsicWidth();
  }
}
