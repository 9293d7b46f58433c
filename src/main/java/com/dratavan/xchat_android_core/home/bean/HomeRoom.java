/*
 * Extends RoomInfo with a thumbnail and a PK marker, and extends its Parcelable form by writing
 * the two extra fields after the parent's.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * A room of a home list: the room plus its list extras. It has its own CREATOR, so a HomeRoom
 * comes back out of a Parcel as a HomeRoom.
 */
public class HomeRoom extends RoomInfo {
    //缩略图
    private String thumbnailUrl;
    //1: 正在PK
    private int isPkRoom;

    public HomeRoom() {
    }

    /**
     * Reads in the exact order writeToParcel writes: the parent's fields first, then thumbnailUrl,
     * then isPkRoom. Any reordering shifts every later read.
     */
    protected HomeRoom(Parcel in) {
        super(in);
        thumbnailUrl = in.readString();
        isPkRoom = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnailUrl);
        dest.writeInt(isPkRoom);
    }

    public static final Creator<HomeRoom> CREATOR = new Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel in) {
            return new HomeRoom(in);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getIsPkRoom() {
        return isPkRoom;
    }
}
