package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the NIM SDK's user info (not served). The SDK fills it; here the setters do.
 */
@Getter
@Setter
public class NimUserInfo {
    /**
     * In the SDK, an interface with name and avatar too.
     */
    private String account;
    private GenderEnum genderEnum = GenderEnum.UNKNOWN;
}
