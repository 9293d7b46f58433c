/*
 * A serializable level value with a single address field, experUrl.
 */
package com.dratavan.xchat_android_core.level;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserLevelVo implements Serializable {
    private String experUrl;
}
