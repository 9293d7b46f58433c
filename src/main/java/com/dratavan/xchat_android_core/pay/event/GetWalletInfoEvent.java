package com.dratavan.xchat_android_core.pay.event;

/**
 * The current user's wallet has been loaded (PayModel.getCurrentWalletInfo holds it).
 */
public class GetWalletInfoEvent {
}
