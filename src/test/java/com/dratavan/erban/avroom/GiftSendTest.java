/*
 * Checks gift sending from the room's gift dialog. The sender 90701 opens room 90301, and two
 * other users are seated through the chat-room service. One send then goes to everyone on the mic
 * and a second to one picked seat member. The wallet balance and the sender's daily total on the
 * room wealth ranking are read before sending and compared after each send.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    @Test
    public void aGiftToAllOrSomeOnMicChargesTheSenderAndReachesTheRanking() throws Exception {
        BackendServer.start();
        login("13800000701");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AVRoomActivity.start(home, 90301);
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The room is ready once AvRoomDataManager reports uid 90301; the seats below are filled
        // only after that.
        await(() -> AvRoomDataManager.get().getRoomUid() == 90301);
        ChatRoomService im = WJSDK.getService(ChatRoomService.class);
        im.enterChatRoom(70301, 90002, IGNORE);
        im.enterChatRoom(70301, 90001, IGNORE);
        im.updateQueue(70301, 2, 90002, IGNORE);
        im.updateQueue(70301, 3, 90001, IGNORE);
        // Baselines are taken after seating and before any send, so the expected deductions are
        // plain differences.
        double gold = wallet();
        long sent = sentBy90701();

        GiftDialog gift = openGift(room);
        gift.findViewById(R.id.btn_send).performClick();
        // Running the main looper posts the toast for a send with no gift or receiver chosen
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择礼物和收礼人", ShadowToast.getTextOfLatestToast());
        // All-mic is chosen and then gift child 1; the expected deduction for this send is 20
        // gold.
        gift.findViewById(R.id.tv_all_mic).performClick();
        ((ViewGroup) gift.findViewById(R.id.ll_gifts)).getChildAt(1).performClick();
        gift.findViewById(R.id.btn_send).performClick();
        await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold - 20, PayModel.get().getCurrentWalletInfo().getGoldNum(), 0.001);

        GiftDialog some = openGift(room);
        ((RecyclerView) some.findViewById(R.id.rv_mic_members)).getChildAt(0).performClick();
        ((ViewGroup) some.findViewById(R.id.ll_gifts)).getChildAt(2).performClick();
        some.findViewById(R.id.btn_send).performClick();
        await(() -> !some.isShowing());
        assertEquals(gold - 540, PayModel.get().getCurrentWalletInfo().getGoldNum(), 0.001);
        // The ranking total grows by the full 540, so both sends count toward the sender's day
        // figure.
        assertEquals(sent + 540, sentBy90701());
        im.exitChatRoom(70301, 90002);
        im.exitChatRoom(70301, 90001);
    }

    /**
     * Drops success but turns any failed service call into a test failure, so seating errors
     * surface at once.
     */
    private static final CallBack<Void, ErrorResult> IGNORE = new CallBack<Void, ErrorResult>() {
        @Override public void onSuccess(Void aVoid) { }
        @Override public void onFail(ErrorResult errorResult) { throw new AssertionError(errorResult.getErrorMsg()); }
    };

    private static GiftDialog openGift(AVRoomActivity room) throws Exception {
        room.findViewById(R.id.tv_room_gift).performClick();
        GiftDialog gift = (GiftDialog) ShadowDialog.getLatestDialog();
        ViewGroup gifts = gift.findViewById(R.id.ll_gifts);
        // Gifts load asynchronously; waiting for three children in ll_gifts ensures that the child
        // indexes 1 and 2 used above exist.
        await(() -> gifts.getChildCount() == 3);
        return gift;
    }

    private static double wallet() throws Exception {
        AtomicReference<Double> gold = new AtomicReference<>();
        // The wallet arrives asynchronously, and a null in the reference means not yet, which
        // await polls on.
        PayModel.get().getWalletInfo().subscribe(w -> gold.set(w.getGoldNum()));
        await(() -> gold.get() != null);
        return gold.get();
    }

    /** 90701's gold sent in the room today, from the wealth ranking. */
    private static long sentBy90701() throws Exception {
        AtomicReference<Long> sum = new AtomicReference<>();
        // Asks for page 1 of the day ranking; sum is set to 0 when the response arrives and is
        // replaced by the sender's sumGold if the sender is listed, so absence counts as zero.
        new RoomContributeListModel().getSingleRoomRanking(1, "day").subscribe(r -> {
            sum.set(0L);
            for (RoomContributeUserInfo user : r.getData().getRankings()) {
                if (user.getUid() == 90701) sum.set(user.getSumGold());
            }
        });
        await(() -> sum.get() != null);
        return sum.get();
    }

}
