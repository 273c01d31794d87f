/*
 * Handles Android runtime permissions. checkPermission queries each permission synchronously
 * through ContextCompat, while requestPermissions asks for them through RxPermissions and reports
 * the combined result to an optional PermissionListener. The listener has one callback for the
 * case where everything was granted and one for any denial.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtils {

    private PermissionUtils() {
        throw new UnsupportedOperationException(StaticParams.cantInit);
    }

    /**
     * 检查权限是否都授权了
     *
     * @param permissions 需要授权的全部权限
     * @return false代表还有权限没有授权
     */
    public static boolean checkPermission(Context context, String... permissions) {
        // Stops at the first permission that is not granted; with no permissions passed, the loop
        // is skipped and true is returned.
        for (String permission : permissions) {
            boolean result = ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!result) {
                return false;
            }
        }
        return true;
    }


    /**
     * 权限申请结果回调
     */
    public interface PermissionListener {

        /**
         * 全部同意
         */
        void granted();

        /**
         * 有不同意的
         */
        void denied();
    }

    /**
     * 请求权限
     *
     * @param perssionListener 权限申请数据回调,可使用null
     * @param permissions      需要授权的全部权限
     */
    public static void requestPermissions(FragmentActivity fragmentActivity, final PermissionListener perssionListener,
                                          String... permissions) {
        // RxPermissions emits a single Boolean for the whole set, true only if every permission
        // was granted, so one denial is enough to route to denied().
        new RxPermissions(fragmentActivity).request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (null != perssionListener) {
                                perssionListener.granted();
                            }
                        } else {
                            if (null != perssionListener) {
                                perssionListener.denied();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
