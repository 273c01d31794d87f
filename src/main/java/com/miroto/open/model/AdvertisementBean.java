/*
 * Serializable holder pairing a message and code with a channel number and app id, all set once in
 * the constructor.
 */
package com.miroto.open.model;

import java.io.Serializable;

public class AdvertisementBean implements Serializable {
    public String message;
    public int code;
    public int channel;
    public String appId;

    public AdvertisementBean(String message, int code, int channel, String appId) {
        this.message = message;
        this.code = code;
        this.channel = channel;
        this.appId = appId;
    }
}
