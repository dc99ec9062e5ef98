/*
 * A Sticker whose drawable is rendered text. The setters only store values in fields or in the
 * shared paint. updateLayout, also reached through refresh, measures the text, lays it out without
 * wrapping, and renders it into a new bitmap drawable. The matrix inherited from Sticker is never
 * touched here, so the sticker keeps its place across edits.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A sticker drawing its text. The setters take effect at the next updateLayout or refresh, which
 * draw the text into the sticker's drawable, sized to the text.
 */
public class TextSticker extends Sticker {
    /** Text size in sp. */
    private static final float TEXT_SIZE = 32;
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private String fontName;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Stays null until the first updateLayout call.
     */
    private Drawable drawable;

    public TextSticker(Context context) {
        this.context = context;
        // Converts sp to pixels once, here, from the display metrics. With a scaled density of 2,
        // the size is 64 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE, context.getResources().getDisplayMetrics()));
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextSticker setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public String getFontName() {
        return fontName;
    }

    /** Lays the text out, one line per paragraph, and draws it into the drawable. */
    public void updateLayout() {
        // The width is the widest line's measured width, rounded up; for example, 151.3 becomes
        // 152. The minimum of 1 keeps empty text from asking Bitmap.createBitmap for a width of 0.
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        // The layout width equals the widest line, so nothing wraps. textAlign only shifts lines
        // that are narrower than the widest one. The line spacing is 1×, with no extra spacing and
        // no font padding.
        StaticLayout layout = new StaticLayout(text, paint, width, textAlign, 1, 0, false);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        // A new drawable is made on each call. The matrix is unchanged, so longer text grows from
        // the sticker's top-left corner.
        drawable = new BitmapDrawable(context.getResources(), bitmap);
    }

    /** After an edit: draws the changed text; the sticker keeps its place. */
    public void refresh() {
        // Only re-renders. The matrix is left alone, which is why the sticker keeps its place.
        updateLayout();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
