package com.miroto.open.config;

public interface Constants {
    //返回码
    int ERROR_CODE = -1;//异常返回码
    int SUCCESS_CODE = 1000;//请求成功返回码
    int PARAMETER_ERROR_CODE = 4008;//参数异常返回码
    int REQUEST_ADVERTISEMENT_ERROR_CODE = 4001;//第三方获取广告异常返回码
    int REQUEST_ADVERTISEMTNT_ERROR_MS_CODE = 4002;//第三方获取广告异常信息
    int REQUEST_EXCEPTION_CODE = 9001;//请求响应异常返回码
    int REQUEST_SUCCESS_CODE = 200;//请求成功状态码
    /**
     * This has the same value as ERROR_CODE, so the two cannot be told apart by value alone.
     */
    int CHANNEL_ERROR_CODE = -1;//渠道异常返回码
    int TIME_OUT_CODE = 9000;//网络请求超时返回码
    String CHANNEL_CODE_1 = "1";//AD渠道代码
    String CHANNEL_CODE_2 = "2";//AD渠道代码
    String CHANNEL_CODE_3 = "3";//AD渠道代码
    String RE_REQUEST = "Failed to connect to";     // 网络连接失败字段
    /**
     * The two spellings of timeout are kept as separate constants.
     */
    String TIME_OUT = "time out";
    String TIME_OUT1 = "timeout";

}
