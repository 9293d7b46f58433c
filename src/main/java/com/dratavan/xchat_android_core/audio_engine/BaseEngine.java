/*
 * Shared state and simple getters for concrete audio engines: subclasses update the mute, role,
 * loopback, music and room flags, and this class answers isMute, isAudienceRole and isRemoteMute
 * from them. Most flags are volatile so other threads see the latest write; channelId, uid,
 * needRecord and the speaker list are not.
 */
package com.dratavan.xchat_android_core.audio_engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEngine implements IAudioEngine {
    protected Context context;

    public BaseEngine(Context context) {
        this.context = context;
        speakQueueMembersPosition = new ArrayList<>();
    }
    public volatile boolean isMute = false;
    protected long channelId;
    protected volatile boolean isAudienceRole;
    protected volatile boolean enableLoopBack = false;
    public volatile boolean isMusicPlaying = false;
    public volatile boolean isRemoteMute;
    public long uid;
    public volatile boolean inRoom;
    public boolean needRecord;

    public List<Integer> speakQueueMembersPosition;


    /**
     * Aliases of the Agora SDK role constants, so role values match Agora's whichever engine is
     * used.
     */
    public static final int ROLE_BROADCASTER = io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER;

    public static final int ROLE_AUDIENCE = io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE;


    @Override
    public void switchLoopBack(boolean enable) {
        // Only records the flag; this class makes no engine call.
        enableLoopBack = enable;
    }

    @Override
    public boolean isRemoteMute() {
        return isRemoteMute;
    }

    @Override
    public boolean isAudienceRole() {
        return isAudienceRole;
    }

    @Override
    public boolean isMute() {
        return isMute;
    }


}
