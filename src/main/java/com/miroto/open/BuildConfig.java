package com.miroto.open;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.miroto.open";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "official";
    public static final String VERSION_NAME = "4.0.1322";

    public static final String  FN_PRODUCE_URL = "https://s.vendor.example";


    public static final String  FN_TEST_URL = "http://sdk.vendor.example";

    public static final String  FN_LOG_CAT="FN_SDK_LOG";

    public static final String  FN_AD="FNAD";

    public static final String  FN_SPLASH_CLOSE_URL="/v1/splash/closed";
    public static final String  FN_SPLASH_ERROR_URL="/v1/splash/error";
    public static final String  FN_SPLASH_SUCCESS_URL="/v1/splash/success";
    public static final String  FN_SPLASH_URL="/v1/splash";


    public static final String  FN_INTERSTITIAL_REQ_CLOSED_URL = "/v1/interstitial/closed";
    public static final String  FN_INTERSTITIAL_REQ_ERROR_URL = "/v1/interstitial/error";
    public static final String  FN_INTERSTITIAL_REQ_SUCCESS_URL = "/v1/interstitial/success";
    public static final String  FN_INTERSTITIAL_REQ_URL = "/v1/interstitial";


    public static final String  FN_INFOFLOW_REQ_CLOSED_URL = "/v1/infoflow/closed";
    public static final String  FN_INFOFLOW_REQ_ERROR_URL = "/v1/infoflow/error";
    public static final String  FN_INFOFLOW_REQ_SUCCESS_URL = "/v1/infoflow/success";
    public static final String  FN_INFOFLOW_REQ_URL = "/v1/infoflow";


    public static final String  FN_BANNER_REQ_CLOSED_URL = "/v1/banner/closed";
    public static final String  FN_BANNER_REQ_ERROR_URL = "/v1/banner/error";
    public static final String  FN_BANNER_REQ_SUCCESS_URL = "/v1/banner/success";
    public static final String  FN_BANNER_REQ_URL = "/v1/banner";

    public static final String  FN_REWARD_REQ_SEND_URL = "/v1/reward/send";
    public static final String  FN_REWARD_REQ_CLOSED_URL= "/v1/reward/closed";
    public static final String  FN_REWARD_REQ_ERROR_URL= "/v1/reward/error";
    public static final String  FN_REWARD_REQ_SUCCESS_URL = "/v1/reward/success";
    public static final String  FN_REWARD_REQ_URL= "/v1/reward";

    public static final Integer NET_WORK_TIME_OUT= 5;
    public static final Integer ROUND_COUNT= 3;
    public static final Boolean AD_DEBUG=false;
    public static final boolean LOG_DEBUG=false;
}
