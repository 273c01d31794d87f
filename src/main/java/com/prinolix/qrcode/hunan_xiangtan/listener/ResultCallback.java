/*
 * Hands one result of type T to the receiver through onResult.
 */
package com.prinolix.qrcode.hunan_xiangtan.listener;

public interface ResultCallback<T> {
    void onResult(T result);
}
