package com.dratavan.xchat_android_core.team.bean;

import java.io.Serializable;

/**
 * A team (group chat).
 */
public class TeamInfo implements Serializable {
}
