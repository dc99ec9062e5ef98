/*
 * Decodes images from streams, file paths and content URIs into bitmaps, shrinking them and
 * turning them upright. The file and URI paths decode the image, cap its size with
 * scaleDownBitmap, read the EXIF orientation with readRotation and rotate by that angle. Reading
 * EXIF by URI depends on the static appContext, which decodeRotatedUri sets before any such
 * lookup.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    public static android.graphics.Bitmap decodeSampledStream(InputStream stream) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight. The stream is then reset and decoded
        // again in full, and the result is scaled to a third, so 900 by 600 becomes 300 by 200. If
        // reset throws, null is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream,null,options);

        try {
            stream.reset();

            int divider = 3;

            options.inJustDecodeBounds = false;
        return android.graphics.Bitmap.createScaledBitmap(android.graphics.BitmapFactory.decodeStream(stream),options.outWidth / divider,options.outHeight / divider,false);
        } catch (IOException e) {

        }
        return null;
    }


    /**
     * Returns 0 when neither source is given. A file path wins over a URI, and opening the URI
     * uses appContext, so that field must already be set.
     */
    private static int readRotation(String filePath, Uri uri) throws IOException{

        if(filePath == null && uri == null){
            return 0;
        }
        ExifInterface exif;

        if (filePath != null) {
            exif = new ExifInterface(new File(filePath).getAbsolutePath());
        } else {
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                exif = new ExifInterface(in);
            }
        }
        return getRotationFromExif(exif);
    }
    /**
     * Only the three plain rotation orientations map to angles; every other value, including the
     * normal default, yields 0.
     */
    private static int getRotationFromExif(ExifInterface exif){
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotate = 0;

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
        }
        return rotate;
    }

    public static android.graphics.Bitmap decodeRotatedFile(String filePath) {

        android.graphics.Bitmap  img = android.graphics.BitmapFactory.decodeFile(filePath);
        int rotation =0;
        try{
            rotation = readRotation(filePath,null);
            img = scaleDownBitmap(img);
            img = rotateBitmap(img, rotation);
        } catch(IOException e) {
            // If reading EXIF fails, the file is decoded again and returned as stored, unscaled
            // and unrotated.
            return android.graphics.BitmapFactory.decodeFile(filePath);
        }

        return img;

    }

    private static Context appContext;
    public static android.graphics.Bitmap decodeRotatedUri(Context context,Uri uri){
        android.graphics.Bitmap bitmap = null;

        appContext = context;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bitmap= MediaStore.Images.Media.getBitmap( context.getContentResolver(),uri);

                bitmap = scaleDownBitmap(bitmap);
                bitmap = rotateBitmap(bitmap,readRotation(null,uri));
            } else {
                // Older versions get the image as stored, without EXIF rotation
                bitmap= MediaStore.Images.Media.getBitmap( context.getContentResolver(),uri);
            }


        } catch(IOException e) {
            return null;
        }
        return bitmap;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngleDegree);

        // Filtering smooths the rotated pixels; at 90 or 270 degrees the result has its width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    private static android.graphics.Bitmap scaleDownBitmap(android.graphics.Bitmap photo) {
        if(photo == null){
            return photo;
        }

        final int maxSize = 2340;
        int outWidth;
        int outHeight;
        int inWidth = photo.getWidth();
        int inHeight = photo.getHeight();

        // The smaller ratio keeps the aspect ratio while fitting both sides within 2340: 4680 by
        // 3000 gives 0.5 and becomes 2340 by 1500.
        float ratio = Math.min(
                (float) maxSize / inWidth,
                (float) maxSize / inHeight);

        outWidth = Math.round(ratio * inWidth);
        outHeight = Math.round(ratio * inHeight);

        // Clamping to the input size keeps images already within the limit at their size;
        // otherwise 1000 by 800 would grow to 2340 by 1872.
        outWidth = Math.min(outWidth, inWidth);
        outHeight = Math.min(outHeight, inHeight);

        photo = android.graphics.Bitmap.createScaledBitmap(photo, outWidth, outHeight, true);

        return photo;
    }
}
