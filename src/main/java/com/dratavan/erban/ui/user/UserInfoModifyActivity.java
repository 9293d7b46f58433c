/*
 * Started from a fragment for a result, the screen first loads the profile of the uid extra to
 * fill the nick field, then saves whatever the field holds when save is tapped. A successful save
 * sets RESULT_OK before finishing, so the fragment's onActivityResult sees it; the back text
 * finishes without a result.
 */
package com.dratavan.erban.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Edits the logged-in user's nick and saves it at the server; a saved nick ends the screen with
 * RESULT_OK, a refused one shows the server's message.
 */
public class UserInfoModifyActivity extends RxAppCompatActivity {

    public static final String EXTRA_UID = "uid";

    private EditText nickEdit;

    public static void start(Fragment fragment, int requestCode, long uid) {
        // Calling startActivityForResult on the fragment, not its activity, sends the result back
        // to that fragment with requestCode.
        Intent intent = new Intent(fragment.getContext(), UserInfoModifyActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        nickEdit = findViewById(R.id.et_nick);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // A uid of 0 is sent if the extra is missing. A failed load only toasts and leaves the
        // field as the layout has it.
        UserModel.get().getUserInfoFromServer(getIntent().getLongExtra(EXTRA_UID, 0))
                .compose(bindToLifecycle())
                .subscribe(userInfo -> nickEdit.setText(userInfo.getNick()), e -> ToastUtil.show(e.getMessage()));
    }

    private void save() {
        // The field's text is sent as typed, without trimming.
        UserModel.get().updateNick(nickEdit.getText().toString())
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    ToastUtil.show(getString(R.string.user_modify_saved));
                    setResult(Activity.RESULT_OK);
                    finish();
                }, e -> ToastUtil.show(e.getMessage()));
    }
}
