/*
 * Serializable wallet data holding only the amount, with accessors generated by Lombok.
 */
package com.dratavan.xchat_android_core.radish;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's radish wallet.
 */
@Data
public class RadishWalletInfo implements Serializable {
    private long amount;
}
