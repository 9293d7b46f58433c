/*
 * Immutable tab label whose name is final and set once in the constructor.
 */
package com.dratavan.xchat_android_core.home.bean;

/** A tab and the name it shows. */
public class TabInfo {
    private final String name;

    public TabInfo(int id, String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
