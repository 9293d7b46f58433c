/*
 * Binds a profile layout of 37 views to three variables: a wallet, a second wallet passed as
 * silverInfo, and a click listener. Each setter sets its own dirty bit (0x1, 0x2, 0x4) under the
 * object lock and asks for a rebind, while invalidateAll sets 0x8. executeBindings takes and
 * clears the bits, formats the balances through MoneyUtils and writes them into three text views.
 * It attaches the listener to twenty views, touching only the groups whose bit or the refresh bit
 * is set. A null wallet object shows as a formatted zero.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class ProfileBindingImpl extends ProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 24 to 36 come from view ids; slots 0 to 23 are the views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.cl_top, 24);
    sViewsWithIds.put(R.id.rl_nick, 25);
    sViewsWithIds.put(R.id.iv_user_noble_level, 26);
    sViewsWithIds.put(R.id.iv_tag, 27);
    sViewsWithIds.put(R.id.iv_user_level, 28);
    sViewsWithIds.put(R.id.iv_user_charm, 29);
    sViewsWithIds.put(R.id.ll_id, 30);
    sViewsWithIds.put(R.id.iv_user_official, 31);
    sViewsWithIds.put(R.id.iv_user_new, 32);
    sViewsWithIds.put(R.id.iv_good_number, 33);
    sViewsWithIds.put(R.id.tv_age_gender, 34);
    sViewsWithIds.put(R.id.tv_constellation, 35);
    sViewsWithIds.put(R.id.ll_fan, 36);
  }
  /**
   * The root NestedScrollView in slot 0, kept privately because the superclass has no field for
   * it.
   */
  private final NestedScrollView mboundView0;
  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  public ProfileBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // 37 is the bindings array size, slots 0 to 36.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 37, sIncludes, sViewsWithIds));
  }
  private ProfileBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (ConstraintLayout) _bindings[24]
        , (com.dratavan.erban.utils.FontTextView) _bindings[12]
        , (com.dratavan.erban.utils.FontTextView) _bindings[10]
        , (com.dratavan.erban.utils.FontTextView) _bindings[14]
        , (android.widget.ImageView) _bindings[4]
        , (AppCompatImageView) _bindings[33]
        , (com.dratavan.erban.common.widget.CircleImageView) _bindings[1]
        , (android.widget.ImageView) _bindings[27]
        , (AppCompatImageView) _bindings[29]
        , (AppCompatImageView) _bindings[28]
        , (AppCompatImageView) _bindings[32]
        , (android.widget.ImageView) _bindings[26]
        , (AppCompatImageView) _bindings[31]
        , (android.widget.LinearLayout) _bindings[11]
        , (android.widget.LinearLayout) _bindings[36]
        , (android.widget.LinearLayout) _bindings[9]
        , (android.widget.LinearLayout) _bindings[30]
        , (android.widget.LinearLayout) _bindings[13]
        , (android.widget.LinearLayout) _bindings[25]
        , (android.widget.TextView) _bindings[34]
        , (android.widget.TextView) _bindings[35]
        , (android.widget.TextView) _bindings[3]
        , (android.widget.TextView) _bindings[6]
        , (android.widget.TextView) _bindings[5]
        , (android.widget.TextView) _bindings[8]
        , (android.widget.TextView) _bindings[7]
        , (android.widget.TextView) _bindings[2]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[22]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[21]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[23]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[17]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[19]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[16]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[18]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[20]
        , (com.dratavan.erban.ui.widget.MineItemView) _bindings[15]
        );
    // Each view cleared here sits in a slot from 0 to 23, none of which appear in sViewsWithIds.
    this.diamondNumText.setTag(null);
    this.goldNumText.setTag(null);
    this.radishAmountText.setTag(null);
    this.editImage.setTag(null);
    this.avatarImage.setTag(null);
    this.diamondLayout.setTag(null);
    this.goldLayout.setTag(null);
    this.radishLayout.setTag(null);
    // Assigned here because the superclass constructor takes no root argument.
    this.mboundView0 = (NestedScrollView) _bindings[0];
    this.mboundView0.setTag(null);
    this.userIdText.setTag(null);
    this.fansCountText.setTag(null);
    this.attentionCountText.setTag(null);
    this.visitorCountText.setTag(null);
    this.friendCountText.setTag(null);
    this.nickText.setTag(null);
    this.aboutItem.setTag(null);
    this.helpItem.setTag(null);
    this.settingItem.setTag(null);
    this.nobleItem.setTag(null);
    this.inviteItem.setTag(null);
    this.levelItem.setTag(null);
    this.decorationItem.setTag(null);
    this.feedbackItem.setTag(null);
    this.walletItem.setTag(null);
    setRootTag(_root);
    // Queues one full pass so the balance texts and the twenty listeners are set even before any
    // setter runs.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, combined into every mask that executeBindings tests.
        mDirtyFlags = 0x8L;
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
    // variable ids: 30 wallet info, 22 radish wallet info, 4 click listener
    if (BR.walletInfo == variableId) {
      setWalletInfo((com.dratavan.xchat_android_core.pay.bean.WalletInfo) variable);
    }
    else if (BR.silverInfo == variableId) {
      setRadishWalletInfo((com.dratavan.xchat_android_core.radish.RadishWalletInfo) variable);
    }
    else if (BR.click == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Unknown ids return false, leaving the variable unhandled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWalletInfo(com.dratavan.xchat_android_core.pay.bean.WalletInfo walletInfo) {
    this.mWalletInfo = walletInfo;
    synchronized(this) {
      // Bit 0x1 selects the diamond and gold texts through the mask 0x9.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.walletInfo);
    super.requestRebind();
  }
  @Override
  public void setRadishWalletInfo(com.dratavan.xchat_android_core.radish.RadishWalletInfo radishWalletInfo) {
    this.mRadishWalletInfo = radishWalletInfo;
    synchronized(this) {
      // Bit 0x2 selects only the radish text through the mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    // Notifies under the silverInfo id, matching the branch in setVariable.
    notifyPropertyChanged(BR.silverInfo);
    super.requestRebind();
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x4 selects only the listener block through the mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Cleared under the lock so any setter that runs during the pass marks a bit for the next
        // one.
        mDirtyFlags = 0;
    }
    // Defaults apply when a group is skipped or its source is null; a skipped group's strings are
    // never used.
    java.lang.String radishWalletInfoAmountConvert = null;
    com.dratavan.xchat_android_core.pay.bean.WalletInfo walletInfo = mWalletInfo;
    java.lang.String walletInfoDiamondNumConvert = null;
    java.lang.String walletInfoGoldNumConvert = null;
    double walletInfoDiamondNum = 0;
    com.dratavan.xchat_android_core.radish.RadishWalletInfo radishWalletInfo = mRadishWalletInfo;
    double walletInfoGoldNum = 0;
    long radishWalletInfoAmount = 0;
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x9 is wallet bit 0x1 plus refresh bit 0x8; after setRadishWalletInfo the flags are 0x2, so
    // 0x2 & 0x9 = 0 and this block is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        // A null walletInfo leaves both numbers at 0, so zero is formatted.
        if (walletInfo != null) {
          walletInfoGoldNum = walletInfo.getGoldNum();
          walletInfoDiamondNum = walletInfo.getDiamondNum();
        }

        // Formatted here and applied below under the same mask, so text is written only when its
        // string was computed.
        walletInfoGoldNumConvert = com.dratavan.xchat_android_library.utils.MoneyUtils.format(walletInfoGoldNum);
        walletInfoDiamondNumConvert = com.dratavan.xchat_android_library.utils.MoneyUtils.format(walletInfoDiamondNum);
    }
    // 0xa is radish bit 0x2 plus refresh bit 0x8; for flags 0x2 this is 0x2, so the amount is
    // reformatted.
    if ((dirtyFlags & 0xaL) != 0) {
        // A null radishWalletInfo leaves the amount at 0.
        if (radishWalletInfo != null) {
          radishWalletInfoAmount = radishWalletInfo.getAmount();
        }

        radishWalletInfoAmountConvert = com.dratavan.xchat_android_library.utils.MoneyUtils.format(radishWalletInfoAmount);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Both texts are rewritten together, even when only one number changed.
        TextViewBindingAdapter.setText(this.diamondNumText, walletInfoDiamondNumConvert);
        TextViewBindingAdapter.setText(this.goldNumText, walletInfoGoldNumConvert);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.radishAmountText, radishWalletInfoAmountConvert);
    }
    // 0xc is listener bit 0x4 plus refresh bit 0x8; a balance change alone, such as flags 0x1,
    // leaves the listeners untouched.
    if ((dirtyFlags & 0xcL) != 0) {
        this.editImage.setOnClickListener(clickListener);
        this.avatarImage.setOnClickListener(clickListener);
        this.diamondLayout.setOnClickListener(clickListener);
        this.goldLayout.setOnClickListener(clickListener);
        this.radishLayout.setOnClickListener(clickListener);
        this.userIdText.setOnClickListener(clickListener);
        this.fansCountText.setOnClickListener(clickListener);
        this.attentionCountText.setOnClickListener(clickListener);
        this.visitorCountText.setOnClickListener(clickListener);
        this.friendCountText.setOnClickListener(clickListener);
        this.nickText.setOnClickListener(clickListener);
        this.aboutItem.setOnClickListener(clickListener);
        this.helpItem.setOnClickListener(clickListener);
        this.settingItem.setOnClickListener(clickListener);
        this.nobleItem.setOnClickListener(clickListener);
        this.inviteItem.setOnClickListener(clickListener);
        this.levelItem.setOnClickListener(clickListener);
        this.decorationItem.setOnClickListener(clickListener);
        this.feedbackItem.setOnClickListener(clickListener);
        this.walletItem.setOnClickListener(clickListener);
    }
  }
}
