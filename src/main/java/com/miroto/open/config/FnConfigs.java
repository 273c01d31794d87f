/*
 * Holds the SDK-wide settings: the log tag, ad label, platform and version strings, the test and
 * production base addresses, and the request and report paths for each ad type. Timeout, polling
 * count and debug mode come from BuildConfig, so they are fixed per build variant rather than set
 * at run time.
 */
package com.miroto.open.config;

import com.miroto.open.BuildConfig;

/**
 * Fields in an interface are implicitly public static final, so any class implementing or
 * importing it reads the same values. Every path starts with /v1/ and has no host. Only the reward
 * type adds a send path next to its request path.
 */
public interface FnConfigs {
    //日志Tag标签
    String FN_LOG_CAT = "FN_SDK_LOG";
    //轮询超时
    int NET_WORK_TIME_OUT = BuildConfig.NET_WORK_TIME_OUT;
    //轮询次数
    int ROUND_COUNT = BuildConfig.ROUND_COUNT;
    //Debug模式
    Boolean DEBUG = BuildConfig.AD_DEBUG;
    //广告标签
    String FN_AD = "FNAD";
    //测试环境
    String FN_TEST_URL = "http://test.adsdk.example";
    //生产环境
    String FN_PRODUCE_URL = "https://adsdk.example";
    //开屏请求地址
    String FN_SPLASH_URL = "/v1/splash";
    //插屏请求地址
    String FN_INTERSTITIAL_REQ_URL = "/v1/interstitial";
    //信息流请求地址
    String FN_INFOFLOW_REQ_URL = "/v1/infoflow";
    //激励视频请求地址
    String FN_REWARD_REQ_URL = "/v1/reward";
    //激励视频自定义请求回调地址
    String FN_REWARD_REQ_SEND_URL = "/v1/reward/send";
    //banner请求地址
    String FN_BANNER_REQ_URL = "/v1/banner";
    //系统平台
    String OPS = "Android";
    //版本
    String VERSION_NAME = "4.0.1322";
    //固定header
    String USER_AGENT = "User-Agent";
    //开屏广告请求成功回传地址
    String FN_SPLASH_SUCCESS_URL = "/v1/splash/success";
    //开屏广告请求失败回传地址 (Error)
    String FN_SPLASH_ERROR_URL = "/v1/splash/error";
    //开屏广告关闭回传地址
    String FN_SPLASH_CLOSE_URL = "/v1/splash/closed";
    //插屏广告请求成功回传地址
    String FN_INTERSTITIAL_REQ_SUCCESS_URL = "/v1/interstitial/success";
    //插屏广告请求失败回传地址 (Error)
    String FN_INTERSTITIAL_REQ_ERROR_URL = "/v1/interstitial/error";
    //插屏广告关闭回传地址
    String FN_INTERSTITIAL_REQ_CLOSED_URL = "/v1/interstitial/closed";
    //激励视频广告请求成功回传地址
    String FN_REWARD_REQ_SUCCESS_URL = "/v1/reward/success";
    //激励视频广告请求失败回传地址 (Error)
    String FN_REWARD_REQ_ERROR_URL = "/v1/reward/error";
    //激励视频广告关闭回传地址
    String FN_REWARD_REQ_CLOSED_URL = "/v1/reward/closed";
    //banner广告请求成功回传地址
    String FN_BANNER_REQ_SUCCESS_URL = "/v1/banner/success";
    //banner广告请求失败回传地址 (Error)
    String FN_BANNER_REQ_ERROR_URL = "/v1/banner/error";
    //banner广告关闭回传地址
    String FN_BANNER_REQ_CLOSED_URL = "/v1/banner/closed";
    //信息流广告请求成功回传地址
    String FN_INFOFLOW_REQ_SUCCESS_URL = "/v1/infoflow/success";
    //信息流广告请求失败回传地址 (Error)
    String FN_INFOFLOW_REQ_ERROR_URL = "/v1/infoflow/error";
    //信息流广告关闭回传地址
    String FN_INFOFLOW_REQ_CLOSED_URL = "/v1/infoflow/closed";

}
