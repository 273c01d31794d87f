/*
 * Wraps a server response: code, message, sign and a nested FnOpenScreenBean as data, parcelled in
 * the order code, message, sign, data.
 */
package com.miroto.open.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FnOpenScreenMainBean implements Parcelable {
    public FnOpenScreenBean data;
    public int code = -1;
    public String message;
    public String sign;

    /**
     * The -1 initializer runs first and is then overwritten by the parcelled code. The class
     * loader of FnOpenScreenBean lets readParcelable locate that class's CREATOR for data.
     */
    protected FnOpenScreenMainBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        sign = in.readString();
        data = in.readParcelable(FnOpenScreenBean.class.getClassLoader());
    }

    public static final Creator<FnOpenScreenMainBean> CREATOR = new Creator<FnOpenScreenMainBean>() {
        @Override
        public FnOpenScreenMainBean createFromParcel(Parcel in) {
            return new FnOpenScreenMainBean(in);
        }

        @Override
        public FnOpenScreenMainBean[] newArray(int size) {
            return new FnOpenScreenMainBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(sign);
        dest.writeParcelable(data, flags);
    }
}
