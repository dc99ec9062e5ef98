/*
 * Shifts an angle by one turn toward [-180, 180]; e.g. 270 becomes -90.
 */
package app.photoedit;

public class AngleUtils {

    static float normalizeAngle(float angle) {
        if (angle > 180.0f)
            angle -= 360.0f;
        else if (angle < -180.0f) {
            angle += 360.0f;
        }
        return angle;
    }
}
