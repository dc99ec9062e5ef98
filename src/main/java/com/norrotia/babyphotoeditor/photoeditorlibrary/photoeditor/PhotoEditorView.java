/*
 * Stacks three full-size child views in one FrameLayout: a zoomable image at the bottom, an
 * interactive sticker layer over it, and a frame overlay on top. Most public methods forward to
 * the image layer to load a bitmap, read it back or refresh it after edits. The getters expose
 * each layer so callers can drive it directly.
 */
package com.norrotia.babyphotoeditor.photoeditorlibrary.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.frame.FrameImageView;

import app.sticker.StickersView;

import app.touch.TouchImageView;

public class PhotoEditorView extends FrameLayout {
    private FrameImageView frameImageView;
    private StickersView stickersView;
    private TouchImageView touchImageView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(attrs);
    }

    private void setupViews(AttributeSet attrs) {
        this.touchImageView = new TouchImageView(getContext());
        this.stickersView = new StickersView(getContext());
        this.frameImageView = new FrameImageView(getContext());
        // Stickers can be selected and edited from construction onward, and no method here turns
        // this off.
        this.stickersView.setEditingEnabled(true);
        this.stickersView.setSelectionEnabled(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Layers from bottom to top: image, stickers, frame.
        addView(this.touchImageView, params);
        addView(this.stickersView, params);
        addView(this.frameImageView, params);
    }

    public void refreshAfterMerge() {
        // Feeds the image layer's zoomed rendering of its source back into that layer as the
        // displayed bitmap.
        this.touchImageView.setImageBitmap(this.touchImageView.getZoomedImageFromSource());
    }

    public void resetAfterMerge() {
        this.touchImageView.reset();
    }

    public Bitmap getBitmap() {
        return this.touchImageView.getBitmap();
    }

    public Bitmap getCropBitmap() {
        return this.touchImageView.getZoomedImageFromSource();
    }

    public FrameImageView getFrameImageView() {
        return this.frameImageView;
    }

    public StickersView getStickersView() {
        return this.stickersView;
    }

    public TouchImageView getTouchImageView() {
        return this.touchImageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Displays a mutable ARGB_8888 copy, so later edits to the displayed bitmap leave the
        // caller's bitmap unchanged. A null bitmap throws NullPointerException here.
        this.touchImageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }
}
