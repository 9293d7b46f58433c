/*
 * One label's name, used by pairing cards and by received likes.
 */
package com.dratavan.xchat_android_core.pairing.bean;

import lombok.Data;

/**
 * A label on a pairing card.
 */
@Data
public class PairingCardMatchMark {
    private String markName;
}
