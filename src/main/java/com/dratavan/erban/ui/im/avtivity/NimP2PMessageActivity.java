/*
 * On create, the activity shows the stored messages of the P2P session named by the account extra,
 * then registers an observer for incoming messages and filters them to that session. Sending
 * builds a text message, hands it to the NIM message service and shows it at once. Each message
 * becomes one line appended to a single TextView, formatted as the user's or the other side's by
 * its direction.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * A one-to-one IM chat with an account: its messages so far and those received while open, and a
 * text box that sends.
 */
public class NimP2PMessageActivity extends BaseActivity {

    private static final String EXTRA_ACCOUNT = "account";

    private String account;
    private TextView messagesView;
    /**
     * Held in a field so that onDestroy unregisters the same instance that onCreate registered; a
     * new method reference there would be a different object.
     */
    private final Observer<List<IMMessage>> receiveObserver = this::onMessagesReceived;

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, NimP2PMessageActivity.class).putExtra(EXTRA_ACCOUNT, account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nim_p2p_message);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        initTitleBar(account);
        messagesView = (TextView) findViewById(R.id.tv_messages);
        EditText input = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(v -> send(input));
        // Anchored at an empty message with time 0 and querying newer ones, this returns up to 100
        // of the session's messages in ascending order, and the Block call waits for them on this
        // thread.
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_NEW, 100, true)) {
            show(message);
        }
        // Registered only after the history is shown, so received lines follow the stored ones.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroy();
    }

    private void send(EditText input) {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the field unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // Shown right after it is handed to sendMessage, without waiting for delivery; its
        // direction is Out, so it gets the user's format.
        show(message);
        input.setText("");
    }

    private void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // The observer receives messages from every session; only those whose session id
            // equals this chat's account are shown.
            if (account.equals(message.getSessionId())) {
                show(message);
            }
        }
    }

    private void show(IMMessage message) {
        messagesView.append(getString(message.getDirect() == MsgDirectionEnum.Out ? R.string.pairing_chat_me : R.string.pairing_chat_other,
                message.getContent()) + "\n");
    }
}
