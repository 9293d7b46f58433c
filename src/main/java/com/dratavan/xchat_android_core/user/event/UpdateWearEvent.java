package com.dratavan.xchat_android_core.user.event;

/**
 * The current user has changed what they wear.
 */
public class UpdateWearEvent {
}
