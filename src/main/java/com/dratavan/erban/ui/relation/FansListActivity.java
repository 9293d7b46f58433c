/*
 * One screen serves both lists: the is_attent extra picks the title and the flag passed to
 * getFansList with the current uid. The users arrive in one response and go into an ArrayAdapter
 * whose getView fills each row with avatar, nick and number. The empty view shows when the
 * response has no users.
 */
package com.dratavan.erban.ui.relation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The logged-in user's fans, or with the extra "is_attent" the users they follow, as the server
 * lists them.
 */
public class FansListActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // A missing extra means false, which gives the fans list.
        boolean attention = getIntent().getBooleanExtra("is_attent", false);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(attention ? R.string.me_follow_title : R.string.me_fans_title));
        titleBar.setLeftClickListener(v -> finish());
        ArrayAdapter<UserInfo> adapter = new ArrayAdapter<UserInfo>(this, R.layout.item_me_user) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a row when the ListView offers one and inflates item_me_user only
                // otherwise, so scrolling recycles a few row views.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_me_user, parent, false);
                UserInfo user = getItem(position);
                ImageLoader.loadAvatar(user.getAvatar(), (ImageView) view.findViewById(R.id.iv_avatar));
                ((TextView) view.findViewById(R.id.tv_nick)).setText(user.getNick());
                ((TextView) view.findViewById(R.id.tv_erban_id)).setText("ID:" + user.getErbanNo());
                return view;
            }
        };
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        UserModel.get().getFansList(AuthModel.get().getCurrentUid(), attention)
                .compose(bindToLifecycle())
                .subscribe(users -> {
                    // addAll appends to the list, which starts empty, and notifies the ListView,
                    // so the rows are exactly the response.
                    adapter.addAll(users);
                    // On failure this line doesn't run: the toast shows and tv_empty keeps the
                    // visibility the layout gives it.
                    findViewById(R.id.tv_empty).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> ToastUtil.show(throwable.getMessage()));
    }
}
