/*
 * Coordinates a PhotoEditorView's touch image, sticker and frame child views: it loads a picture,
 * forwards stickers and rotations, applies color filters, and flattens the edits back into one
 * bitmap. setImage scales the picture into the frame view, enables touch and resizes the editor
 * view to the picture's aspect ratio. refreshImage then takes one of two paths: with no frame
 * image it draws each sticker onto the touch view's bitmap, otherwise it draws the color-filtered
 * cropped photo under the frame bitmap. The colorFilter field links applyColorAdjustment to that
 * later render, and the touch listener deselects stickers whenever the image moves.
 */
package app.photoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.widget.RelativeLayout;

import com.norrotia.babyphotoeditor.photoeditorlibrary.photoeditor.PhotoEditorView;

import app.frame.FrameImageView;
import app.sticker.DrawableSticker;
import app.sticker.OnTextClickListener;
import app.sticker.Sticker;
import app.sticker.StickersView;
import app.sticker.TextSticker;
import app.touch.OnTouchImageViewListener;
import app.touch.TouchImageView;

public class PhotoEditorController implements OnTouchImageViewListener {

    private Context context;
    private PhotoEditorView photoEditorView;
    private TouchImageView touchImageView;
    private StickersView stickersView;
    private FrameImageView frameImageView;
    /**
     * Last filter chosen by applyColorAdjustment; it stays null until then, and with null
     * applyColorFilter draws without any filter.
     */
    private ColorFilter colorFilter;

    /**
     * Private and never reassigned, so both refresh methods always run resetAfterMerge and
     * refreshAfterMerge after replacing the bitmap.
     */
    private boolean refreshAfterUpdate = true;

    /**
     * Only reachable through Builder.build(); colorFilter is not copied from the builder and
     * starts null.
     */
    private PhotoEditorController(Builder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.photoEditorView;
        this.touchImageView = builder.touchImageView;
        this.stickersView = builder.stickersView;
        this.frameImageView = builder.frameImageView;
    }

    /**
     * Builder助手类
     */
    public static class Builder {

        public Context context;
        public PhotoEditorView photoEditorView;
        public TouchImageView touchImageView;
        public StickersView stickersView;
        public FrameImageView frameImageView;

        /**
         * Pulls the three child views from the editor view; the fields are public, so a caller may
         * swap one before build().
         */
        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
            this.touchImageView = photoEditorView.getTouchImageView();
            this.stickersView = photoEditorView.getStickersView();
            this.frameImageView = photoEditorView.getFrameImageView();
        }

