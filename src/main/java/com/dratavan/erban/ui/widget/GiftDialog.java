/*
 * Bottom-sheet gift dialog for a voice room. In onCreate it lists the other members on mic as
 * receivers, then loads the gift list asynchronously into a column of text rows, where a tap picks
 * one gift. The picked gift is kept in a field, and Send reads that field together with the
 * adapter's current selection. Receivers come from a single snapshot of the room's mic queue taken
 * when the dialog is created.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's gift dialog: its receivers row lists the other members on mic, and "全麦" picks all of
 * them (or, all picked, none); a tap picks or drops one. Send gives one of the picked gift to each.
 */
public class GiftDialog extends BottomSheetDialog {

    /** Where the dialog is opened from. */
    public static String source;

    /**
     * Stays null until a gift row is tapped; send() refuses to run while it is null.
     */
    private GiftInfo picked;

    public GiftDialog(Context context) {
        super(context);
    }

    private com.dratavan.erban.ui.gift.callback.OnGiftDialogBtnClickListenerWrapper btnClickListener;

    /** Opened on a member (uid), e.g. from a PK row. */
    public GiftDialog(Context context, long uid, boolean inRoom, boolean showAllMic, boolean showKnap) {
        this(context);
    }

    public void setGiftDialogBtnClickListener(com.dratavan.erban.ui.gift.callback.OnGiftDialogBtnClickListenerWrapper listener) {
        btnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_gift);
        MicMemberAdapter adapter = new MicMemberAdapter(getContext());
        // The receivers are read once, so members who join or leave the mic while the dialog is
        // open are not shown.
        adapter.setMicMembers(micMembers());
        RecyclerView receivers = findViewById(R.id.rv_mic_members);
        receivers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        receivers.setAdapter(adapter);
        findViewById(R.id.tv_all_mic).setOnClickListener(v -> adapter.selectAll(adapter.getSelectMode() != 0));
        ViewGroup gifts = findViewById(R.id.ll_gifts);
        // The rows are added whenever the list arrives, so the dialog can be open with an empty
        // gift column for a while. On error the trace is printed and the column stays empty.
        GiftModel.get().getGiftList().subscribe(list -> {
            for (GiftInfo gift : list) {
                TextView item = new TextView(getContext());
                item.setText(getContext().getString(R.string.gift_item, gift.getGiftName(), gift.getGoldPrice()));
                item.setTextColor(Color.WHITE);
                item.setPadding(16, 8, 16, 8);
                // Tapping a row records its gift and highlights that row alone with translucent
                // white (0x55FFFFFF), clearing the background of every other row.
                item.setOnClickListener(v -> {
                    picked = gift;
                    for (int i = 0; i < gifts.getChildCount(); i++) {
                        gifts.getChildAt(i).setBackgroundColor(gifts.getChildAt(i) == v ? 0x55FFFFFF : 0);
                    }
                });
                gifts.addView(item);
            }
        }, Throwable::printStackTrace);
        // The selection is read when Send is tapped, not when the dialog is built, so the choices
        // the user made in the row count.
        findViewById(R.id.btn_send).setOnClickListener(v -> send(adapter.getSelectedMembers()));
    }

    /** Sends one of the picked gift to each picked receiver; the sender pays, the ranking counts it. */
    private void send(List<MicMemberInfo> receivers) {
        // With no gift or no receiver picked, the user gets a hint and nothing is sent.
        if (picked == null || receivers.isEmpty()) {
            ToastUtil.show(getContext().getString(R.string.gift_pick));
            return;
        }
        List<Long> uids = new ArrayList<>();
        for (MicMemberInfo receiver : receivers) {
            uids.add(receiver.getUid());
        }
        // One request covers every receiver, with a count of 1 each; three picked members get one
        // gift apiece. The dialog closes only on success, and a failure shows the error message
        // while leaving it open.
        GiftModel.get().sendGift(picked.getGiftId(), uids, 1).subscribe(wallet -> {
            ToastUtil.show(getContext().getString(R.string.gift_sent));
            dismiss();
        }, e -> ToastUtil.show(e.getMessage()));
    }

    /** The members on mic but this user, by mic position (the owner's -1 first). */
    private static List<MicMemberInfo> micMembers() {
        // The map's keys are mic positions and SparseArray walks them in ascending order, so a
        // queue with keys -1, 0 and 3 yields receivers in that order.
        SparseArray<RoomQueueInfo> queue = AvRoomDataManager.get().mMicQueueMemberMap;
        List<MicMemberInfo> members = new ArrayList<>();
        for (int i = 0; i < queue.size(); i++) {
            RoomQueueInfo seat = queue.valueAt(i);
            // Seats with no member and the seat held by the current user are skipped, so the
            // sender never appears as a receiver.
            if (seat.mChatRoomMember == null || seat.mChatRoomMember.getUserId() == AuthModel.get().getCurrentUid()) {
                continue;
            }
            MicMemberInfo member = new MicMemberInfo();
            member.setUid(seat.mChatRoomMember.getUserId());
            member.setAvatar(seat.mChatRoomMember.getAvatar());
            member.setMicPosition(queue.keyAt(i));
            member.setGender(seat.gender);
            members.add(member);
        }
        return members;
    }
}
