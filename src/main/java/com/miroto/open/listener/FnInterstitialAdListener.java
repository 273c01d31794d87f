package com.miroto.open.listener;

/**
 * 插屏广告回调
 */
public interface FnInterstitialAdListener {
    //广告开始加载
    void onBegin();
    //广告点击
    void onClick();
    //广告关闭
    void onClose();
    //广告加载失败
    void onError(Object error);


}
