/*
 * String constants that other code refers to as shared identifiers: page names, a jump-type key,
 * keys for passed objects, the privacy-agreement flag, ad kinds and media kinds. Every value
 * equals its constant's name except cantInit, which is the message thrown by the private
 * constructors of LogUtils and PermissionUtils.
 */
package com.prinolix.qrcode.hunan_xiangtan.utils;

public class StaticParams {

    public static final String cantInit = "u can't init me...";
    public static final String qrcodePage = "qrcodePage";
    public static final String realtimebusPage = "realtimebusPage";
    public static final String homePage = "homePage";
    public static final String travelPage = "travelPage";
    public static final String fulishePage = "fulishePage";
    public static final String startPage = "startPage";
    public static final String download = "download";

    public static final String jumpType = "jumpType";
    //动态参数页
    public static final String LoadQrcodeParamBean = "LoadQrcodeParamBean";
    //消费记录的对象
    public static final String ConsumeRecord = "ConsumeRecord";
    /**
     * Differs in spelling from ConsumeRecord and has its own value, so code that writes and code
     * that reads must use the same constant.
     */
    public static final String ConsumrecordsBean = "ConsumrecordsBean";

    //判断是否已经同意隐私条款
    public final static String isHaveAgreedPrivacy = "isHaveAgreedPrivacy";


    public static final String adType = "adType";
    public static final String SPLASH_AD = "SPLASH_AD";
    public static final String SPLASH_AD_DATA = "SPLASH_AD_DATA";
    public static final String INTERSTITIAL_AD = "INTERSTITIAL_AD";//插屏广告
    public static final String BANNER_AD = "BANNER_AD";//banner广告
    public static final String REWARD_VIDEO_AD = "REWARD_VIDEO_AD";//激励广告
    public static final String INFO_FLOW_AD = "INFO_FLOW_AD";//信息流

    public static final String VIDEO = "VIDEO";//视频
    public static final String GIF = "GIF";//gif
    public static final String IMAGE = "IMAGE";//image
}
