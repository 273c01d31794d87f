// Stand-in for lcw ImagePicker (not served by any registry): only the members this app calls.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

/** start() opens PickerActivity, which answers the chosen files' paths under "selectItems". */
public final class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /**
     * Ignored, so nothing stops a selection mixing images and videos.
     */
    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra("type", showImage && !showVideo ? "image/*" : showVideo && !showImage ? "video/*" : "*/*");
        // The count only sets a multiple-choice flag; unlike the library, no cap of maxCount is
        // enforced.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
