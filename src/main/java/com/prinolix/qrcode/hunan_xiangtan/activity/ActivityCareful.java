package com.prinolix.qrcode.hunan_xiangtan.activity;

import android.os.Bundle;

/**
 * The home grid's 学生卡年审 entry: ActivityCardCheck's annual review flow for a student card
 * (isOldCard false), which the home screen starts without extras.
 */
public class ActivityCareful extends ActivityCardCheck {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("isOldCard", false);
        super.onCreate(savedInstanceState);
    }
}
