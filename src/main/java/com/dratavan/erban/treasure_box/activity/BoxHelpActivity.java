/*
 * Shows the box's help text as the single line of the record screen's list, reusing that screen's
 * window sizing and line drawing.
 */
package com.dratavan.erban.treasure_box.activity;

import android.content.Context;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/** 帮助: how the box is played. */
@LayoutRes(R.layout.activity_box_help)
public class BoxHelpActivity extends BoxPrizeRecordActivity {

    public static void start(Context context, int height, int width) {
        // Opens this class, not the record screen: each screen's static start hides its parent's.
        start(context, BoxHelpActivity.class, height, width);
    }

    @Override
    protected Single<? extends List<?>> load() {
        return Single.just(Collections.singletonList(getString(R.string.box_help)));
    }
}
