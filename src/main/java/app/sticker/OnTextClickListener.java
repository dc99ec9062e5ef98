/*
 * Called by StickersView when an unmoved touch lifts on a TextSticker.
 */
package app.sticker;

/**
 * Told by StickersView when a text sticker is tapped.
 */
public interface OnTextClickListener {
    void onTextClick(TextSticker sticker);
}
