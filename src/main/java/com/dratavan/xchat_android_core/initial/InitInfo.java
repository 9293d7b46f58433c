/*
 * Carries the start configuration that client/init returns, which is only the splash to show.
 */
package com.dratavan.xchat_android_core.initial;

import lombok.Data;

/**
 * The configuration the server hands the app at start.
 */
@Data
public class InitInfo {
    private SplashComponent splashVo;
}
