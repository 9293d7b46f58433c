package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's gift dialog: its receivers row lists the other members on mic, and "全麦" picks all of
 * them (or, all picked, none); a tap picks or drops one.
 */
public class GiftDialog extends BottomSheetDialog {

    /** Where the dialog is opened from. */
    public static String source;

    public GiftDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_gift);
        MicMemberAdapter adapter = new MicMemberAdapter(getContext());
        adapter.setMicMembers(micMembers());
        RecyclerView receivers = findViewById(R.id.rv_mic_members);
        receivers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        receivers.setAdapter(adapter);
        findViewById(R.id.tv_all_mic).setOnClickListener(v -> adapter.selectAll(adapter.getSelectMode() != 0));
    }

    /** The members on mic but this user, by mic position (the owner's -1 first). */
    private static List<MicMemberInfo> micMembers() {
        SparseArray<RoomQueueInfo> queue = AvRoomDataManager.get().mMicQueueMemberMap;
        List<MicMemberInfo> members = new ArrayList<>();
        for (int i = 0; i < queue.size(); i++) {
            RoomQueueInfo seat = queue.valueAt(i);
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
