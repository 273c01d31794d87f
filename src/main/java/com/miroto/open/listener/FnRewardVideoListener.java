package com.miroto.open.listener;

/**
 * 激励视频广告回调
 */
public interface FnRewardVideoListener {
    //广告加载完成
    void onLoaded();
    //广告奖励
    void onReward();
    //广告关闭
    void onClosed();
    //广告加载失败

    void onError(Object error);
}
