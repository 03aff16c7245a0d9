package listeners;

import listener.StickerOperationListener;
import sticker.Sticker;

/** StickerOperationListener with empty bodies, for listeners that need only some calls. */
public class StickerOperationAdapter implements StickerOperationListener {
    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
    }

    @Override
    public void onStickerTouched(Sticker sticker) {
    }
}
