/*
 * Holds one player's entry in a PK result, with identity, score and seat fields. It is
 * Serializable so PkRecordInfo's lists of it serialize too.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class PkResultItemInfo implements Serializable{

    private long uid;
    private long erbanNo;
    private String pkSession;
    private String avatar;
    private String nick;
    private int mark;
    private long score;
    private long reachTime;
    private int micSeq;
}
