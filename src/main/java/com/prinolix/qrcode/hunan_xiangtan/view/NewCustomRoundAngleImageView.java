package com.prinolix.qrcode.hunan_xiangtan.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner ImageView of the home page's middle banner.
 */
public class NewCustomRoundAngleImageView extends CustomRoundAngleImageView {

    public NewCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
