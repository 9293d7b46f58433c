package com.dratavan.xchat_android_core.bean;

import lombok.Data;

/**
 * Describe: 返回当前是否需要展示微信/QQ登录入口；以及需要显示的公告文字内容；返回字段含义：
 */
@Data
public class LoginTipsInfo {

    /**
     * tips : 字符串，内容为要显示的公告内容；
     * showWechat : 布尔值，true为显示微信登录入口，false为不显示；
     * showQq : 布尔值，true为显示QQ登录入口，false为不显示；
     */

    private String tips;
    /**
     * A new instance leaves both flags false, so both login entries stay hidden until set.
     */
    private boolean showWechat;
    private boolean showQq;
}
