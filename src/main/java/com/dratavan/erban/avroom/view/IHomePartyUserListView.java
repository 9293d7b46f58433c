/*
 * Callbacks through which the online member list receives its noble members, each page of chat
 * members, and a page's failure with its error text.
 */
package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

import java.util.List;

/**
 * The online member list as its presenter answers it.
 */
public interface IHomePartyUserListView {

    void onRequestNobleMemberSuccess(List<OnlineChatMember> chatMembers);

    void onRequestChatMemberByPageSuccess(List<OnlineChatMember> chatMembers, int page);

    void onRequestChatMemberByPageFail(String error, int page);
}
