/*
 * Lombok @Data holder of one box opening; the honour result type reuses it unchanged by extending
 * it.
 */
package com.dratavan.treasure_box.bean;

import java.util.List;

import lombok.Data;

/** The prizes of one opening and the keys left after it. */
@Data
public class OpenBoxResult {
    private List<PrizeItem> prizeItemList;
    private int remainKeyNum;
}
