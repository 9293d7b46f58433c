/*
 * Lombok @Data holder. The nested MatchMark is Serializable too, since the list of marks is
 * serialized with the card.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A user's voice card: the voice clip's address and length, the signature and the match marks.
 */
@Data
public class KoulieItemInfo implements Serializable {
    private long uid;
    private String name;
    private String avatar;
    /**
     * Spelled signture as it stands, so Lombok generates getSignture and setSignture.
     */
    private String signture;
    private int onlineStatus;
    private String voiceControl;
    private int voiceLength;
    private List<MatchMark> matchMarks;

    @Data
    public static class MatchMark implements Serializable {
        private String markName;
    }
}
