package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The room screen: enters the room it is started with (the room's owner uid), shows its title,
 * id and online count, and leaves the room when it closes. A room that can't be entered is told
 * in a toast and the screen closes.
 */
public class AVRoomActivity extends RxAppCompatActivity {

    public static final String EXTRA_ROOM_UID = "roomUid";

    private TextView tvRoomTitle;
    private TextView tvRoomId;
    private TextView tvOnlineNum;

    /**
     * @param roomUid the room's uid, that is its owner's uid (RoomInfo.getUid()), not its room id
     */
    public static void start(Context context, long roomUid) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_UID, roomUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_room);
        tvRoomTitle = findViewById(R.id.tv_room_title);
        tvRoomId = findViewById(R.id.tv_room_id);
        tvOnlineNum = findViewById(R.id.tv_online_num);
        findViewById(R.id.btn_leave_room).setOnClickListener(v -> finish());

        AvRoomModel.get().enterRoom(getIntent().getLongExtra(EXTRA_ROOM_UID, 0))
                .compose(bindToLifecycle())
                .subscribe(this::showRoom, throwable -> {
                    ToastUtil.show(throwable.getMessage());
                    finish();
                });
    }

    private void showRoom(RoomInfo roomInfo) {
        tvRoomTitle.setText(roomInfo.getTitle());
        tvRoomId.setText(getString(R.string.room_id_format, roomInfo.getRoomId()));
        tvOnlineNum.setText(getString(R.string.room_online_format, roomInfo.getOnlineNum()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            AvRoomModel.get().exitRoom().subscribe(s -> {
            }, Throwable::printStackTrace);
        }
    }
}
