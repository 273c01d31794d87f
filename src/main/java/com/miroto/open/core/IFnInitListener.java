package com.miroto.open.core;

/**
 * sdk的初始化完成回调
 */
public interface IFnInitListener {
    //初始化成功
    void success();
    //初始化失败
    void error(Object error);
}
