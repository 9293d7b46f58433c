/*
 * Lets the user fill in a constellation and a mark and send both to PairingModel. On success it
 * shows a saved message and closes; on failure it shows the error and stays open for another try.
 */
package com.dratavan.erban.pairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.pairing.PairingModel;

/**
 * Completes the pairing data the server wants before a like back: a constellation and a mark.
 */
public class EditPairingDataActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditPairingDataActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pairing_data);
        initTitleBar(getString(R.string.pairing_edit_title));
        EditText constellation = (EditText) findViewById(R.id.et_constellation);
        EditText mark = (EditText) findViewById(R.id.et_mark);
        // Each tap sends a new request with the current text, trimmed. Empty fields are sent as
        // empty strings and are not checked here. The request is tied to the screen through
        // bindToLifecycle.
        findViewById(R.id.tv_save).setOnClickListener(v -> PairingModel.get()
                .updatePairingData(constellation.getText().toString().trim(), mark.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribe(ok -> {
                    toast(getString(R.string.pairing_edit_saved));
                    finish();
                }, e -> toast(e.getMessage())));
    }
}
