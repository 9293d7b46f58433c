package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Stand-in for the NIM SDK's user genders (not served).
 */
public enum GenderEnum {
    UNKNOWN,
    MALE,
    FEMALE
}
