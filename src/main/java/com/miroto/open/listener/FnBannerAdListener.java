package com.miroto.open.listener;

/**
 * 横幅广告回调
 */
public interface FnBannerAdListener {
    //广告曝光
    void onExposure( );
    //广告点击
    void onClick( );
    //广告加载失败
    void onError( Object error);
    //广告开始加载
    void onBegin( );
    //广告关闭
    void onClose( );
}
