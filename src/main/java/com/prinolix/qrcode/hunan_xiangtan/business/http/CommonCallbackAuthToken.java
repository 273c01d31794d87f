package com.prinolix.qrcode.hunan_xiangtan.business.http;

/**
 * Result of an HttpClient call, on the UI thread: one of onSuccess (code "01"), onTokenFail (code "12", the
 * login has expired) or onFailed, then always onFinished.
 */
public interface CommonCallbackAuthToken<T> {
    void onTokenFail(String msg);

    void onSuccess(T entity, String message);

    void onFailed(String msg);

    void onFinished();
}
