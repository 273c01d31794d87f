package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;

import java.io.File;

/**
 * Taking and cropping a picture with the system apps. Pictures go to <dir>/<name>.jpg in the app's
 * external Pictures folder, shared through the FileProvider. Results come back to the activity with
 * request code 3000 (camera) and 3002 (crop).
 */
public class CameraUtils {

    /** Opens the camera; returns the uri the picture will be written to. */
    public static Uri openCamera(Activity activity, String name, String dir) {
        Uri uri = CommUtils.getUriForFile(newFile(activity, name, dir));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 3000);
        return uri;
    }

    /** Crops uri with the box aspectX : aspectY (e.g. 1 : 1.5); returns the uri of the cropped picture. */
    public static Uri openCrop(Activity activity, Uri uri, String name, String dir, int aspectX, float aspectY) {
        Uri out = CommUtils.getUriForFile(newFile(activity, name, dir));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.setClipData(ClipData.newRawUri("", out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX * 10);
        intent.putExtra("aspectY", Math.round(aspectY * 10));
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 3002);
        return out;
    }

    /** Tells the media scanner about a new picture. */
    public static void updateSystem(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    private static File newFile(Context context, String name, String dir) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dir);
        folder.mkdirs();
        return new File(folder, name + ".jpg");
    }
}
