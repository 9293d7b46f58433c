/*
 * Lists the nicknames that UserModel.getFansList returns for the current user in a plain ListView.
 * A tap sends that user a custom notification carrying the current room, then closes the screen.
 * The request is bound to the lifecycle, and a failure shows its message as a toast.
 */
package com.dratavan.erban.friend.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the users this user follows and invites them into the current room (a P2P custom
 * notification {"roomUid":..,"title":..}).
 */
public class SelectFriendActivity extends RxAppCompatActivity {

    public static void startForSharingRoom(Activity activity) {
        activity.startActivity(new Intent(activity, SelectFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.roomgame_select_friend);
        ListView listView = new ListView(this);
        setContentView(listView);
        UserModel.get().getFansList(AuthModel.get().getCurrentUid(), true)
                .compose(bindToLifecycle())
                .subscribe(friends -> {
                    // Nicknames are added in the order of friends, so one list position indexes
                    // both.
                    List<String> nicks = new ArrayList<>();
                    for (UserInfo friend : friends) {
                        nicks.add(friend.getNick());
                    }
                    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nicks));
                    listView.setOnItemClickListener((parent, view, position, id) -> shareRoom(friends.get(position)));
                }, throwable -> ToastUtil.show(throwable.getMessage()));
    }

    private void shareRoom(UserInfo friend) {
        CustomNotification notification = new CustomNotification();
        // The friend's uid, as a string, is the P2P session id the notification goes to.
        notification.setSessionId(String.valueOf(friend.getUid()));
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject content = new JSONObject();
        // The room uid and title come from AvRoomDataManager's current room at the moment of the
        // tap.
        content.put("roomUid", AvRoomDataManager.get().getRoomUid());
        content.put("title", AvRoomDataManager.get().mCurrentRoomInfo.getTitle());
        notification.setContent(content.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        // The toast and finish follow the send call at once, without waiting for the send's
        // result.
        ToastUtil.show(getString(R.string.roomgame_invited, friend.getNick()));
        finish();
    }
}
