/*
 * Callbacks from TouchImageView: one after each applied move, and one when the touch lifts.
 */
package app.touch;

/**
 * Told by TouchImageView while a touch moves, zooms or rotates the photo, and when that touch ends.
 */
public interface OnTouchImageViewListener {
    void onImageTransformed();

    void onImageTransformEnd();
}
