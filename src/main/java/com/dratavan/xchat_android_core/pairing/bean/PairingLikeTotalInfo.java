/*
 * One page from getMatchLikeList: rows holds the page, and total counts likes across all pages.
 */
package com.dratavan.xchat_android_core.pairing.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of the likes received and how many there are in all.
 */
@Data
public class PairingLikeTotalInfo {
    private List<PairingLikeMeCardInfo> rows;
    private int total;
}
