package listeners;

import android.view.MotionEvent;

/** Every touch event the sticker view has handled. */
public interface StickerViewListener {
    void onTouch(MotionEvent event);
}
