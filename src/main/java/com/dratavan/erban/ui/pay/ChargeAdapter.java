/*
 * A BaseQuickAdapter that renders ChargeBean recharge options into list_item_charge rows. convert
 * delegates to bindChargeItem, which is protected so a subclass can override the binding. Each row
 * shows the product name with two words stripped out and the price formatted through
 * charge_number. The item's isSelected flag sets the row's selected state and its text colours.
 */
package com.dratavan.erban.ui.pay;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        bindChargeItem(helper, item);
    }

    protected void bindChargeItem(BaseViewHolder helper, ChargeBean chargeBean) {
        if (chargeBean == null) {
            return;
        }


        // gold item
        helper.setVisible(R.id.ll_gold_charge, !TextUtils.isEmpty(chargeBean.getProdName()));


        // An empty or null prodName gives "". Otherwise "星果" and "约豆" are removed, so "100星果"
        // becomes "100".
        String numberGold = TextUtils.isEmpty(chargeBean.prodName) ? "" : chargeBean.prodName.replace("星果","").replace("约豆","");

        helper.setText(R.id.tv_money_gold, numberGold)
                .setText(R.id.cb_money, mContext.getString(R.string.charge_number, chargeBean.money));


        RelativeLayout goldLayout = helper.getView(R.id.ll_gold_charge);
        ImageView ivGold = helper.getView(R.id.iv_gold);
        TextView tvMoneyGold = helper.getView(R.id.tv_money_gold);
        TextView cbMoney = helper.getView(R.id.cb_money);

        // Setting the layout's selected state lets state-based drawables in the row follow
        // isSelected.
        goldLayout.setSelected(chargeBean.isSelected);


        // The icon is the same in both branches; only the text colour changes, 333333 when
        // selected and 999999 when not.
        if (chargeBean.isSelected) {
            ivGold.setImageResource(R.drawable.ic_gold_charge);
            tvMoneyGold.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            cbMoney.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            ivGold.setImageResource(R.drawable.ic_gold_charge);
            tvMoneyGold.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            cbMoney.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }




    }


}
