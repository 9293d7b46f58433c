/*
 * Lists the users and rooms that HomeModel.pushRoomToIndexList returns. onCreate sets the title
 * and back button, attaches an empty adapter, and fills it when the request answers; an error only
 * shows its message.
 */
package com.dratavan.erban.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.home.adapter.MakeFriendListAdapter;
import com.dratavan.xchat_android_core.home.model.HomeModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * All the users whose rooms the home page's chat list promotes, with the rooms they are in.
 */
public class MakeFriendActivity extends RxAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MakeFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("聊天连麦");
        titleBar.setLeftClickListener(v -> finish());
        // Created with no data; setNewData receives the whole list in one go when the request
        // succeeds.
        MakeFriendListAdapter adapter = new MakeFriendListAdapter(this, null);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Bound in onCreate, so the subscription ends at onDestroy and a slow reply never touches
        // a destroyed screen. Unlike the voice card screen, nothing here needs stopping on the way
        // out.
        HomeModel.get().pushRoomToIndexList()
                .compose(bindToLifecycle())
                .subscribe(adapter::setNewData, e -> ToastUtil.show(e.getMessage()));
    }
}
