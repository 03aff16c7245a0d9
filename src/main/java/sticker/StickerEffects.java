package sticker;

import android.graphics.Shader;

import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;

public class StickerEffects {

    /**
     * Replaces the current DrawableSticker's image with the shader applied. An empty view or
     * another sticker type is left unchanged.
     */
    public static void setShader(UserStickerView sticker_view, Shader shader) {

        if (sticker_view.getStickerCount() > 0) {
            // Get the active sticker, the one we're currently editing
            Sticker currentSticker = sticker_view.getCurrentSticker();

            // Only drawable stickers are changed
            if (currentSticker instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) currentSticker;
                drawableSticker.setShader( shader );

                sticker_view.updateSticker(drawableSticker);

                sticker_view.invalidate();

            }
        }
    }

    /**
     * Tints the current DrawableSticker, then updateSticker and invalidate make the view redraw
     * it. Other sticker types are ignored.
     */
    public static void setTint(UserStickerView sticker_view, int color) {

        if (sticker_view.getStickerCount() > 0) {
            // Get the active sticker, the one we're currently editing
            Sticker currentSticker = sticker_view.getCurrentSticker();

            // Only drawable stickers are changed
            if (currentSticker instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) currentSticker;
                drawableSticker.setTint( color );
                sticker_view.updateSticker(drawableSticker);
                sticker_view.invalidate();

            }
        }
    }

}
