package com.prinolix.qrcode.hunan_xiangtan.utils.permission;

import com.hjq.permissions.IPermissionInterceptor;

/** XXPermissions interceptor carrying the explanation (title and message) shown for a permission request. */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String title;
    private final String message;

    public PermissionInterceptor(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
