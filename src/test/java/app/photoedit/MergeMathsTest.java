/*
 * Checks, under Robolectric, the angle wrapping and the mappings between view and image of the
 * photo and frame views, using small bitmaps whose numbers can be followed by hand.
 */
package app.photoedit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.frame.FrameImageView;
import app.touch.TouchImageView;

/** The maths that merging photo, stickers and frame rests on. */
@RunWith(RobolectricTestRunner.class)
public class MergeMathsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0.001f);
        assertEquals(y, point.y, 0.001f);
    }

    @Test
    public void anglesWrapByOneTurnAtMost() {
        // 190 lies past 180 and loses one turn, giving −170; 180 and −180 both stay as they are.
        assertEquals(-170f, AngleUtils.normalizeAngle(190f), 0f);
        assertEquals(170f, AngleUtils.normalizeAngle(-190f), 0f);
        assertEquals(180f, AngleUtils.normalizeAngle(180f), 0f);
        assertEquals(-180f, AngleUtils.normalizeAngle(-180f), 0f);
        // 600 − 360 = 240: only one turn is taken off, so the result can still lie beyond 180.
        assertEquals(240f, AngleUtils.normalizeAngle(600f), 0f);
    }

    @Test
    public void viewPointsAndScalesMapIntoPhotoAndFrameSpace() {
        // A 40x20 photo fitted into a 320x200 view: scale 8, 20 pixels down.
        TouchImageView photo = new TouchImageView(context);
        photo.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        photo.layout(0, 0, 320, 200);
        assertEquals(8f, photo.getCurrentScale(), 0.001f);
        assertPoint(0, 0, photo.mapPoint(0, 20, false));
        // With false, a view point maps into the photo: (160 − 0) ÷ 8 = 20 and (100 − 20) ÷ 8 =
        // 10; with true, the photo point maps back.
        assertPoint(20, 10, photo.mapPoint(160, 100, false));
        assertPoint(160, 100, photo.mapPoint(20, 10, true));
        assertPoint(0.5f, 0.25f, photo.mapScale(4, 2, false));
        assertPoint(32, 16, photo.mapScale(4, 2, true));

        // Turned a quarter about the view's middle: that point stays, the view's top left does not.
        photo.getScaleRotateMatrix().postRotate(90, 160, 100);
        assertEquals(90f, photo.getCurrentAngle(), 0.001f);
        assertEquals(8f, photo.getCurrentScale(), 0.001f);
        assertPoint(20, 10, photo.mapPoint(160, 100, false));
        // The view's top left, turned back a quarter about (160, 100), lands on (60, 260), which
        // gives (60 ÷ 8, (260 − 20) ÷ 8) = (7.5, 30).
        assertPoint(7.5f, 30, photo.mapPoint(0, 0, false));

        // A 120x60 frame stretched over a 240x100 view.
        FrameImageView frame = new FrameImageView(context);
        frame.setImageBitmap(Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888));
        frame.layout(0, 0, 240, 100);
        assertPoint(60, 30, frame.mapPoint(120, 50));
        // The frame scales by 240 ÷ 120 = 2 across and 100 ÷ 60 down, so 8 becomes 4 and 4.8, and
        // view point (120, 50) becomes (60, 30).
        assertPoint(4, 4.8f, frame.mapScale(8));
    }
}
