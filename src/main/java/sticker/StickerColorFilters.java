/*
 * Applies a MULTIPLY color filter to the sticker view's current sticker when that sticker is a
 * ColorFilterSticker, then has the view update and redraw it. A view with no stickers, or any
 * other sticker type, is left untouched.
 */
package sticker;

import android.graphics.PorterDuff;

import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;

public class StickerColorFilters {

    public static void setColorFilter(UserStickerView sticker_view, int color) {

        if (sticker_view.getStickerCount() > 0) {
            // Get the active sticker, the one we're currently editing
            Sticker currentSticker = sticker_view.getCurrentSticker();

            // Only color filter stickers are changed
            if (currentSticker instanceof ColorFilterSticker) {
                ColorFilterSticker filterSticker = (ColorFilterSticker) currentSticker;
                filterSticker.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                sticker_view.updateSticker(filterSticker);
                sticker_view.invalidate();
            }
        }
    }

}
