/*
 * Lombok @Data holder for a prize's name, count and value.
 */
package com.dratavan.treasure_box.bean;

import lombok.Data;

/** A prize drawn from a box, a prize in the pool, or a record of one. */
@Data
public class PrizeItem {
    private String prizeName;
    private int prizeNum;
    private int prizeValue;

    /**
     * Replaces Lombok's generated field dump: a prize named Rose with count 3 and value 10 prints
     * as Rose x3 (10).
     */
    @Override
    public String toString() {
        return prizeName + " x" + prizeNum + " (" + prizeValue + ")";
    }
}
