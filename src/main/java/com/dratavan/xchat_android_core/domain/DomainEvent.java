/*
 * Carries only an int type, with a getter and no setter.
 */
package com.dratavan.xchat_android_core.domain;

/**
 * An event of the app's network domain, told apart by its type.
 */
public class DomainEvent {
    private int type;

    public int getType() {
        return type;
    }
}