        public PhotoEditorController build() {
            return new PhotoEditorController(this);
        }
    }

    /**
     * Resizes a new picture so its longer side matches the longer side of the bitmap the touch
     * view shows, never shrinking it. Example: shown bitmap 1000x800 and input 500x250 give scale
     * min(1000/500, 1000/250) = 2, so 1000x500. Input 2000x1000 gives scale 0.5, but the max()
     * keeps 2000x1000. Requires the touch view to already hold a BitmapDrawable.
     */
    private Bitmap scaleToFit(Bitmap dstBitmap) {
        int viewHeight =((BitmapDrawable) touchImageView.getDrawable()).getBitmap().getHeight();
        int viewWidth = ((BitmapDrawable) touchImageView.getDrawable()).getBitmap().getWidth();

        int bmpHeight = dstBitmap.getHeight();
        int bmpWidth = dstBitmap.getWidth();


        float scale = Math.min(Math.max(viewWidth, viewHeight) / (float) bmpWidth,
        Math.max(viewWidth, viewHeight) / (float) bmpHeight);

        int scaledWidth = Math.max(Math.round(bmpWidth * scale), bmpWidth);        // 只放大，不缩小
        int scaledHeight = Math.max(Math.round(bmpHeight * scale), bmpHeight);

        // Always returns a fresh ARGB_8888 bitmap, even when the size is unchanged, so the
        // caller's bitmap is never drawn into.
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);
        // A null source rect stretches the whole input into the target rect.
        canvas.drawBitmap(dstBitmap, null, new Rect(0, 0, scaledWidth, scaledHeight), null);

        return scaledBitmap;
    }

    // 拼合图片和相框
    private Bitmap renderEditedImage() {
        // Output takes the frame view's image size; the photo and the frame are both drawn into
        // it.
        int dstWidth = (int)frameImageView.getImageWidth();
        int dstHeight = (int)frameImageView.getImageHeight();

        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBitmap);
        Matrix matrix = new Matrix();
        float[] values = new float[9];

        // 获取照片变换矩阵
        Matrix scaleRotateMatrix = touchImageView.getScaleRotateMatrix();

        // Only the translation entries are read; scale and angle come from the touch view's
        // getters instead.
        scaleRotateMatrix.getValues(values);

        // 计算图片位置，大小需要考虑图片的缩放
        PointF scale = frameImageView.mapScale(touchImageView.getCurrentScale());
        // Passes the touch matrix's translation through the frame view's mapPoint to get the draw
        // position in the output.
        PointF pos = frameImageView.mapPoint(values[Matrix.MTRANS_X],
                values[Matrix.MTRANS_Y]);

        float angle = AngleUtils.normalizeAngle(touchImageView.getCurrentAngle());

        // 设置图片位置，角度，大小属性,最后绘制
        matrix.postTranslate(pos.x, pos.y);
        // Rotation and scaling pivot on the translated point, so the photo turns and zooms around
        // where it was placed rather than around the output origin.
        matrix.postRotate(angle, pos.x, pos.y);
        matrix.postScale(scale.x, scale.y, pos.x, pos.y);

        // The photo goes first so the frame bitmap, stretched over the full output, is painted on
        // top of it.
        canvas.drawBitmap(applyColorFilter(photoEditorView.getCropBitmap()), matrix, null);
        canvas.drawBitmap(frameImageView.getBitmap(), null, new Rect(0, 0, dstWidth, dstHeight), null);
        return dstBitmap;
    }

    // 拼合图片和贴纸，文字
    private Bitmap renderStickers() {
        // 复制底部图片
         Bitmap background = ((BitmapDrawable)touchImageView.getDrawable()).getBitmap();
        // Copies the touch view's bitmap first, because the original is recycled right after and
        // cannot be drawn from again.
        Bitmap dstBitmap = Bitmap.createBitmap(background.getWidth(),
                background.getHeight(),
                background.getConfig());
        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawBitmap(background, new Matrix(), null);
        // Once recycled the source can no longer be drawn, so the caller must install the returned
        // copy; refreshImage passes it to photoEditorView.setImageBitmap.
        background.recycle();

        // 无贴纸直接返回底部图像
        if (stickersView.getStickerCount() == 0) {
            // With no stickers the result is just a copy of the base image.
            return dstBitmap;
        }

        for (Sticker sticker : stickersView.getStickers()) {
            Matrix matrix = new Matrix();
            float[] values = new float[9];
            // Only the sticker matrix's translation is used; scale and angle come from the
            // sticker's own getters.
            sticker.getMatrix().getValues(values);

            // 计算贴纸位置，大小需要考虑图片的缩放
            PointF scale = touchImageView.mapScale(sticker.getCurrentScale(), sticker.getCurrentScale(), false);
            // Sticker values are read in view terms and passed through touchImageView.mapScale and
            // mapPoint to get the values used on the base bitmap.
            PointF position = touchImageView.mapPoint(values[Matrix.MTRANS_X],
                                values[Matrix.MTRANS_Y], false);
            float angle = AngleUtils.normalizeAngle(sticker.getCurrentAngle());

            // 设置贴纸位置，角度，大小属性,最后绘制
            matrix.postTranslate(position.x, position.y);
            // Same translate-then-pivot order as in renderEditedImage, pivoting on the sticker's
            // mapped position.
            matrix.postRotate(angle, position.x, position.y);
            matrix.postScale(scale.x, scale.y, position.x, position.y);
            // Stickers are drawn in the order getStickers returns them, so later ones cover
            // earlier ones.
            canvas.drawBitmap(StickersView.drawableToBitmap(sticker.getDrawable()), matrix, null);
        }
        return dstBitmap;
    }

    /**
     * Instead of drawing each sticker with its own matrix, this renders the whole sticker view
     * once and stretches that layer over the area the view covers on the bitmap.
     */
    private Bitmap renderStickerLayer() {
        // 复制底部图片
        Bitmap background = ((BitmapDrawable)touchImageView.getDrawable()).getBitmap();
        Bitmap dstBitmap = Bitmap.createBitmap(background.getWidth(),
                background.getHeight(),
                background.getConfig());
        Canvas canvas = new Canvas(dstBitmap);

        canvas.drawBitmap(background, new Matrix(), null);
        background.recycle();

        // 绘制贴纸层
        Bitmap stickerLayer = stickersView.createStickerBitmap();

        // 计算贴纸层在图片中的区域
        PointF topLeft = touchImageView.mapPoint(0, 0, false);
        // The view corners (0,0) and (width,height) are mapped through the touch view and
        // truncated to int for the target rect.
        PointF bottomRight = touchImageView.mapPoint(touchImageView.getWidth(),
                touchImageView.getHeight(), false);

        canvas.drawBitmap(stickerLayer, null, new Rect((int)topLeft.x, (int)topLeft.y, (int)bottomRight.x
                , (int)bottomRight.y), null);
        // The layer is only needed for this one draw, so it is recycled immediately.
        stickerLayer.recycle();

        return dstBitmap;
    }

    /**
     * Paints the bitmap over itself through colorFilter, so it modifies and returns the same
     * object; Canvas requires that bitmap to be mutable.
     */
    private Bitmap applyColorFilter(Bitmap bitmap) {
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmap;
    }


    /**
     * Clearing the current sticker alone does not repaint, so invalidate makes the sticker view
     * redraw.
     */
    private void deselectSticker() {
        stickersView.setCurrentSticker(null);
        stickersView.invalidate();
    }

    /**
     * Only called while setTouchEnabled(true) has registered this controller as the touch view's
     * listener.
     */
    @Override
    public void onImageTransformed() {
        // 图片进行了变换，此时取消所有贴纸选中状态
        deselectSticker();
    }

    @Override
    public void onImageTransformEnd() {
        // 无需处理
    }

    public void setImage(Bitmap dstBitmap) {
        // The view size is read before the layout params change, so it reflects the current
        // on-screen size.
        int mWidth = photoEditorView.getWidth();
        int mHeight = photoEditorView.getHeight();

        // The scaled result replaces the parameter, so the ratio below uses the enlarged size.
        dstBitmap = scaleToFit(dstBitmap);

        frameImageView.setImageBitmap(dstBitmap);

        // 开启触摸操作
        touchImageView.setTouchEnabled(true);

        // 给PhotoEditorView设置新的尺寸
        RelativeLayout.LayoutParams lp;
         // If the view is wider than the picture, the height fills and width = mHeight * w / h;
         // otherwise the width fills. Example: view 1080x1920 and picture 1000x500 take the else
         // branch, giving height 1080*500/1000 = 540. Integer math truncates.
         if ((float)mWidth / mHeight > (float)dstBitmap.getWidth() / dstBitmap.getHeight()) {
             lp = new RelativeLayout.LayoutParams(mHeight * dstBitmap.getWidth() / dstBitmap.getHeight(),
                     RelativeLayout.LayoutParams.MATCH_PARENT);
         } else {
             lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                     mWidth * dstBitmap.getHeight() / dstBitmap.getWidth());
         }

        // Centering keeps the shrunk view in the middle of its RelativeLayout parent.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        photoEditorView.setLayoutParams(lp);
    }


    public void addDrawableSticker(Drawable drawable) {
        stickersView.addSticker(new DrawableSticker(drawable));
    }

    public void addTextSticker(TextStyleInfo textStyleInfo) {
        // Text, color, typeface and font name are set before updateLayout so the layout uses them;
        // alignment is always centered.
        TextSticker txtSticker = new TextSticker(context);
        txtSticker.setText(textStyleInfo.getText());    // 设置输入的文字
        txtSticker.setTextColor(textStyleInfo.getColor());    // 设置字体颜色
        txtSticker.setTypeface(textStyleInfo.getTypeface());
        txtSticker.setFontName(textStyleInfo.getFontName());
        txtSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        txtSticker.updateLayout();
        stickersView.addSticker(txtSticker);
    }

    /**
     * Undoes setImage: empties the frame view, turns off touch and restores a full-size centered
     * layout.
     */
    public void clearImage() {
        // 清除底部图片，并且单独复位PhotoEditorView的尺寸
        frameImageView.setImageDrawable(null);

        touchImageView.setTouchEnabled(false);

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        photoEditorView.setLayoutParams(lp);
    }

    /**
     * Delegates to the editor view; it runs neither render path itself.
     */
    public Bitmap getImageBitmap() {
        return photoEditorView.getBitmap();
    }

    public void clearStickers() {
        stickersView.removeAllStickers();
    }

    public void removeSticker(Sticker sticker) {
        stickersView.removeSticker(sticker);
    }

    public void refreshImage() {
        // The frame view's image, filled by setImage and cleared by clearImage, decides between
        // flattening stickers and composing the framed photo.
        if (frameImageView.isImageEmpty()) {
            photoEditorView.setImageBitmap(renderStickers());
            if (refreshAfterUpdate) {
                photoEditorView.resetAfterMerge();
                photoEditorView.refreshAfterMerge();
            }
        } else {
            // The framed path skips resetAfterMerge and refreshAfterMerge.
            photoEditorView.setImageBitmap(renderEditedImage());
        }
    }

    public void refreshStickerLayer() {
        photoEditorView.setImageBitmap(renderStickerLayer());
        if (refreshAfterUpdate) {
            photoEditorView.resetAfterMerge();
            photoEditorView.refreshAfterMerge();
        }
    }

    /**
     * Only the argument matching adjustType is used, but ColorFilters keeps the other setting, so
     * the returned filter combines both; e.g. BRIGHTNESS 30 after SATURATION 0 stays grayscale
     * while adding brightness.
     */
    public void applyColorAdjustment(float saturation, int brightness, ColorAdjustType adjustType) {
        ColorFilter adjustedColorFilter;
        switch (adjustType) {
            case BRIGHTNESS:
                adjustedColorFilter = ColorFilters.brightnessFilter(brightness);
                break;
            case SATURATION:
                adjustedColorFilter = ColorFilters.saturationFilter(saturation);
                break;
            default:
                // Leaves colorFilter untouched; both existing constants are handled above, and a
                // null type throws on the switch.
                return;
        }

        // Stored for renderEditedImage and set on the touch view so the change shows at once.
        colorFilter = adjustedColorFilter;
        touchImageView.setColorFilter(adjustedColorFilter);
    }

    public void setOnTextClickListener(OnTextClickListener onTextClickListener) {
        stickersView.setOnTextClickListener(onTextClickListener);
    }


    /**
     * Controls only whether image moves deselect stickers; the touch view's own setTouchEnabled is
     * called by setImage and clearImage instead.
     */
    public void setTouchEnabled(boolean isEnabled) {
        if (isEnabled) {
            // 监听TouchImageView触摸操作
            touchImageView.setOnTouchImageViewListener(this);
        } else {
            touchImageView.setOnTouchImageViewListener(null);
        }
    }

    /**
     * Left and right turn by -90 and 90 degrees; each of the four constants has a case, and a null
     * type throws on the switch.
     */
    public void transformImage(TransformType type) {
        switch (type) {
            case ROTATE_LEFT:
                touchImageView.rotate(-90);
                break;
            case ROTATE_RIGHT:
                touchImageView.rotate(90);
                break;
            case FLIP_VERTICAL:
                touchImageView.flipVertical();
                break;
            case FLIP_HORIZONTAL:
                touchImageView.flipHorizontal();
                break;
        }
    }
}
