package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text layer: its TextStyle laid out with a StaticLayout and drawn through the sticker matrix. */
public class TextSticker extends Sticker {

    public final Context context;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public TextStyle style = new TextStyle();
    public StaticLayout layout;
    public int width = 1;

    public TextSticker(Context context, TextStyle style) {
        this.context = context;
        textPaint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
        setTimestamp(System.currentTimeMillis());
        setStyle(style);
    }

    /** Takes the text, colour, font and flags of the style and lays the text out again. */
    public void setStyle(TextStyle pStyle) {
        style = pStyle;
        Typeface base = style.getTypeface() != null ? style.getTypeface() : Typeface.DEFAULT;
        int face = (style.isBold() ? Typeface.BOLD : 0) | (style.isItalic() ? Typeface.ITALIC : 0);
        textPaint.setTypeface(Typeface.create(base, face));
        textPaint.setUnderlineText(style.isUnderline());
        textPaint.setStrikeThruText(style.isStrikeThrough());
        textPaint.setLetterSpacing(style.getLetterSpacing());
        if (style.isShadowed()) {
            textPaint.setShadowLayer(4f, 2f, 2f, 0x80000000);
        } else {
            textPaint.clearShadowLayer();
        }
        resizeText();
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        resizeText();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void resizeText() {
        String shown = getShownText();
        float max = 1;
        for (String line : shown.split("\n", -1)) {
            max = Math.max(max, textPaint.measureText(line));
        }
        width = (int) Math.ceil(max) + 2;
        layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), textPaint, width)
                .setAlignment(getTextAlign()).setLineSpacing(getLineSpacing(), 1f).setIncludePad(true).build();
    }

    public String getShownText() {
        String t = style.getText() == null ? "" : style.getText();
        return style.isAllCaps() ? t.toUpperCase() : t;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        textPaint.setColor(getTextColor());
        textPaint.setAlpha(getTextAlpha());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        style.setTextAlpha(alpha);
        return this;
    }

    @Override
    public int getAlpha() {
        return getTextAlpha();
    }

    /** A text layer has no drawable. */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    public String getText() {
        return style.getText();
    }

    public int getTextColor() {
        return style.getTextColor();
    }

    public Typeface getTypeface() {
        return style.getTypeface();
    }

    public String getFontPath() {
        return style.getFontPath();
    }

    public Layout.Alignment getTextAlign() {
        return style.getAlignment();
    }

    public float getLetterSpacing() {
        return style.getLetterSpacing();
    }

    public float getLineSpacing() {
        return style.getLineSpacing();
    }

    public int getTextAlpha() {
        return style.getTextAlpha();
    }
}
