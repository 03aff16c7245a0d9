/*
 * A mutable set of text options for text stickers, each held in a public field with a plain getter
 * and setter. Alignment is not stored separately: setAlignment and getAlignment translate between
 * Layout.Alignment and the horizontal bits of gravity. The copy constructor assigns every field
 * from its source, so the Typeface object is shared.
 */
package sticker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.Gravity;

/**
 * Text options for text stickers.
 */
public class TextStyle {

  public String fontPath;
  public String text;
  public int textColor;
  public Typeface typeface;
  public int gravity;
  public boolean italic;
  public boolean underline;
  public boolean allCaps;
  public boolean shadowed;
  public boolean bold;
  public boolean strikeThrough;
  public String fontsDirectory;
  public float letterSpacing;
  public float lineSpacing;
  /**
   * Text alpha defaults to full opacity (255), while the spacing values and style flags start at
   * zero or false.
   */
  public int textAlpha = 255;


  public TextStyle(){
    text = null;
    textColor = Color.BLACK;
    typeface = Typeface.DEFAULT;
    gravity = Gravity.LEFT | Gravity.TOP;
  }

  /**
   * This constructor leaves gravity at 0, which getAlignment reads as ALIGN_NORMAL. The copy
   * constructor builds on this constructor and then sets gravity itself.
   */
  public TextStyle(String text, int textColor, Typeface typeface) {
    this.text = text;
    this.textColor = textColor;
    this.typeface = typeface;
  }

  /** A copy holding every value of the given style. */
  public TextStyle(TextStyle o) {
    // Every field is assigned from o, and the Typeface reference is shared rather than copied.
    this(o.text, o.textColor, o.typeface);
    fontPath = o.fontPath; gravity = o.gravity; italic = o.italic; underline = o.underline; allCaps = o.allCaps;
    shadowed = o.shadowed; bold = o.bold; strikeThrough = o.strikeThrough; fontsDirectory = o.fontsDirectory;
    letterSpacing = o.letterSpacing; lineSpacing = o.lineSpacing; textAlpha = o.textAlpha;
  }

  public String getFontPath(){
    return fontPath;
  }

  public int getGravity() {
    return gravity;
  }

  public String getText() {
    return text;
  }

  public int getTextColor() {
    return textColor;
  }

  public Typeface getTypeface() {
    return typeface;
  }

  public boolean isItalic() {
    return italic;
  }


  public boolean isUnderline(){
    return underline;
  }

  public boolean isAllCaps(){
    return allCaps;
  }


  public boolean isShadowed(){
    return shadowed;
  }


  public void setItalic(boolean pIn){
    italic = pIn;
  }

  public void setFontPath(String pPath){
    fontPath = pPath;
  }

  public void setGravity(int pIn){ gravity = pIn;}

  public void setUnderline(boolean pIsUnderline){
    underline = pIsUnderline;
  }

  public void setAllCaps(boolean pIsAllCaps){
    allCaps = pIsAllCaps;
  }


  public void setText(String text) {
    this.text = text;
  }


  public void setAlignment(Layout.Alignment alignment) {
    // Each case keeps TOP as the vertical gravity, and any other alignment leaves gravity
    // unchanged.
    switch (alignment) {
      case ALIGN_NORMAL:
        gravity = Gravity.LEFT | Gravity.TOP;
        break;
      case ALIGN_CENTER:
        gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        break;
      case ALIGN_OPPOSITE:
        gravity = Gravity.RIGHT | Gravity.TOP;
        break;
    }
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }


  public void setShadowed(boolean pIn){
    shadowed = pIn;
  }

  public boolean isBold(){ return bold; }
  public void setBold(boolean pIn){ bold = pIn; }
  public boolean isStrikeThrough(){ return strikeThrough; }
  public void setStrikeThrough(boolean pIn){ strikeThrough = pIn; }
  public String getFontsDirectory(){ return fontsDirectory; }
  public void setFontsDirectory(String pIn){ fontsDirectory = pIn; }
  public float getLetterSpacing(){ return letterSpacing; }
  public void setLetterSpacing(float pIn){ letterSpacing = pIn; }
  public float getLineSpacing(){ return lineSpacing; }
  public void setLineSpacing(float pIn){ lineSpacing = pIn; }
  public int getTextAlpha(){ return textAlpha; }
  public void setTextAlpha(int pIn){ textAlpha = pIn; }

  /** The alignment that setAlignment stored in gravity. */
  public Layout.Alignment getAlignment() {
    // Masking drops the vertical bits, so TOP does not affect the result. For example,
    // CENTER_HORIZONTAL|TOP gives ALIGN_CENTER, RIGHT|TOP gives ALIGN_OPPOSITE, and LEFT or any
    // other horizontal value gives ALIGN_NORMAL.
    int h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    return h == Gravity.CENTER_HORIZONTAL ? Layout.Alignment.ALIGN_CENTER
        : h == Gravity.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
  }
}
