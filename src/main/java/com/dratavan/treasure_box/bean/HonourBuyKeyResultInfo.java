/*
 * Lombok-generated getters and setters carry the two counts returned by an honour key purchase.
 */
package com.dratavan.treasure_box.bean;

import lombok.Data;

/** After buying honour keys: the keys held and the gold left. */
@Data
public class HonourBuyKeyResultInfo {
    private int goldNum;
    private int keyNum;
}
