/*
 * An abstract sticker whose getType returns the constant 3.
 */
package sticker;

public abstract class  PatternSticker extends Sticker {
    public int getType() {
        return 3;
    }
}
