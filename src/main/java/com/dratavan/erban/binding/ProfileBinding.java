/*
 * Gathers the profile views under two sets of names and routes click handling to them. The
 * constructor stores the 36 views a subclass passes in, then points a second group of fields at
 * the same objects. It also looks up eight more views by id in the root, and all eight go into
 * mineClickViews. setClick calls the abstract setClickListener and then loops over those eight, so
 * one listener covers both the views the subclass wires and the ones found here. The two wallet
 * fields and the listener are @Bindable.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;

/**
 * Holds the Me tab views. ProfileBindingImpl formats the two wallets into the balance texts and
 * puts mClickListener on the avatar, counts, balances and menu items.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * These fields follow the constructor's parameter order, and each is assigned exactly once,
   * before the aliases and lookups.
   */
  public final android.support.constraint.ConstraintLayout clTop;
  public final com.dratavan.erban.utils.FontTextView diamondNumText;
  public final com.dratavan.erban.utils.FontTextView goldNumText;
  public final com.dratavan.erban.utils.FontTextView radishAmountText;
  public final android.widget.ImageView editImage;
  public final android.support.v7.widget.AppCompatImageView ivGoodNumber;
  public final com.dratavan.erban.common.widget.CircleImageView avatarImage;
  public final android.widget.ImageView ivTag;
  public final android.support.v7.widget.AppCompatImageView ivUserCharm;
  public final android.support.v7.widget.AppCompatImageView ivUserLevel;
  public final android.support.v7.widget.AppCompatImageView ivUserNew;
  public final android.widget.ImageView ivUserNobleLevel;
  public final android.support.v7.widget.AppCompatImageView ivUserOfficial;
  public final android.widget.LinearLayout diamondLayout;
  public final android.widget.LinearLayout llFan;
  public final android.widget.LinearLayout goldLayout;
  public final android.widget.LinearLayout llId;
  public final android.widget.LinearLayout radishLayout;
  public final android.widget.LinearLayout rlNick;
  public final android.widget.TextView tvAgeGender;
  public final android.widget.TextView tvConstellation;
  public final android.widget.TextView userIdText;
  public final android.widget.TextView fansCountText;
  public final android.widget.TextView attentionCountText;
  public final android.widget.TextView visitorCountText;
  public final android.widget.TextView friendCountText;
  public final android.widget.TextView nickText;
  public final com.dratavan.erban.ui.widget.MineItemView aboutItem;
  public final com.dratavan.erban.ui.widget.MineItemView helpItem;
  public final com.dratavan.erban.ui.widget.MineItemView settingItem;
  public final com.dratavan.erban.ui.widget.MineItemView nobleItem;
  public final com.dratavan.erban.ui.widget.MineItemView inviteItem;
  public final com.dratavan.erban.ui.widget.MineItemView levelItem;
  public final com.dratavan.erban.ui.widget.MineItemView decorationItem;
  public final com.dratavan.erban.ui.widget.MineItemView feedbackItem;
  public final com.dratavan.erban.ui.widget.MineItemView walletItem;

  // MineFragment's names for the same views, and the views of its layout the Impl has no slot for
  public final com.dratavan.erban.common.widget.CircleImageView ivHeadPortrait;
  /**
   * Each alias holds the same object as its counterpart above, not a copy, so a change made
   * through either name shows in both.
   */
  public final android.widget.TextView tvNick, tvErbanId, tvAge, tvFollowNum, tvFansNum;
  public final android.support.v7.widget.AppCompatImageView ivPrettyNumber, ivOfficial, ivNewUser, ivCharmLevel;
  public final android.widget.ImageView ivNobleBadge;
  /**
   * Found by id at construction instead of being passed in, so it is null when the root has no
   * ll_union_type view.
   */
  public final android.widget.LinearLayout llUnionType;
  /**
   * A fixed list of eight views, built once in the constructor, that setClick attaches the
   * listener to.
   */
  private final View[] mineClickViews;

  @Bindable
  protected WalletInfo mWalletInfo;

  /**
   * Kept apart from mWalletInfo under its own property id, so the two balances are set through
   * separate setters.
   */
  @Bindable
  protected RadishWalletInfo mRadishWalletInfo;

  /**
   * The listener the subclass puts on its views; the eight found views receive it only through
   * setClick.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive from the subclass in this fixed order. Many share a type, so the compiler
   * cannot catch two swapped TextViews or MineItemViews.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.support.constraint.ConstraintLayout clTop
      , com.dratavan.erban.utils.FontTextView diamondNumText
      , com.dratavan.erban.utils.FontTextView goldNumText
      , com.dratavan.erban.utils.FontTextView radishAmountText
      , android.widget.ImageView editImage
      , android.support.v7.widget.AppCompatImageView ivGoodNumber
      , com.dratavan.erban.common.widget.CircleImageView avatarImage
      , android.widget.ImageView ivTag
      , android.support.v7.widget.AppCompatImageView ivUserCharm
      , android.support.v7.widget.AppCompatImageView ivUserLevel
      , android.support.v7.widget.AppCompatImageView ivUserNew
      , android.widget.ImageView ivUserNobleLevel
      , android.support.v7.widget.AppCompatImageView ivUserOfficial
      , android.widget.LinearLayout diamondLayout
      , android.widget.LinearLayout llFan
      , android.widget.LinearLayout goldLayout
      , android.widget.LinearLayout llId
      , android.widget.LinearLayout radishLayout
      , android.widget.LinearLayout rlNick
      , android.widget.TextView tvAgeGender
      , android.widget.TextView tvConstellation
      , android.widget.TextView userIdText
      , android.widget.TextView fansCountText
      , android.widget.TextView attentionCountText
      , android.widget.TextView visitorCountText
      , android.widget.TextView friendCountText
      , android.widget.TextView nickText
      , com.dratavan.erban.ui.widget.MineItemView aboutItem
      , com.dratavan.erban.ui.widget.MineItemView helpItem
      , com.dratavan.erban.ui.widget.MineItemView settingItem
      , com.dratavan.erban.ui.widget.MineItemView nobleItem
      , com.dratavan.erban.ui.widget.MineItemView inviteItem
      , com.dratavan.erban.ui.widget.MineItemView levelItem
      , com.dratavan.erban.ui.widget.MineItemView decorationItem
      , com.dratavan.erban.ui.widget.MineItemView feedbackItem
      , com.dratavan.erban.ui.widget.MineItemView walletItem
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.diamondNumText = diamondNumText;
    this.goldNumText = goldNumText;
    this.radishAmountText = radishAmountText;
    this.editImage = editImage;
    this.ivGoodNumber = ivGoodNumber;
    this.avatarImage = avatarImage;
    this.ivTag = ivTag;
    this.ivUserCharm = ivUserCharm;
    this.ivUserLevel = ivUserLevel;
    this.ivUserNew = ivUserNew;
    this.ivUserNobleLevel = ivUserNobleLevel;
    this.ivUserOfficial = ivUserOfficial;
    this.diamondLayout = diamondLayout;
    this.llFan = llFan;
    this.goldLayout = goldLayout;
    this.llId = llId;
    this.radishLayout = radishLayout;
    this.rlNick = rlNick;
    this.tvAgeGender = tvAgeGender;
    this.tvConstellation = tvConstellation;
    this.userIdText = userIdText;
    this.fansCountText = fansCountText;
    this.attentionCountText = attentionCountText;
    this.visitorCountText = visitorCountText;
    this.friendCountText = friendCountText;
    this.nickText = nickText;
    this.aboutItem = aboutItem;
    this.helpItem = helpItem;
    this.settingItem = settingItem;
    this.nobleItem = nobleItem;
    this.inviteItem = inviteItem;
    this.levelItem = levelItem;
    this.decorationItem = decorationItem;
    this.feedbackItem = feedbackItem;
    this.walletItem = walletItem;
    // The aliases are plain reference copies: ivHeadPortrait and avatarImage are one view, so a
    // null argument leaves both names null.
    ivHeadPortrait = avatarImage;
    tvNick = nickText;
    tvErbanId = userIdText;
    tvAge = tvAgeGender;
    tvFollowNum = attentionCountText;
    // tvFollowNum maps to attentionCountText and tvFansNum to fansCountText, so the follow and fan
    // counts keep their own widgets under both names.
    tvFansNum = fansCountText;
    ivPrettyNumber = ivGoodNumber;
    ivOfficial = ivUserOfficial;
    ivNewUser = ivUserNew;
    ivCharmLevel = ivUserCharm;
    ivNobleBadge = ivUserNobleLevel;
    // findViewById searches the whole tree under _root, so these views may sit anywhere in the
    // layout; it returns null for an id that is absent.
    llUnionType = _root.findViewById(com.dratavan.erban.R.id.ll_union_type);
    // Eight entries: llUnionType, then seven more looked up here. setClick expects every entry to
    // be non-null, since it calls setOnClickListener on each without a check.
    mineClickViews = new View[]{llUnionType, _root.findViewById(com.dratavan.erban.R.id.tv_follow_num_title),
        _root.findViewById(com.dratavan.erban.R.id.tv_fans_num_title), _root.findViewById(com.dratavan.erban.R.id.iv_copy_erban_id),
        _root.findViewById(com.dratavan.erban.R.id.userinfo_family), _root.findViewById(com.dratavan.erban.R.id.userinfo_union),
        _root.findViewById(com.dratavan.erban.R.id.userinfo_common_approve),
        _root.findViewById(com.dratavan.erban.R.id.userinfo_who_like_me)};
  }

  public abstract void setWalletInfo(WalletInfo walletInfo);

  public abstract void setRadishWalletInfo(RadishWalletInfo radishWalletInfo);

  /**
   * This reaches only the views the subclass wires; setClick is needed to reach the eight views in
   * mineClickViews as well.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /** MineFragment's name for setClickListener; it also puts the listener on MineFragment's own views. */
  public void setClick(View.OnClickListener click) {
    setClickListener(click);
    // Each view holds one listener, so a second setClick replaces the earlier listener, and
    // passing null clears it on all eight.
    for (View view : mineClickViews) {
      view.setOnClickListener(click);
    }
  }
}
