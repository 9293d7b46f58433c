/*
 * Lombok @Data holder with one string field and its accessors.
 */
package com.dratavan.xchat_android_core.settings.bean;

import lombok.Data;

/**
 * The app's system accounts on the IM: whoLikeMeUid sends the "who likes me" messages.
 */
@Data
public class SysAccount {
    private String whoLikeMeUid;
}
