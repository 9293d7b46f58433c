/*
 * A splash as stored in shared preferences; its field names are the stored JSON's keys.
 */
package com.dratavan.xchat_android_core.initial;

import lombok.Data;

/**
 * The splash shown on launch: its picture, and the link a tap on it opens with its type.
 */
@Data
public class SplashComponent {
    private String pict;
    private String link;
    private int type;
}
