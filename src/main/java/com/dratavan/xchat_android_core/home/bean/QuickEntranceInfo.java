/*
 * Carries one quick-entrance panel on the home page: its label and icon, where a tap leads as
 * chosen by skipType, and its display order seqNo. It can travel as a Parcel or be serialized. The
 * parcel constructor and writeToParcel must list the six fields in the same order and types, or
 * unparcelling shifts values into the wrong fields.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/**
 * desc 首页快速入口——入口bean
 *  *
 *  * 面板id：panelId
 *  * 客户端跳转类型：skipType（1:跳app内页面、2:跳聊天室、3:跳外部H5）
 *  * 跳转目标：skipUrl
 *  * 按钮Logo：panelPic
 *  * 面板名称：panelName
 *  * 展示顺序：seqNo
 */
@Data
public class QuickEntranceInfo implements Parcelable ,Serializable {
    /**
     * Values for skipType: 1 opens an in-app page, 2 a chat room, 3 an external H5 page, with
     * skipUrl as the target.
     */
    public transient static final int SKIP_TYP_APP = 1;
    public transient static final int SKIP_TYP_CHAT_ROOM = 2;
    public transient static final int SKIP_TYP_H5 = 3;

    private String panelId;
    private String panelName;
    private int skipType;
    private String skipUrl;
    private String panelPic;
    private int seqNo;

    /**
     * With only this protected constructor declared, Lombok adds no other, so code in other
     * packages gets instances through CREATOR or deserialization.
     */
    protected QuickEntranceInfo(Parcel in) {
        panelId = in.readString();
        panelName = in.readString();
        skipType = in.readInt();
        skipUrl = in.readString();
        panelPic = in.readString();
        seqNo = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(panelId);
        dest.writeString(panelName);
        dest.writeInt(skipType);
        dest.writeString(skipUrl);
        dest.writeString(panelPic);
        dest.writeInt(seqNo);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<QuickEntranceInfo> CREATOR = new Creator<QuickEntranceInfo>() {
        @Override
        public QuickEntranceInfo createFromParcel(Parcel in) {
            return new QuickEntranceInfo(in);
        }

        @Override
        public QuickEntranceInfo[] newArray(int size) {
            return new QuickEntranceInfo[size];
        }
    };
}
