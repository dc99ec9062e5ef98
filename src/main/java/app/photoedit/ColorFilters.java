/*
 * Builds Android color filters for brightness and saturation from ColorMatrix objects kept in
 * static fields shared by every caller. Each public call rebuilds only its own matrix, then
 * composeMatrix concatenates identity, brightness and saturation. A new filter therefore still
 * carries the last setting of the other adjustment.
 */
package app.photoedit;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * 颜色过滤器实现亮度和饱和度调节
 */
public class ColorFilters {

    private static float[] identityValues = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0,
            0, 0, 0, 0, 1
    };

    // 亮度颜色过滤器
    private static ColorMatrix brightnessMatrix = new ColorMatrix(identityValues);

    // 一致性颜色过滤器，其他运算的输出结果需要与此组合
    private static ColorMatrix identityMatrix = new ColorMatrix(identityValues);

    // 饱和度颜色过滤器
    private static ColorMatrix saturationMatrix = new ColorMatrix(identityValues);

    /**
     * Resets the brightness part to identity before applying, so earlier brightness values do not
     * accumulate.
     */
    public static ColorFilter brightnessFilter(int brightness) {
        brightnessMatrix = new ColorMatrix();
        applyBrightness(brightnessMatrix, brightness);
        return new ColorMatrixColorFilter(composeMatrix());
    }

    /**
     * Adds the clamped value to the red, green and blue offsets; e.g. 150 clamps to 100, while 0
     * leaves the matrix as identity.
     */
    private static void applyBrightness(ColorMatrix dstMatrix, float value) {
        if (clamp(value, 100) != 0) {
            ColorMatrix imageMatrix = new ColorMatrix(new float[]{
                    1, 0, 0, 0, clamp(value, 100),
                    0, 1, 0, 0, clamp(value, 100),
                    0, 0, 1, 0, clamp(value, 100),
                    0, 0, 0, 1, 0,
                    0, 0, 0, 0, 1,
            });

            dstMatrix.postConcat(imageMatrix);
        }
    }

    public static ColorFilter saturationFilter(float saturation) {
        saturationMatrix = new ColorMatrix();
        applySaturation(saturationMatrix, saturation);
        return new ColorMatrixColorFilter(composeMatrix());
    }

    /**
     * Replaces the whole matrix: 0 gives grayscale, 1 leaves colors unchanged.
     */
    private static void applySaturation(ColorMatrix dstMatrix, float value) {
        // 饱和度设置的是一个比例值
        dstMatrix.setSaturation(value);
    }

    /**
     * 用于限制值范围
     */
    protected static float clamp(float value, float limit) {
        // Limits value to [-limit, limit]; e.g. clamp(-130, 100) gives -100.
        return Math.min(limit, Math.max(-limit, value));
    }

    private static ColorMatrix composeMatrix() {
        ColorMatrix dstMatrix = new ColorMatrix();
        dstMatrix.setConcat(identityMatrix, brightnessMatrix);
        dstMatrix.setConcat(dstMatrix, saturationMatrix);
        return dstMatrix;
    }
}
