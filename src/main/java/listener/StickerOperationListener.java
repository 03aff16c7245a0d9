package listener;

import sticker.Sticker;

/** What UserStickerView reports about its stickers. */
public interface StickerOperationListener {
    void onStickerAdded(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerTouched(Sticker sticker);
}
