/*
 * Loads picker images with Glide, binding each request to its ImageView's context, and clears
 * Glide's memory cache through the application.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

/**
 * The image picker's loader: thumbnails cropped to their cell, previews whole.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // centerCrop scales the image to fill the view and trims the overflow, so thumbnail cells
        // stay uniform.
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(GYDZApplication.getInstance()).clearMemory();
    }
}
