/*
 * Image transforms that transformImage maps to quarter-turn rotations or flips.
 */
package app.photoedit;

public enum TransformType {
    FLIP_HORIZONTAL, FLIP_VERTICAL,
    ROTATE_LEFT, ROTATE_RIGHT
}
