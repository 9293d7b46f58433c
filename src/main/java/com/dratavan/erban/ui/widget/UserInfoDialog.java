/*
 * A user card dialog. onCreate first builds one row for each supplied item, then fetches the user
 * from the server and fills in nick, number and avatar when the result arrives. A tapped row
 * dismisses the card before running its item's action. A failed fetch shows the error message as a
 * toast while leaving the rows usable.
 */
package com.dratavan.erban.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.UserCardItem;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.util.List;

/**
 * A user's card: avatar, nick and number loaded from the server, then one row for each item; a
 * tapped row closes the card and does what the item does.
 */
public class UserInfoDialog extends Dialog {

    private final long uid;
    private final List<UserCardItem> items;

    /** @param inRoom the card is opened in a room */
    public UserInfoDialog(Context context, long uid, List<UserCardItem> items, boolean inRoom) {
        super(context);
        this.uid = uid;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_card);
        ViewGroup rows = findViewById(R.id.ll_user_card_items);
        for (UserCardItem item : items) {
            // Each item's layout must have a TextView as its root, because it is cast to one; the
            // row is created detached and added to the container explicitly.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutRes, rows, false);
            row.setText(item.title);
            row.setOnClickListener(v -> {
                // The dialog is dismissed before the item's action runs, so an action that opens
                // another dialog or screen does so with the card already closed.
                dismiss();
                item.listener.onClick();
            });
            rows.addView(row);
        }
        // The rows are usable before this request returns, and the header fields keep their layout
        // defaults until then or after a failure.
        UserModel.get().getUserInfoFromServer(uid).subscribe(user -> {
            ((TextView) findViewById(R.id.tv_user_card_nick)).setText(user.getNick());
            ((TextView) findViewById(R.id.tv_user_card_id)).setText(getContext().getString(R.string.room_id_format, user.getErbanNo()));
            ImageLoader.loadAvatar(user.getAvatar(), (ImageView) findViewById(R.id.iv_user_card_avatar));
        }, e -> ToastUtil.show(e.getMessage()));
    }
}
