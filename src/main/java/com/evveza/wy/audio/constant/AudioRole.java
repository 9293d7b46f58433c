package com.evveza.wy.audio.constant;

/**
 * Client role in a channel. The order is the native role code: OnClientRoleChg indexes values()
 * with it, and getValue() is what changeRole sends down.
 */
public enum AudioRole {
    NO_ROLE(0),
    CLIENT_ROLE_BROADCASTER(1),
    CLIENT_ROLE_AUDIENCE(2);

    private final int value;

    AudioRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
