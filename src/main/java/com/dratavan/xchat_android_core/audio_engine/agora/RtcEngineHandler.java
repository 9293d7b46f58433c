/*
 * Processes the reports that EngineEventHandler posts as Messages, on the Looper of the thread
 * that created this handler. For each volume report it rebuilds the manager's list of speaking mic
 * positions, then publishes that list as a room event. When a speaker holds no mic, the local user
 * is moved to the audience role and a remote user is muted.
 */
package com.dratavan.xchat_android_core.audio_engine.agora;

import android.os.Handler;
import android.os.Message;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;

public class RtcEngineHandler extends Handler {
    /**
     * Weak so that pending messages do not keep the manager alive; messages that arrive after it
     * is collected are dropped.
     */
    private WeakReference<RtcEngineManager> mReference;
    /**
     * These are the message codes matched against msg.what; EngineEventHandler uses the same
     * fields when it sends.
     */
    public static int notifyJoinAvRoom = 0;
    public static int onAudioVolumeIndication = 1;
    public static int onUserMuteAudio = 2;

    RtcEngineHandler(RtcEngineManager rtcEngineManager) {
        mReference = new WeakReference<>(rtcEngineManager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RtcEngineManager rtcEngineManager = mReference.get();
        if (rtcEngineManager == null) return;
        if (msg.what == notifyJoinAvRoom) {
            return;
        }
        if (msg.what == onAudioVolumeIndication) {
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) msg.obj;
            if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                return;
            }
            // Cleared on every report once a room is set, so the list holds only the latest
            // report's speakers. The same list object is passed to the event, so the next report
            // also empties what listeners were given.
            if (rtcEngineManager.speakQueueMembersPosition.size() > 0) {
                rtcEngineManager.speakQueueMembersPosition.clear();
            }

            if (null == speakers || speakers.length == 0) {
                return;
            }
            for (IRtcEngineEventHandler.AudioVolumeInfo speaker : speakers) {
                long account;
                // uid 0 stands for the local user
                if (speaker.uid != 0) {
                    account = speaker.uid;
                } else {
                    account = (int) rtcEngineManager.uid;
                }

                // Integer.MIN_VALUE from getMicPosition means the account holds no mic position;
                // each check below tests for it.
                int micPosition = AvRoomDataManager.get().getMicPosition(account);
                if (micPosition != Integer.MIN_VALUE && account != AuthModel.get().getCurrentUid()) {
                }
                // the owner of a room of type 2 counts as being on mic position -1
                if (account == AvRoomDataManager.get().mCurrentRoomInfo.getUid()
                        && AvRoomDataManager.get().mCurrentRoomInfo.getType() == RoomInfo.ROOMTYPE_LIGHT_CHAT && micPosition == Integer.MIN_VALUE) {
                    micPosition = -1;
                }
                // Example with local uid 100: if 100 speaks with no mic position, this client
                // drops to audience role. A remote uid 555 without a position is muted locally. A
                // speaker on position 2 adds 2 to the list.
                if (micPosition == Integer.MIN_VALUE && account == AuthModel.get().getCurrentUid()) {

                    rtcEngineManager.setRole(Constants.CLIENT_ROLE_AUDIENCE);


                } else if (micPosition == Integer.MIN_VALUE && account != AuthModel.get().getCurrentUid()) {
                    rtcEngineManager.setRemoteMute(account, true);
                }
                if (micPosition != Integer.MIN_VALUE) {
                    rtcEngineManager.speakQueueMembersPosition.add(micPosition);
                }
            }

            // 13: speaking mic positions
            IMNetEaseManager.get().getChatRoomEventObservable()
                    .onNext(new RoomEvent().setEvent(13).setMicPositionList(rtcEngineManager.speakQueueMembersPosition));

        } else if (msg.what == onUserMuteAudio) {
            Integer user = (Integer) msg.obj;
        }
    }
}
