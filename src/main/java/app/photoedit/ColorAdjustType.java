/*
 * Selects which value applyColorAdjustment turns into a color filter.
 */
package app.photoedit;

public enum ColorAdjustType {
    BRIGHTNESS, SATURATION
}
