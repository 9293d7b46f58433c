/*
 * A dialog shows how many keys are lacking, and its button buys exactly that many through
 * BuyKeyDialog.buy, passing openNum along so the resulting event carries the boxes to open.
 */
package com.dratavan.erban.treasure_box.widget.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

/**
 * Too few keys for the boxes asked to open: offers to buy the keys lacking, then opens them.
 */
@LayoutRes(R.layout.dialog_key_deficiency)
public class KeyShortageDialog extends BaseBindingDialog<ViewDataBinding> {

    private final int openNum;
    private final int lack;
    private final int type;

    public KeyShortageDialog(Context context, int openNum, int lack) {
        this(context, openNum, lack, TreasureBoxManager.TYPE_BOX);
    }

    public KeyShortageDialog(Context context, int openNum, int lack, int type) {
        super(context);
        this.openNum = openNum;
        this.lack = lack;
        this.type = type;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_key_lack)).setText(getContext().getString(R.string.box_key_lack, lack));
        findViewById(R.id.btn_buy_key).setOnClickListener(v -> {
            // lack is the count bought, and openNum travels in the event as openCount. The dialog
            // closes before the purchase finishes.
            BuyKeyDialog.buy(type, lack, openNum);
            dismiss();
        });
    }
}
