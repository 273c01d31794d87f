// Stand-in for wildma IDCardCamera (not served by any registry): only the members this app calls.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

/** A device: there is no camera here, so openCamera opens nothing and no result comes back. */
public final class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int RESULT_CODE = 0x14;
    private static final String IMAGE_PATH = "image_path";

    private IDCardCamera() {
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera();
    }

    public void openCamera(int type) {
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
