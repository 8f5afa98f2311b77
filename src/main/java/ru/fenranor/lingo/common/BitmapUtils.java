/*
 * Decodes an image file scaled down to roughly a requested pixel area and turns it upright
 * according to its EXIF orientation tag. myScaleBitmap reads only the image bounds first, has
 * calculateInSampleSize choose a sample size from them, decodes the pixels with that size and then
 * rotates the result.
 */
package ru.fenranor.lingo.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {
    // Picks the power-of-two sample size whose decoded pixel count is closest to the requested one
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Compares pixel areas rather than widths and heights, so aspect ratio plays no part, and
        // each doubling of the sample size divides the area by four. Example: 4000x3000
        // (12,000,000) toward 1000x750 (750,000) gives distances of 11,250,000, then 2,250,000,
        // then 0, and the next step (562,500) is worse, so the result is 4.
        float size = options.outHeight * options.outWidth;
        final float targetSize = reqHeight * reqWidth;
        float targetDiff;
        float sourceDiff = Math.abs(size / 4 - targetSize);

        int sampleSize = 1;
        targetDiff =  Math.abs(size - targetSize);

        // Stops as soon as the next step would land further from the target, so a source already
        // smaller than the request gets 1.
        while (sourceDiff < targetDiff) {
            targetDiff = sourceDiff;
            sourceDiff = Math.abs((size /= 4) / 4 - targetSize);
            sampleSize *= 2;
        }
        return sampleSize;
    }


    public static Bitmap myScaleBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix = new Matrix();
            // EXIF values 6, 3 and 8 are the 90, 180 and 270 degree rotations; mirrored and other
            // values keep the identity matrix.
            if (orientation == 6) {
                matrix.postRotate(90);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
