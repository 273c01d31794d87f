/*
 * Loads and shrinks images. getBitmapFormUri reads the Uri twice, once for the size only and once
 * to decode with a power-of-two sample size. compressImage re-encodes a bitmap as JPEG, lowering
 * quality in steps of 10, and decodes the bytes back. The two methods are independent, and a
 * caller may chain them.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyFileUtils {

    /** Decodes the image at uri, scaled down so that its longer side is at most 1280 px. */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. A stream
        // cannot be rewound, so the Uri is opened again for the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // For a 4000x3000 photo, 4000/1 and 4000/2 exceed 1280, but 4000/4 = 1000 does not, so it
        // decodes at about 1000x750. If the bounds pass fails, outWidth is -1, the loop does not
        // run, and the null decode below becomes the IOException.
        while (longer / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        }
    }

    /** Re-encodes as JPEG, lowering the quality until the data is at most maxKb kilobytes (or quality 10). */
    public static Bitmap compressImage(Bitmap image, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer kilobytes, so 100.9 KB counts as 100. The loop also stops at quality 10 even
        // when the data is still too large, and the returned bitmap keeps the same dimensions.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
