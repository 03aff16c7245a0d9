package listener;

import android.view.MotionEvent;

import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;

/** Touch phases on a sticker's control icon. */
public interface StickerIconEvent {
    void onActionDown(UserStickerView stickerView, MotionEvent event);

    void onActionMove(UserStickerView stickerView, MotionEvent event);

    void onActionUp(UserStickerView stickerView, MotionEvent event);
}
