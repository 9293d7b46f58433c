package com.dratavan.xchat_android_core.radish.event;

/**
 * The current user's radish wallet has been loaded or has changed (RadishModel.getRadishWalletInfo holds it).
 */
public class RadishWalletInfoUpdateEvent {
}
