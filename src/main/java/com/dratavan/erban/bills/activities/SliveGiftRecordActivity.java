/*
 * Opens the crystal gift bills screen by starting this activity with type_bill set to
 * TYPE_SLIVE_GIFT_RECORD.
 */
package com.dratavan.erban.bills.activities;

import android.content.Context;
import android.content.Intent;

/**
 * 水晶礼物收支: the crystal gifts the user received and sent.
 */
public class SliveGiftRecordActivity extends BillGiftIncomeGroupActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SliveGiftRecordActivity.class).putExtra("type_bill", TYPE_SLIVE_GIFT_RECORD));
    }
}
