package com.dratavan.xchat_android_core.auth.event;

/**
 * Posted on EventBus once an account has logged in and its user is loaded.
 */
public class LoginEvent {
}
