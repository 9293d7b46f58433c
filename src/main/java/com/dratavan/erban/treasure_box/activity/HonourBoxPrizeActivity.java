/*
 * Lists the honour box's prize pool, one item per line, in the window the caller sizes. Only the
 * pool type differs from the box prize screen.
 */
package com.dratavan.erban.treasure_box.activity;

import android.content.Context;

import com.dratavan.erban.R;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.List;

import io.reactivex.Single;

/** 奖池: the prizes the honour box can give, the jackpot first. */
@LayoutRes(R.layout.activity_honour_box_prize)
public class HonourBoxPrizeActivity extends BoxPrizeActivity {

    public static void start(Context context, int height, int width) {
        start(context, HonourBoxPrizeActivity.class, height, width);
    }

    @Override
    protected Single<? extends List<?>> load() {
        // TYPE_HONOUR asks for the honour box's pool instead of the ordinary box's.
        return TreasureBoxManager.getInstance().getPrizePool(TreasureBoxManager.TYPE_HONOUR);
    }
}
