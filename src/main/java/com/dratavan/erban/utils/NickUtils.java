/*
 * Shortens nicknames for display by character count.
 */
package com.dratavan.erban.utils;

/**
 * Nicknames as shown on screen.
 */
public class NickUtils {

    private static final int MAX_LENGTH = 10;

    /** The nickname, cut to its first ten characters and an ellipsis when longer; "" for none. */
    public static String formatNick(String nick) {
        if (nick == null) {
            return "";
        }
        // Example: a twelve-character name keeps characters 0 to 9 plus an ellipsis, and a name of
        // exactly ten characters is returned unchanged.
        return nick.length() > MAX_LENGTH ? nick.substring(0, MAX_LENGTH) + "…" : nick;
    }
}
