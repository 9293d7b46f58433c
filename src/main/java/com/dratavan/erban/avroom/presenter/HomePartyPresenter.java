/*
 * Asks the chat room service to seat an account on a mic position of the current room; if the
 * service refuses, its error message is shown in a toast, and success needs no action here.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;

/**
 * The room's mic seats.
 */
public class HomePartyPresenter {

    /**
     * Puts the account on the mic at this position of the current room's queue; every member's
     * seats follow the queue. A seat that can't be taken is told in a toast.
     */
    public void upMic(int micPosition, String account, boolean isInviteUpMic) {
        // account must be a numeric uid string: Long.parseLong throws NumberFormatException for
        // anything else, before any request is made.
        WJSDK.getService(ChatRoomService.class).updateQueue(AvRoomDataManager.get().getRoomId(), micPosition,
                Long.parseLong(account), new CallBack<Void, ErrorResult>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFail(ErrorResult errorResult) {
                        ToastUtil.show(errorResult.getErrorMsg());
                    }
                });
    }
}
