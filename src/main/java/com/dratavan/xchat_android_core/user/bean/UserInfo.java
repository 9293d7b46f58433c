package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserInfo implements Serializable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
}
