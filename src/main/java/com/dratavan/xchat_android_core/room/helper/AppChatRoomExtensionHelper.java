/*
 * Copies a chat room extension map into a map of strings with one static method.
 */
package com.dratavan.xchat_android_core.room.helper;

import java.util.Map;

public class AppChatRoomExtensionHelper {

    /**
     * Puts every entry of src into dst with its value as String.valueOf text; a null src (no
     * extension) adds nothing.
     */
    public static void setExtension(Map<String, Object> src, Map<String, String> dst) {
        if (src == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : src.entrySet()) {
            // String.valueOf turns a null value into the text "null", and a key already in dst is
            // overwritten.
            dst.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
