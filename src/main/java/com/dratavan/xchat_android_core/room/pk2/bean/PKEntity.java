/*
 * Carries one PK session: its topic, room, type, timing, status and result, the MemberPkingVo
 * list, and red and blue team totals, member counts and contributor lists. Type, PkResult and
 * Status group int codes that match the type, pkResult and status fields, but nothing in the class
 * limits those fields to those codes.
 */
package com.dratavan.xchat_android_core.room.pk2.bean;

import java.util.List;

import lombok.Data;

@Data
public class PKEntity {
    private String pkSession;
    private String topic;
    private long roomUid;
    private int type;
    private long startTime;
    private long pkDuration;
    private long endTime;
    private int status;
    private long restDuration;
    private int pkResult;
    /**
     * Each member entry carries its own contributor list, separate from the team-level lists
     * below.
     */
    private List<MemberPkingVo> memberPkingVos;
    private long teamRedTotalScore;
    private long teamBlueTotalScore;
    private int teamRedMemberCount;
    private int teamBlueMemberCount;
    private List<ContributePkingVo> teamRedContributeVos;
    private List<ContributePkingVo> teamBlueContributeVos;

    /**
     * Arguments are assigned in declaration order, and the lists are stored as given, so later
     * changes the caller makes to them show through here.
     */
    public PKEntity(String pkSession, String topic, long roomUid, int type, long startTime, long pkDuration, long endTime, int status, long restDuration, int pkResult, List<MemberPkingVo> memberPkingVos, long teamRedTotalScore, long teamBlueTotalScore, int teamRedMemberCount, int teamBlueMemberCount, List<ContributePkingVo> teamRedContributeVos, List<ContributePkingVo> teamBlueContributeVos) {
        this.pkSession = pkSession;
        this.topic = topic;
        this.roomUid = roomUid;
        this.type = type;
        this.startTime = startTime;
        this.pkDuration = pkDuration;
        this.endTime = endTime;
        this.status = status;
        this.restDuration = restDuration;
        this.pkResult = pkResult;
        this.memberPkingVos = memberPkingVos;
        this.teamRedTotalScore = teamRedTotalScore;
        this.teamBlueTotalScore = teamBlueTotalScore;
        this.teamRedMemberCount = teamRedMemberCount;
        this.teamBlueMemberCount = teamBlueMemberCount;
        this.teamRedContributeVos = teamRedContributeVos;
        this.teamBlueContributeVos = teamBlueContributeVos;
    }

    public PKEntity() {
    }

    /**
     * Serves only as a holder for constants: 1 marks a person PK and 2 a team PK.
     */
    public @interface Type {
        int TYPE_PERSON = 1;
        int TYPE_TEAM = 2;
    }

    public @interface PkResult {
        /**
         * PK结果类型 0:默认, 1：获胜，2：平局，3：无人参与， 4:失败
         */

        int PKRESULT_DEFAULT = 0;
        int PKRESULT_WIN = 1;
        int PKRESULT_DRAW = 2;
        int PKRESULT_UNMANNED = 3;
        int PKRESULT_FAIL = 4;
    }

    /**
     * Constant names read STATUE_, and callers must use that spelling.
     */
    public @interface Status {
        int STATUE_START = 1;
        int STATUE_END = 2;
        int STATUE_CANCEL = 3;
    }
}
