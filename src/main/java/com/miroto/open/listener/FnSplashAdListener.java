package com.miroto.open.listener;

/**
 * 开屏广告回调
 */
public interface FnSplashAdListener {
    //广告开始加载
    void onBegin();
    //广告点击
    void onClick();
    //广告关闭
    void onClose();
    //广告加载失败
    void onError( Object error);
    //广告曝光
    void onExposure();
}
