/*
 * Shows one type of bill records in a RecyclerView. The static with method stores the type and the
 * direction as arguments, and initiate reads them, builds a row adapter and asks PayModel for the
 * records. scrollToTop later moves the same list. Subclasses only supply the type and the
 * direction through with.
 */
package com.dratavan.erban.bills.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.bills.view.ScrollableFragment;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.BillRecord;
import com.dratavan.xchat_android_library.utils.MoneyUtils;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A page of a bills screen: the logged-in user's records of one type, income or expense, as the
 * server keeps them, newest first.
 */
public class BillRecordFragment extends BaseFragment implements ScrollableFragment {

    private RecyclerView list;

    /** The page listing the records of a type ("gift", "gold", "crystalGift", "crystal"). */
    protected static <F extends BillRecordFragment> F with(F fragment, String type, boolean income) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("income", income);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_bill_record;
    }

    @Override
    public void initiate() {
        boolean income = getArguments().getBoolean("income");
        // The sign depends only on income and not on the amount, so every row on an expense page
        // starts with a minus.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        BaseQuickAdapter<BillRecord, BaseViewHolder> adapter = new BaseQuickAdapter<BillRecord, BaseViewHolder>(R.layout.list_item_bill_record) {
            @Override
            protected void convert(BaseViewHolder helper, BillRecord item) {
                helper.setText(R.id.tv_bill_title, item.getTitle())
                        .setText(R.id.tv_bill_time, time.format(new Date(item.getTime())))
                        .setText(R.id.tv_bill_amount, (income ? "+" : "-") + MoneyUtils.format(item.getAmount()));
            }
        };
        // The root view from the layout must itself be the RecyclerView, and this field is what
        // scrollToTop uses.
        list = (RecyclerView) mView;
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        PayModel.get().getBillRecords(getArguments().getString("type"), income).compose(bindToLifecycle())
                .subscribe(records -> {
                    adapter.setNewData(records);
                    TextView empty = new TextView(mContext);
                    empty.setText(R.string.bill_empty);
                    // The empty view is set only after the first load, so the empty message does
                    // not appear while the request is pending, and an empty result shows it.
                    adapter.setEmptyView(empty);
                }, e -> ToastUtil.show(e.getMessage()));
    }

    @Override
    public void scrollToTop() {
        // Jumps to the first row without animation.
        list.scrollToPosition(0);
    }
}
