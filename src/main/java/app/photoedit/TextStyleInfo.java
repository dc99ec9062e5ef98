/*
 * Carries the text, color, typeface and font name chosen for a text sticker. The values are set
 * once in the constructor and only read back, and addTextSticker copies each onto a new
 * TextSticker.
 */
package app.photoedit;

import android.graphics.Typeface;

public class TextStyleInfo {

    private int color;      // 字体颜色
    private String text;    // 字体内容
    private Typeface typeface;
    private String fontName;

    public TextStyleInfo(String text, int color, Typeface typeface, String fontName) {
        this.text = text;
        this.color = color;
        this.typeface = typeface;
        this.fontName = fontName;
    }

    public int getColor() {
        return color;
    }

    public String getFontName() {
        return fontName;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
