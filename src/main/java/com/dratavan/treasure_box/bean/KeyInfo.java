/*
 * Lombok @Data holder shared by the box key query and the key purchase answer.
 */
package com.dratavan.treasure_box.bean;

import lombok.Data;

/** The user's keys for the box, a key's price in gold, and the gold left. */
@Data
public class KeyInfo {
    private int keyNum;
    private int keyPrice;
    private int goldNum;
}
