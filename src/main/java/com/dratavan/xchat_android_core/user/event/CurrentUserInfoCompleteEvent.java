package com.dratavan.xchat_android_core.user.event;

/**
 * The current user's info has been completed.
 */
public class CurrentUserInfoCompleteEvent {
}
