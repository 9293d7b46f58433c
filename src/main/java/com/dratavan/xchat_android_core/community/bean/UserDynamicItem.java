/*
 * Lombok builds a one-argument constructor and getData; data is typed Object, so readers must cast
 * it.
 */
package com.dratavan.xchat_android_core.community.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of a user's post list; its data is the post (a WorldDynamicBean).
 */
@Getter
@AllArgsConstructor
public class UserDynamicItem {
    private Object data;
}
