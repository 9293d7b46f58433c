/*
 * Started with the reported uid and a type string, which are passed on unchanged. On submit, the
 * checked reason's position, the uid and the type go to UserModel.reportUser; success toasts and
 * closes, failure toasts and stays.
 */
package com.dratavan.erban.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Reports a user: pick a reason and send it to the server.
 */
public class ReportActivity extends RxAppCompatActivity {

    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_TYPE = "type";

    public static void start(Context context, long uid, String type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        RadioGroup reasons = findViewById(R.id.rg_reason);
        // The back text closes the screen without sending anything.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The reasons are numbered from 1 in the order they are listed; the first is checked
            // at the start.
            int reason = reasons.indexOfChild(findViewById(reasons.getCheckedRadioButtonId())) + 1;
            // The uid falls back to 0 when the extra is missing. If the third button of the group
            // is checked, its index is 2, so reason 3 is sent.
            UserModel.get().reportUser(getIntent().getLongExtra(EXTRA_UID, 0), getIntent().getStringExtra(EXTRA_TYPE), reason)
                    .compose(bindToLifecycle())
                    .subscribe(id -> {
                        ToastUtil.show(getString(R.string.user_report_done));
                        finish();
                    }, e -> ToastUtil.show(e.getMessage()));
        });
    }
}
