/*
 * Lombok @Data holder; it is Serializable because UserInfo embeds it.
 */
package com.dratavan.xchat_android_core.union;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnionMemberVo implements Serializable {
    private int tag;
}
