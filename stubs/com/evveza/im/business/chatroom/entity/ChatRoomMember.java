package com.evveza.im.business.chatroom.entity;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WJ IM SDK's chat-room member type (com.evveza.im, not served).
 */
public interface ChatRoomMember {

    long getUserId();

    String getAvatar();

    String getNick();

    Map<String, String> getRemoteExt();

    long getMutedEndTime();

    long getKickedEndTime();

    boolean isRobot();

    List<Integer> getRole();
}
