// Stand-in for lcw ImagePicker (not served by any registry): only the members this app calls.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Implemented by the app's GlideLoader; the stand-in picker (the system one) never calls it. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
