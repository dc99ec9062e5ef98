package app.sticker;

import android.graphics.Bitmap;

/**
 * Contract a host activity implements to receive sticker bitmaps from StickerFragment.
 */
public interface StickerListener{
    void onStickerSelected(Bitmap stickerBitmap);
    void onStickerPreview(Bitmap stickerBitmap);
}
