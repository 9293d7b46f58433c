/*
 * Describes one positioned home item, optionally carrying a HomeRoom, so it can pass between
 * Android components as a Parcel or through Java serialization. The parcel constructor reads
 * fields in the exact order writeToParcel writes them, and CREATOR hands that constructor to
 * Parcel unmarshalling.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class NormalItemInfo implements Parcelable ,Serializable {
    /**
     * Values for type; transient changes nothing on static constants, since statics are never
     * serialized.
     */
    public transient static final int TOP = 1;
    public transient static final int BOTTOM = 2;
    //序号
    private int position;
    //TOP 或 BOTTOM
    private int type;
    private String icon;
    private String title;
    private HomeRoom homeRoom;
    private int row;

    public NormalItemInfo() {

    }

    /**
     * Reads must keep write order: two ints, two strings, then the HomeRoom, loaded with its own
     * class loader so the nested Parcelable class can be resolved.
     */
    protected NormalItemInfo(Parcel in) {
        position = in.readInt();
        type = in.readInt();
        icon = in.readString();
        title = in.readString();
        homeRoom = in.readParcelable(HomeRoom.class.getClassLoader());
    }

    public static final Creator<NormalItemInfo> CREATOR = new Creator<NormalItemInfo>() {
        @Override
        public NormalItemInfo createFromParcel(Parcel in) {
            return new NormalItemInfo(in);
        }

        @Override
        public NormalItemInfo[] newArray(int size) {
            return new NormalItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeString(icon);
        dest.writeString(title);
        // Passing flags on gives HomeRoom the same write context as this object.
        dest.writeParcelable(homeRoom, flags);
    }
}
