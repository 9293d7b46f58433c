/*
 * Shows the voice card list. onCreate builds the title bar and an empty list, then asks HomeModel
 * for the cards and hands them to the adapter when they arrive. Playback goes through the shared
 * AudioPlayerManager, and onDestroy stops it so a voice does not keep playing after the screen
 * closes.
 */
package com.dratavan.erban.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.player.AudioPlayerManager;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.home.adapter.KoulieListAdapter;
import com.dratavan.xchat_android_core.home.model.HomeModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The users' voice cards; a card's voice plays and stops from its button.
 */
public class KoulieListActivity extends RxAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, KoulieListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("交友人生");
        titleBar.setLeftClickListener(v -> finish());
        // The adapter starts with no data, so the list stays empty until the request below
        // succeeds; on failure it stays empty and the error's message goes to ToastUtil.
        KoulieListAdapter adapter = new KoulieListAdapter(this, null);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // bindToLifecycle, called here in onCreate, ends the subscription at onDestroy, so a late
        // answer never reaches the adapter of a closed screen.
        HomeModel.get().getKoulieList()
                .compose(bindToLifecycle())
                .subscribe(adapter::setNewData, e -> ToastUtil.show(e.getMessage()));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy. The player is a shared instance, so this stops whatever it
        // is playing.
        AudioPlayerManager.getInstance().stop();
        super.onDestroy();
    }
}
