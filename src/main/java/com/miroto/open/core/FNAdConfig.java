/*
 * Holds the SDK's app id, the test and log switches, an sdType number and the ids of the splash,
 * interstitial, banner, video and information-flow ad slots. It is made only through Builder: the
 * Builder setters fill its fields, build() checks that appId is non-empty and then calls the
 * private constructor. That constructor copies every field and also stores the new object in the
 * static config, so the most recently built instance is the one that getConfig() and config()
 * return.
 */
package com.miroto.open.core;

import android.text.TextUtils;

public class FNAdConfig {
    private String appId;
    private boolean isTest;//是否开启测试
    private boolean isLog;//是否打印日志
    /**
     * Shared process-wide and written only by the constructor, so each successful build() replaces
     * the previous value.
     */
    private static FNAdConfig config;
    private int sdType;

    private String openScreenId;
    private String insertId;
    private String bannerId;
    private String videoId;
    /**
     * 信息流广告位id
     */
    private String informationFlowAdId;


    public String appId() {
        return appId;
    }
    public String bannerId() {
        return bannerId;
    }
    public int sdType(){return sdType;}
    public boolean isTest(){
        return isTest;
    }
    public boolean isLog(){
        return isLog;
    }
    /**
     * This is the only setter on a built config, so logging is the one switch that can change
     * after build().
     */
    public void setLog(boolean log) {
        this.isLog = log;
    }
    public String openScreenId(){
        return openScreenId;
    }
    public String informationFlowAdId(){return informationFlowAdId;}
    public String insertId(){return insertId;}
    public String videoId(){return videoId;}

    /**
     * Returns null before any build(); config() is the checked variant.
     */
    public static FNAdConfig getConfig() {
        return config;
    }

    private FNAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.isTest = builder.isTest;
        this.isLog = builder.isLog;
        this.sdType=builder.sdType;
        this.openScreenId=builder.openScreenId;
        this.insertId=builder.insertId;
        this.bannerId=builder.bannerId;
        this.videoId=builder.videoId;
        this.informationFlowAdId=builder.informationFlowAdId;
        // Registering here, rather than in build(), means any construction at all makes this
        // instance the global one.
        config=this;
    }

    /**
     * Throws RuntimeException instead of returning null when no Builder has finished build() yet.
     */
    public static FNAdConfig config(){
        if(config==null){
            throw new RuntimeException("SDK IS NOT INITED");
        }
         return config;
    }

    public static class Builder {
        private String appId;
        /**
         * Defaults are test mode on, logging off and sdType 1, so a caller must pass isTest(false)
         * explicitly to leave test mode.
         */
        private boolean isTest = true;//是否开启测试
        private boolean isLog = false;//是否打印日志
        private int sdType=1;
        private String openScreenId;
        private String insertId;
        private String bannerId;
        private String videoId;
        /**
         * 信息流广告位id
         */
        private String informationFlowAdId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder isTest(boolean isTest) {
            this.isTest = isTest;
            return this;
        }

        public Builder isLog(boolean isLog) {
            this.isLog = isLog;
            return this;
        }

        public Builder sdType(int sdType) {
            this.sdType = sdType;
            return this;
        }

        public Builder openScreenId(String openScreenId) {
            this.openScreenId = openScreenId;
            return this;
        }

        public Builder insertId(String insertId) {
            this.insertId = insertId;
            return this;
        }

        public Builder bannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder informationFlowAdId(String informationFlowAdId) {
            this.informationFlowAdId = informationFlowAdId;
            return this;
        }

        /**
         * Only appId is validated; TextUtils.isEmpty rejects both null and "", while every ad slot
         * id may stay null.
         */
        public FNAdConfig build() {
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("appId错误");
            }
            return new FNAdConfig(this);
        }
    }


}
