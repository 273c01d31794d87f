package com.prinolix.qrcode.hunan_xiangtan.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Image loading with Glide. loadObject loads anew every time (a picture file that is rewritten under the same
 * path, e.g. after a crop, shows its new content); loadObjectCache keeps what it loaded.
 */
public class GlideUtil {

    public static void loadObject(Context context, Object object, ImageView imageView) {
        Glide.with(context).load(object).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /** placeholderRes shows while loading and when the load fails. */
    public static void loadObject(Context context, Object object, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(object).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** Loads at width x height pixels. */
    public static void loadObject(Context context, Object object, ImageView imageView, int width, int height) {
        Glide.with(context).load(object).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height).into(imageView);
    }

    public static void loadObjectCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
