/*
 * Binds bank card entries into list rows. convert hands each item to bindBankCard, which picks one
 * of three backgrounds by row position, loads the bank logo with a default placeholder, and shows
 * the bank name and a shortened card number from formatCardNo. The mode field, set through
 * setMode, decides which row controls are visible, and the visible controls are registered as
 * child clicks for the adapter's listener.
 */
package com.dratavan.erban.bank_card.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardBean, BankCardListAdapter.ViewHolder> {

    /**
     * The starting value 0 matches neither case in bindBankCard, so in this mode no control
     * visibility is changed.
     */
    private int mode = 0;

    @Override
    protected void convert(ViewHolder helper, BankCardBean item) {
        bindBankCard(helper, item);
    }

    public BankCardListAdapter() {
        this(R.layout.item_bank_card);
    }

    private BankCardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindBankCard(ViewHolder holder, BankCardBean data) {
        int position = holder.getAdapterPosition();
        // The background cycles every three rows: for example, position 4 gives 4 % 3 = 1 and so
        // the second background.
        int resId = getBackgroundResource(position);
        holder.layout.setBackgroundResource(resId);
        ImageLoader.loadImage(mContext, data.getBankLogo(), holder.icon, R.drawable.icon_bank_card_default);
        holder.name.setText(data.getBankName());
        holder.number.setText(formatCardNo(data.getBankCardNo()));
        // Rows are recycled, so a mode other than 1 or 2 leaves these controls as the layout or an
        // earlier bind set them.
        switch (mode) {
            case 1:
                holder.setDefaultView.setVisibility(View.VISIBLE);
                holder.setDefaultTextView.setVisibility(View.VISIBLE);
                holder.unbindView.setVisibility(View.GONE);
                // The set-default icon is shown as selected only when the card's flag equals
                // CARD_DEFAULT_PAY.
                holder.setDefaultView.setSelected(this.isDefaultFlag(data.getDefaultFlag()));
                holder.addOnClickListener(holder.setDefaultTextView.getId());
                holder.addOnClickListener(holder.setDefaultView.getId());
                break;

            case 2:
                holder.setDefaultView.setVisibility(View.GONE);
                holder.setDefaultTextView.setVisibility(View.GONE);
                holder.unbindView.setVisibility(View.VISIBLE);
                holder.addOnClickListener(holder.unbindView.getId());
                break;
        }
    }

    /**
     * The field is only read in bindBankCard, so rows already on screen change only when they are
     * bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A negative position such as -1 gives -1 % 3 = -1, which falls to the default branch and uses
     * the first background.
     */
    public int getBackgroundResource(int position) {
        switch (position % 3) {
            case 1 :
                return R.drawable.background_bank_card_two;

            case 2 :
                return R.drawable.background_bank_card_three;

            case 0 :
            default :
                return R.drawable.background_bank_card_one;
        }
    }


    /**
     * The constructor lets ButterKnife fill the annotated fields from the row view, so the ids
     * must exist in the item layout.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout)
        View layout;

        @BindView(R.id.setDefaultView)
        ImageView setDefaultView;

        @BindView(R.id.setDefaultTextView)
        TextView setDefaultTextView;

        @BindView(R.id.unbindView)
        TextView unbindView;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.number)
        TextView number;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null or empty input gives "". Otherwise the text after the last space is returned, e.g.
     * "6222 0000 1234" gives "1234"; a number without spaces gives its last four digits.
     */
    public String formatCardNo(String bankCardNo) {
        if (TextUtils.isEmpty(bankCardNo)) {
            return "";
        }

        String[] result = bankCardNo.split(" ");
        if (result.length < 2) {

            // 如果按照空格切出来有值直接截取，否则截取后四位
            return bankCardNo.length() >= 4 ? bankCardNo.substring(bankCardNo.length() - 4) : bankCardNo;

        } else {

            // 按照空格切出来可以进行排列的，截取最后一位
            return result[result.length - 1];
        }
    }

    /**
     * Compares the raw flag with CARD_DEFAULT_PAY, and any other value counts as not default.
     */
    private boolean isDefaultFlag(int defaultFlag) {
        return defaultFlag == BankCardBean.CARD_DEFAULT_PAY;
    }
}
