package sticker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** A drawable sticker (a logo) coloured through a colour filter. */
public class ColorFilterSticker extends DrawableSticker {

    public ColorFilterSticker(Context context, Drawable drawable) {
        super(context, drawable);
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        this.color = color;
        drawable.setColorFilter(color, mode);
    }
}
