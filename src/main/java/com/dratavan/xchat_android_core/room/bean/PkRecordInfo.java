/*
 * Carries the outcome of one PK session in a room: the session key, type, duration, total and
 * per-team scores, and per-player result lists. It is Serializable, and so is each list element,
 * so a whole record can pass through Java serialization.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class PkRecordInfo implements Serializable{
    private long roomUid;
    private String pkSession;
    private int type;
    private int pkDuration;
    /**
     * 总健康值
     */
    private long totalScore;
    /**
     * 红队健康值
     */
    private long redTotalScore;
    /**
     * 蓝队健康值
     */
    private long blueTotalScore;
    private long createTime;
    /**
     * 结算列表
     */
    private ArrayList<PkResultItemInfo> detailInfoList;
    /**
     * 红队pk详情
     */
    private ArrayList<PkResultItemInfo> redDetailInfoList;
    /**
     * 蓝队pk详情
     */
    private ArrayList<PkResultItemInfo> blueDetailInfoList;
}
