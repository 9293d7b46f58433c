/*
 * Shared settings for the audio engine: the app id given to the SDK, the business uid sent on
 * every join, the log directory, and the message codes RtcEngineHandler dispatches on.
 */
package com.dratavan.xchat_android_core.audio_engine.wj;

public class WJAudioConstant {

    public static final String APPID = "YOUR_WJ_MEDIA_APP_ID";
    public static volatile String BUSINESS_UID = "";
    public static volatile String LOG_DIR = "";

    public static final int MESSAGE_ENTER_CHANNEL_SUCCESS = 0;
    public static final int MESSAGE_ENTER_CHANNEL_FAIL = 1;
    public static final int MESSAGE_AUDIO_VOLUME_INDICATION = 2;


}
