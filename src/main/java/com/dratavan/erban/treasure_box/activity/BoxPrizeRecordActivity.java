/*
 * Shows a list of lines in a window sized by the caller. init applies the width and height extras,
 * then subscribes to load(), and show() appends each item as a text line to the layout's root.
 * Subclasses change only load() and the layout, and open themselves through the shared static
 * start.
 */
package com.dratavan.erban.treasure_box.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.util.List;

import io.reactivex.Single;

/**
 * 中奖记录: the user's prizes from the box, one line each, in a window the size of the box
 * screen. The help, jackpot and honour box screens show their lines the same way.
 */
@LayoutRes(R.layout.activity_box_prize_record)
public class BoxPrizeRecordActivity extends BaseBindingActivity<ViewDataBinding> {

    public static void start(Context context, int height, int width) {
        start(context, BoxPrizeRecordActivity.class, height, width);
    }

    /**
     * The arguments come height first, then width: start(ctx, 600, 400) gives a window 400 wide
     * and 600 high.
     */
    static void start(Context context, Class<?> screen, int height, int width) {
        context.startActivity(new Intent(context, screen).putExtra("height", height).putExtra("width", width));
    }

    @Override
    protected void init() {
        int width = getIntent().getIntExtra("width", 0);
        // Without a positive width, the window keeps its default size. The height extra defaults
        // to 0.
        if (width > 0) {
            getWindow().setLayout(width, getIntent().getIntExtra("height", 0));
        }
        mCompositeDisposable.add(load().subscribe(this::show, e -> toast(e.getMessage())));
    }

    protected Single<? extends List<?>> load() {
        return TreasureBoxManager.getInstance().getPrizeRecords(TreasureBoxManager.TYPE_BOX);
    }

    private void show(List<?> lines) {
        // The binding's root must be a ViewGroup; the lines are added after whatever it already
        // holds.
        ViewGroup root = (ViewGroup) mBinding.getRoot();
        // An empty result shows one box_no_records line instead. Each item becomes text through
        // String.valueOf, so a non-string item shows its toString.
        if (lines.isEmpty()) {
            root.addView(line(getString(R.string.box_no_records)));
        }
        for (Object line : lines) {
            root.addView(line(String.valueOf(line)));
        }
    }

    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.box_text));
        return view;
    }
}
