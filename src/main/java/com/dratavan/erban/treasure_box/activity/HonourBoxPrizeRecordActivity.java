/*
 * Lists the user's honour box prizes in the caller-sized window, one line each, or the no-records
 * line when there are none. Only the record type differs from the box record screen.
 */
package com.dratavan.erban.treasure_box.activity;

import android.content.Context;

import com.dratavan.erban.R;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.List;

import io.reactivex.Single;

/** The user's prizes from the honour box. */
@LayoutRes(R.layout.activity_honour_box_prize_record)
public class HonourBoxPrizeRecordActivity extends BoxPrizeRecordActivity {

    public static void start(Context context, int height, int width) {
        start(context, HonourBoxPrizeRecordActivity.class, height, width);
    }

    @Override
    protected Single<? extends List<?>> load() {
        return TreasureBoxManager.getInstance().getPrizeRecords(TreasureBoxManager.TYPE_HONOUR);
    }
}
