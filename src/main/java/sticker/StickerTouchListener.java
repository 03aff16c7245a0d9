package sticker;

import android.view.MotionEvent;

import com.dorratra.logocreator.design.logo.Sticker.views.sticker.UserStickerView;

import listener.StickerIconEvent;

/**
 * Routes touch phases from UserStickerView. Down does nothing, move is handled by the view, and up
 * reports the current sticker.
 */
public class StickerTouchListener implements StickerIconEvent {


    //-----------------------------------
    // Action handles for various states of the sticker touch.

    @Override
    public void onActionUp(UserStickerView stickerView, MotionEvent event) {
        // Report the current sticker to the view's operation listener
        if(stickerView.getOnStickerOperationListener() != null)
            stickerView.getOnStickerOperationListener().onStickerTouched(stickerView.getCurrentSticker());
    }

    /**
     * Nothing is needed on touch down.
     */
    @Override
    public void onActionDown(UserStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(UserStickerView stickerView, MotionEvent event) {
        // Let the view handle the touch for the current sticker
        stickerView.handleCurrentStickerTouch( event );
    }

}
