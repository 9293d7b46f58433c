/*
 * Serializable pair linking a user uid to an integer group type.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TeamGroupTypeInfo implements Serializable {

    /**
     * uid : 22197153
     * groupType : 17
     */

    private long uid;
    private int groupType;
}
