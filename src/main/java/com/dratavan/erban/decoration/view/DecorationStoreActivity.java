/*
 * Shows a titled list that starts empty and fills with one text row per item once DecorationModel
 * returns the store items. The request ends with the activity's lifecycle, and a failure is shown
 * as a toast.
 */
package com.dratavan.erban.decoration.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.decoration.DecorationModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The decoration store for a user: what it sells, with prices, as the server lists it.
 */
public class DecorationStoreActivity extends RxAppCompatActivity {

    private static final String EXTRA_UID = "uid";

    public static void start(Activity activity, long uid) {
        Intent intent = new Intent(activity, DecorationStoreActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration_store);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.bindings_me_decoration));
        titleBar.setLeftClickListener(v -> finish());
        // Each add call on this adapter notifies the ListView it is attached to.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        DecorationModel.get().getStoreItems()
                .compose(bindToLifecycle())
                .subscribe(items -> {
                    for (DecorationModel.StoreItem item : items) {
                        // A row is the name, two spaces, then the me_store_price string formatted
                        // with the price and the days, in that order.
                        adapter.add(item.getName() + "  " + getString(R.string.me_store_price, item.getPrice(), item.getDays()));
                    }
                }, throwable -> ToastUtil.show(throwable.getMessage()));
    }
}
