/*
 * Carries one record of ad parameters (ids, channel name and version, dynamic and secret keys,
 * logo and test flags as ints) between Android components as a Parcelable. writeToParcel writes
 * the twelve fields in a fixed order, and the protected Parcel constructor reads them back in
 * exactly that order. CREATOR is how the framework rebuilds instances and arrays. The bean is
 * usually nested inside FnOpenScreenMainBean, whose parcel code delegates to it.
 */
package com.miroto.open.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FnOpenScreenBean implements Parcelable {
    public String adsId;
    public String appId;
    public String channelIdentifier;
    public String channelName;
    public String channelVersion;
    public String dynamicKey;
    public int isLogo;
    public int isTest;
    public String orderId;
    public String secretKey;
    public String thirdAdsId;
    public String thirdAppId;

    /**
     * The read order must match writeToParcel exactly. Parcel has no field names, so swapping two
     * readString calls would silently move values between fields, and reordering around the two
     * readInt calls would misread the whole rest of the parcel.
     */
    protected FnOpenScreenBean(Parcel in) {
        adsId = in.readString();
        appId = in.readString();
        channelIdentifier = in.readString();
        channelName = in.readString();
        channelVersion = in.readString();
        dynamicKey = in.readString();
        isLogo = in.readInt();
        isTest = in.readInt();
        orderId = in.readString();
        secretKey = in.readString();
        thirdAdsId = in.readString();
        thirdAppId = in.readString();
    }

    /**
     * Required static field that Parcel and readParcelable use to rebuild this class; newArray
     * only allocates a null-filled array of the requested size.
     */
    public static final Creator<FnOpenScreenBean> CREATOR = new Creator<FnOpenScreenBean>() {
        @Override
        public FnOpenScreenBean createFromParcel(Parcel in) {
            return new FnOpenScreenBean(in);
        }

        @Override
        public FnOpenScreenBean[] newArray(int size) {
            return new FnOpenScreenBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no flags, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adsId);
        dest.writeString(appId);
        dest.writeString(channelIdentifier);
        dest.writeString(channelName);
        dest.writeString(channelVersion);
        dest.writeString(dynamicKey);
        dest.writeInt(isLogo);
        dest.writeInt(isTest);
        dest.writeString(orderId);
        dest.writeString(secretKey);
        dest.writeString(thirdAdsId);
        dest.writeString(thirdAppId);
    }

    /**
     * Lists every field, the key fields included, in declaration order.
     */
    @Override
    public String toString() {
        return "FnOpenScreenBean{" +
                "adsId='" + adsId + '\'' +
                ", appId='" + appId + '\'' +
                ", channelIdentifier='" + channelIdentifier + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelVersion='" + channelVersion + '\'' +
                ", dynamicKey='" + dynamicKey + '\'' +
                ", isLogo=" + isLogo +
                ", isTest=" + isTest +
                ", orderId='" + orderId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", thirdAdsId='" + thirdAdsId + '\'' +
                ", thirdAppId='" + thirdAppId + '\'' +
                '}';
    }

}
