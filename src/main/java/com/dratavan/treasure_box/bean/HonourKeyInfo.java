/*
 * Lombok @Data holder for the honour key count and unit price fetched for a uid.
 */
package com.dratavan.treasure_box.bean;

import lombok.Data;

/** The user's honour keys and an honour key's price in gold. */
@Data
public class HonourKeyInfo {
    private int keyNum;
    private int keyPrice;
}
