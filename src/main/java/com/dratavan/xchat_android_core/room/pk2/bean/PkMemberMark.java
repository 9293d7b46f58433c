/*
 * Pairs a user id with an int mark, where the class constants give 1, 2 and 3 for person, red and
 * blue.
 */
package com.dratavan.xchat_android_core.room.pk2.bean;

import lombok.Data;

@Data
public class PkMemberMark {

    public static final int MARK_PERSON = 1;
    public static final int MARK_RED = 2;
    public static final int MARK_BLUE = 3;


    /**
     * Declares no members, so the mark field still accepts any int.
     */
    public @interface MARK {
    }

    private long uid;
    private int mark;

    public PkMemberMark(long uid, int mark) {
        this.uid = uid;
        this.mark = mark;
    }

    public PkMemberMark() {
    }
}
