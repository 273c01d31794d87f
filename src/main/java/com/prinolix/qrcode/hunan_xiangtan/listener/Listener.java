package com.prinolix.qrcode.hunan_xiangtan.listener;

/** A callback without arguments (dialog buttons and the like). */
public interface Listener {
    void onResult();
}
