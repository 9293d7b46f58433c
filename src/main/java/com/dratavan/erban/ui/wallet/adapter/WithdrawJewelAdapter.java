/*
 * Binds each withdraw product to one row of item_withdraw_jewel. The diamond amount goes into the
 * wallet_jewel string, and the amount that arrives goes after a yuan sign, both passed through
 * MoneyUtils.format. The item's isSelected flag becomes the row view's selected state.
 */
package com.dratavan.erban.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;
import com.dratavan.xchat_android_library.utils.MoneyUtils;

/**
 * The withdraw products: the diamonds each takes and the money it brings; the chosen one is
 * marked.
 */
public class WithdrawJewelAdapter extends BaseQuickAdapter<WithdrwaListInfo, BaseViewHolder> {

    public WithdrawJewelAdapter() {
        super(R.layout.item_withdraw_jewel);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrwaListInfo item) {
        helper.setText(R.id.tv_jewel, mContext.getString(R.string.wallet_jewel, MoneyUtils.format(item.diamondNum)))
                .setText(R.id.tv_money, "￥" + MoneyUtils.format(item.getActualArrival()));
        // The row's selected state follows the item's flag on every bind, so a recycled row never
        // keeps the mark of an earlier item; changing the choice means updating the flags and
        // re-binding.
        helper.itemView.setSelected(item.isSelected);
    }
}
