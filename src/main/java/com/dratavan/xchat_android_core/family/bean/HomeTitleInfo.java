/*
 * Serializable Lombok @Data tab: a numeric tabId plus a display name.
 */
package com.dratavan.xchat_android_core.family.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A tab of the party page's room lists.
 */
@Data
public class HomeTitleInfo implements Serializable {
    private int tabId;
    private String name;
}
