package model;

/** One sticker of a StickerCategory; its path is relative to the content server. */
public class StickerItem {
    public String uzStickerUrl;

    public String getUzStickerUrl() {
        return uzStickerUrl;
    }
}
