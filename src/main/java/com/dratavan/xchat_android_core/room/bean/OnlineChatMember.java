/*
 * One row of the online member list that HomePartyUserListModel loads and reorders. getItemType
 * puts nobles and empty seats under TYPE_NOBLE and everyone else under 0. That split decides which
 * rows may be moved.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * One place in a room's online member list: a member (its uid, nick and avatar, its noble rank
 * when it has one), or an empty noble seat (no member, uid 0).
 */
public class OnlineChatMember {

    /** A noble or an empty noble seat. */
    public static final int TYPE_NOBLE = 1;

    public ChatRoomMember chatRoomMember;
    public long uid;
    public String nick;
    public String avatar;
    public NobleInfo nobleUsers;

    /** Empty noble seats, in a list that may grow. */
    public static List<OnlineChatMember> newEmptyList(int size) {
        List<OnlineChatMember> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new OnlineChatMember());
        }
        return list;
    }

    public int getItemType() {
        // && binds before ||, so a row with nobleUsers, or a row with neither chatRoomMember nor
        // uid, is TYPE_NOBLE. For example, a fresh newEmptyList entry (all null, uid 0) is
        // TYPE_NOBLE, while a plain member with uid 42 is 0.
        return nobleUsers != null || chatRoomMember == null && uid == 0 ? TYPE_NOBLE : 0;
    }

    /** Each place takes one column of the grid. */
    public int getSpanSize() {
        return 1;
    }
}
