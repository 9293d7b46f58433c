package com.dratavan.xchat_android_core.pay.event;

/**
 * The current user's wallet has changed.
 */
public class UpdateWalletInfoEvent {
}
