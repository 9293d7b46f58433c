package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Stand-in for the NIM SDK's message observers (not served).
 */
public interface MsgServiceObserve {

    /** Registers (true) or removes (false, the same object) an observer of received messages. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
