/*
 * Binds a wallet layout to a WalletInfo so that three text views show its gold, noble gold and
 * charge gold amounts, formatted by MoneyUtils. setWalletInfo, reached directly or through
 * setVariable, stores the object and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * schedule a rebind. executeBindings then takes and clears the bits and, if either was set, reads
 * the three amounts and writes their formatted text.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.MoneyUtils;

public class WalletGoldBinding extends WalletGoldBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 4: slots 1 to 3 have no id entry, so mapBindings finds those views by
        // their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_wall_gold_bg, 4);
        sViewsWithIds.put(R.id.tv_wall_gold_remain_before, 5);
        sViewsWithIds.put(R.id.tv_wall_gold_remain_after, 6);
        sViewsWithIds.put(R.id.btn_wall_gold_charge, 7);
        sViewsWithIds.put(R.id.bg_wallet_gold_list, 8);
        sViewsWithIds.put(R.id.tv_wallet_gold_normal, 9);
        sViewsWithIds.put(R.id.view_wallet_gold_line, 10);
        sViewsWithIds.put(R.id.tv_wallet_gold_noble, 11);
        sViewsWithIds.put(R.id.iv_wallet_question, 12);
    }
    private final android.widget.RelativeLayout rootLayout;

    public WalletGoldBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WalletGoldBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three text views that receive formatted amounts also carried binding tags, which are
        // cleared here like the root's.
        this.goldNumText.setTag(null);
        this.nobleGoldNumText.setTag(null);
        this.chargeGoldNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 marks a walletInfo change, so an
                // invalidate leaves it unset but still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 30 is the only id this binding accepts, and its value must be a
            // WalletInfo or the cast throws; any other id returns false.
            case 30 :
                setWalletInfo((com.dratavan.xchat_android_core.pay.bean.WalletInfo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    @Override
    public void setWalletInfo(com.dratavan.xchat_android_core.pay.bean.WalletInfo walletInfo) {
        this.mWalletInfo = walletInfo;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, so a full rebind requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the walletInfo property changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.walletInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setWalletInfo during this
            // pass sets a fresh bit for the next pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.pay.bean.WalletInfo walletInfo = mWalletInfo;
        java.lang.String walletInfoGetGoldNumNobleGoldNumChargeGoldNum = null;
        java.lang.String walletInfoGetGoldNumNobleGoldNum = null;
        java.lang.String walletInfoGetGoldNum = null;

        // The 0x3 mask covers both bits, so a walletInfo change (0x1) or an invalidate (0x2),
        // including the constructor's first pass, recomputes the texts; with flags at 0, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                double goldNum = 0.0;
                double nobleGoldNum = 0.0;
                double chargeGoldNum = 0.0;

                // With a null walletInfo all three amounts stay 0.0, so the views still receive
                // MoneyUtils.format(0.0) rather than keeping their old text.
                if (walletInfo != null) {
                    // read walletInfo.getGoldNum()
                    goldNum = walletInfo.getGoldNum();
                    // read walletInfo.nobleGoldNum
                    nobleGoldNum = walletInfo.nobleGoldNum;
                    // read walletInfo.chargeGoldNum
                    chargeGoldNum = walletInfo.chargeGoldNum;
                }


                // read MoneyUtils.format(walletInfo.getGoldNum())
                walletInfoGetGoldNum = MoneyUtils.format(goldNum);
                // read MoneyUtils.format(walletInfo.nobleGoldNum)
                walletInfoGetGoldNumNobleGoldNum = MoneyUtils.format(nobleGoldNum);
                // read MoneyUtils.format(walletInfo.chargeGoldNum)
                walletInfoGetGoldNumNobleGoldNumChargeGoldNum = MoneyUtils.format(chargeGoldNum);
        }
        // The same test as above, so the views are written only when the strings were just
        // computed; otherwise the strings would still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldNumText, walletInfoGetGoldNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nobleGoldNumText, walletInfoGetGoldNumNobleGoldNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chargeGoldNumText, walletInfoGetGoldNumNobleGoldNumChargeGoldNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
