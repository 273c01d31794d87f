// Stand-in for RxPermissions (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/** Emits whether every permission is granted now (ContextCompat.checkSelfPermission); asks nobody. */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
