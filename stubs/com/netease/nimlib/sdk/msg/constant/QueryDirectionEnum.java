package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's query direction (not served): messages before or after the anchor.
 */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
