package com.dratavan.xchat_android_core.auth.event;

/** Posted when a start-up dialog (the sign-in dialog) is closed. */
public class YouthDialogEvent {
}
