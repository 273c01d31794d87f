package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;

import java.io.File;

/**
 * Taking and cropping a picture for a web page's file input. The pictures go to the app's external files
 * folder (the FileProvider shares them); the results come back to the activity with request codes
 * REQUEST_CAMERA and REQUEST_CROP.
 */
public class CameraUtils {
    private static final int REQUEST_CAMERA = 3000;
    private static final int REQUEST_CROP = 3002;

    /** Starts the camera, which writes <name>_<time>.jpg in folder dir; returns where the picture goes. */
    public static Uri openCamera(Activity activity, String name, String dir) {
        Uri uri = CommUtils.getUriForFile(newFile(activity, name, dir));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            return null;
        }
        return uri;
    }

    /**
     * Lets the user crop source to the aspect aspectX : aspectY into a new file <name>_<time>.jpg in dir; returns
     * where the cropped picture goes (null when there is nothing to crop or no app that crops).
     */
    public static Uri openCrop(Activity activity, Uri source, String name, String dir, int aspectX, float aspectY) {
        if (source == null) {
            return null;
        }
        Uri output = CommUtils.getUriForFile(newFile(activity, name, dir));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX * 100);
        intent.putExtra("aspectY", Math.round(aspectY * 100));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // the crop app reads source and writes output: both are granted through the clip data
        ClipData clip = ClipData.newRawUri("", source);
        clip.addItem(new ClipData.Item(output));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            return null;
        }
        return output;
    }

    /** Tells the media scanner about a new picture. */
    public static void updateSystem(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    private static File newFile(Context context, String name, String dir) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            folder = new File(context.getFilesDir(), dir);
        }
        folder.mkdirs();
        return new File(folder, name + "_" + System.currentTimeMillis() + ".jpg");
    }
}
