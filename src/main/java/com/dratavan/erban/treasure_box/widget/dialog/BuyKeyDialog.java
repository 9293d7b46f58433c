/*
 * A dialog reads how many keys to buy and passes the count to the static buy, which
 * KeyShortageDialog also calls with a number of boxes to open afterwards. buy picks the honour or
 * the ordinary purchase by type and reports the outcome only by posting an event on the default
 * EventBus. failed shows the error as a toast and turns it into the code that the failure event
 * carries.
 */
package com.dratavan.erban.treasure_box.widget.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.treasure_box.event.BuyKeyEvent;
import com.dratavan.treasure_box.event.HonourBuyKeyEvent;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Buys keys ("hammers") for the box or, type 2, the honour box with gold: the count typed at the
 * key price. The box screen hears of it through a BuyKeyEvent or HonourBuyKeyEvent.
 */
@LayoutRes(R.layout.dialog_buy_key)
public class BuyKeyDialog extends BaseBindingDialog<ViewDataBinding> {

    /**
     * Gold per key, used only in the price text; the purchase itself sends just the type and the
     * count.
     */
    private final int price;
    private final int type;

    public BuyKeyDialog(Context context, int price) {
        this(context, price, TreasureBoxManager.TYPE_BOX);
    }

    public BuyKeyDialog(Context context, int price, int type) {
        super(context);
        this.price = price;
        this.type = type;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_key_price)).setText(getContext().getString(R.string.box_key_price, price));
        EditText num = findViewById(R.id.et_key_num);
        findViewById(R.id.btn_buy_key).setOnClickListener(v -> {
            // An empty field counts as 0, so it reaches the hint below instead of parseInt; typing
            // 5 buys 5 keys.
            int count = num.length() == 0 ? 0 : Integer.parseInt(num.getText().toString());
            if (count <= 0) {
                ToastUtil.show(getContext().getString(R.string.box_key_count_hint));
                return;
            }
            // openCount 0 asks for no box to be opened afterwards. The dialog closes at once, and
            // the result arrives later as an event.
            buy(type, count, 0);
            dismiss();
        });
    }

    /** Buys keys of a box type; the event asks to open openCount boxes next (0: none). */
    static void buy(int type, int num, int openCount) {
        // TYPE_HONOUR goes to buyHonourKey, which takes no type. Every other type, TYPE_BOX
        // included, goes to buyKey with its type.
        if (type == TreasureBoxManager.TYPE_HONOUR) {
            TreasureBoxManager.getInstance().buyHonourKey(num).subscribe(
                    info -> EventBus.getDefault().post(new HonourBuyKeyEvent(true, info, openCount, 0)),
                    e -> EventBus.getDefault().post(new HonourBuyKeyEvent(false, null, 0, failed(e))));
        } else {
            TreasureBoxManager.getInstance().buyKey(type, num).subscribe(
                    info -> EventBus.getDefault().post(new BuyKeyEvent(true, info, openCount, 0)),
                    e -> EventBus.getDefault().post(new BuyKeyEvent(false, null, 0, failed(e))));
        }
    }

    /**
     * Gives the failure event its code: the FailReasonException code, or 0 for any other error.
     */
    private static int failed(Throwable e) {
        ToastUtil.show(e.getMessage());
        return e instanceof FailReasonException ? ((FailReasonException) e).getCode() : 0;
    }
}
