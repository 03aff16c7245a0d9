package sticker;

public class  PatternSticker extends StickerBase {
    @Override
    public int getType() {
        // Returns the fixed type code 3 for every pattern sticker.
        return 3;
    }
}
