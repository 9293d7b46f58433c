/*
 * Opens honour boxes one after another, each request starting only when the previous one has
 * answered. Every request carries the current user's uid and ticket and the current room's uid.
 * Both static flags are shared with the screens: isAutoWorking marks a running chain, and isAuto
 * is sent with each request.
 */
package com.dratavan.erban.treasure_box.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dratavan.treasure_box.event.HonourAutoOpenBoxEvent;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * Auto-open of the honour box in the current room: one box after another until the keys run out,
 * an open fails or the service is stopped, posting a {@link HonourAutoOpenBoxEvent} for each.
 */
public class OpenHonourBoxService extends Service {
    /** Sent as the open request's auto flag (the screen's checkbox unchecked). */
    public static boolean isAuto = true;
    /** Whether a run is going. */
    public static boolean isAutoWorking;

    private Disposable request;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a chain runs is ignored. START_NOT_STICKY keeps the system from restarting
        // the service after killing it.
        if (!isAutoWorking) {
            isAutoWorking = true;
            openNext();
        }
        return START_NOT_STICKY;
    }

    private void openNext() {
        // Read afresh for every open, so leaving or changing the room mid-chain changes later
        // requests. With no current room, 0 is sent as the room uid.
        long roomUid = AvRoomDataManager.get().mCurrentRoomInfo == null ? 0 : AvRoomDataManager.get().mCurrentRoomInfo.getUid();
        request = TreasureBoxManager.getInstance().openHonourBox(AuthModel.get().getCurrentUid(), isAuto, roomUid, 1,
                AuthModel.get().getTicket()).subscribe(result -> {
            EventBus.getDefault().post(new HonourAutoOpenBoxEvent(true, result));
            // Zero keys stops the service. If isAutoWorking was cleared elsewhere, the chain ends
            // after this result while the service keeps running until stopped or started again.
            if (result.getRemainKeyNum() == 0) {
                stopSelf();
            } else if (isAutoWorking) {
                openNext();
            }
        }, e -> {
            // Any error ends the run after posting a failed event with no result.
            EventBus.getDefault().post(new HonourAutoOpenBoxEvent(false, null));
            stopSelf();
        });
    }

    @Override
    public void onDestroy() {
        // The flag is cleared and the pending request disposed, so no result is posted and no open
        // follows once the service is gone.
        isAutoWorking = false;
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
