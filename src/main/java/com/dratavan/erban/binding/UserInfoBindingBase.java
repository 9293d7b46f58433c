/*
 * Abstract holder that exposes each of the 56 views of the user-info layout as a public final
 * field. UserInfoBinding resolves the views from its bindings array and passes them to the single
 * constructor. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores every argument in the field of the same name. Because the fields
 * are final, the views are fixed for the life of the binding; only the content behind
 * vsBottomLayout changes, when its stub inflates.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class UserInfoBindingBase extends ViewDataBinding {
    /**
     * Filled from bindings[2], the slot that UserInfoBinding maps from R.id.abl_user_info.
     */
    public final android.support.design.widget.AppBarLayout appBarLayout;
    /**
     * The plain ImageView fields come from these slots: avatarBg 3, iv101 10, ivEdit 49,
     * ivMoreSetting 50, ivTag 11, ivUnionTag 22, ivUnionUserhead 47, ivUserBack 44 and
     * ivUserNobleLevel 9.
     */
    public final android.widget.ImageView avatarBg;
    /**
     * From bindings[26], mapped from R.id.civ_to_find_her.
     */
    public final com.dratavan.erban.common.widget.CircleImageView civToFindHer;
    public final android.support.design.widget.CoordinatorLayout clUserMain;
    public final android.widget.ImageView iv101;
    public final android.support.v7.widget.CardView ivCardview;
    public final android.widget.ImageView ivEdit;
    /**
     * One of five AppCompatImageView fields; it comes from bindings[17] (R.id.iv_good_number).
     */
    public final android.support.v7.widget.AppCompatImageView ivGoodNumber;
    public final android.widget.ImageView ivMoreSetting;
    public final android.widget.ImageView ivTag;
    public final android.widget.ImageView ivUnionTag;
    public final android.widget.ImageView ivUnionUserhead;
    public final android.widget.ImageView ivUserBack;
    public final android.support.v7.widget.AppCompatImageView ivUserCharm;
    public final android.support.v7.widget.AppCompatImageView ivUserLevel;
    public final android.support.v7.widget.AppCompatImageView ivUserNew;
    public final android.widget.ImageView ivUserNobleLevel;
    public final android.support.v7.widget.AppCompatImageView ivUserOfficial;
    /**
     * The nine LinearLayout fields from here to llWhere come from slots 29, 33, 28, 14, 19, 25,
     * 46, 39 and 37, in that order.
     */
    public final android.widget.LinearLayout layoutAttentionCount;
    public final android.widget.LinearLayout layoutFansCount;
    public final android.widget.LinearLayout llFansAttention;
    public final android.widget.LinearLayout llId;
    public final android.widget.LinearLayout llLevel;
    public final android.widget.LinearLayout llToFindHer;
    public final android.widget.LinearLayout llUnionType;
    public final android.widget.LinearLayout llUserRoom;
    public final android.widget.LinearLayout llWhere;
    /**
     * Typed as a plain View and filled from bindings[5], the slot for R.id.mask; the field name
     * differs from the id, so searches by id and by field name give different results.
     */
    public final View viewMask;
    /**
     * From bindings[52]; vpUserInfo comes from the next slot, 53.
     */
    public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator miUserInfo;
    public final android.widget.RelativeLayout rlEditAndFindHer;
    /**
     * The root of the layout, from bindings[0]; unlike the other fields it has no entry in the id
     * table, and UserInfoBinding clears its tag after construction.
     */
    public final com.dratavan.erban.ui.widget.MyRelativeLayout rootLayout;
    public final android.widget.RelativeLayout rlNick;
    public final com.dratavan.erban.ui.widget.rollviewpager.RollPagerView rollView;
    public final android.widget.TextView roomName;
    public final android.support.v7.widget.Toolbar tbUserInfo;
    public final android.widget.TextView toEdit;
    /**
     * The TextView fields from tvAddress to tvUserInfoTitle come from slots 42, 20, 30, 21, 18,
     * 34, 8, 48, 31, 35 and 45, in that order.
     */
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAgeGender;
    public final android.widget.TextView tvAttentionCount;
    public final android.widget.TextView tvConstellation;
    public final android.widget.TextView tvErbanId;
    public final android.widget.TextView tvFansCount;
    public final android.widget.TextView tvNick;
    public final android.widget.TextView tvUnionName;
    public final android.widget.TextView tvUserAttentionText;
    public final android.widget.TextView tvUserFanText;
    public final android.widget.TextView tvUserInfoTitle;
    public final android.support.v4.widget.NestedScrollView useinfoScrollView;
    /**
     * An SVGAImageView from the svgaplayer library, filled from bindings[55], the last id slot.
     */
    public final com.opensource.svgaplayer.SVGAImageView userInfoSvgaCar;
    /**
     * From bindings[41], mapped from R.id.userhead_and_Wear; the id keeps its mixed case, while
     * the field name is camel case.
     */
    public final com.dratavan.erban.ui.widget.UserAvatarWithHeadDressView userheadAndWear;
    /**
     * viewBottom, viewLineFan, viewLineThree and viewLineTwo are plain Views from slots 40, 32, 38
     * and 36.
     */
    public final View viewBottom;
    public final View viewLineFan;
    public final View viewLineThree;
    public final View viewLineTwo;
    public final android.support.v4.view.ViewPager vpUserInfo;
    /**
     * Wraps the ViewStub from bindings[54] rather than holding the stub directly. Use getViewStub
     * before inflation and getRoot or getBinding after it, because a ViewStub removes itself from
     * the tree once it inflates.
     */
    public final android.databinding.ViewStubProxy vsBottomLayout;
    /**
     * Parameters follow the order of the fields, which is not slot order, so a new view must be
     * added at the same position in the field list, in this parameter list and in
     * UserInfoBinding's argument list.
     */
    protected UserInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout
        , android.widget.ImageView avatarBg
        , com.dratavan.erban.common.widget.CircleImageView civToFindHer
        , android.support.design.widget.CoordinatorLayout clUserMain
        , android.widget.ImageView iv101
        , android.support.v7.widget.CardView ivCardview
        , android.widget.ImageView ivEdit
        , android.support.v7.widget.AppCompatImageView ivGoodNumber
        , android.widget.ImageView ivMoreSetting
        , android.widget.ImageView ivTag
        , android.widget.ImageView ivUnionTag
        , android.widget.ImageView ivUnionUserhead
        , android.widget.ImageView ivUserBack
        , android.support.v7.widget.AppCompatImageView ivUserCharm
        , android.support.v7.widget.AppCompatImageView ivUserLevel
        , android.support.v7.widget.AppCompatImageView ivUserNew
        , android.widget.ImageView ivUserNobleLevel
        , android.support.v7.widget.AppCompatImageView ivUserOfficial
        , android.widget.LinearLayout layoutAttentionCount
        , android.widget.LinearLayout layoutFansCount
        , android.widget.LinearLayout llFansAttention
        , android.widget.LinearLayout llId
        , android.widget.LinearLayout llLevel
        , android.widget.LinearLayout llToFindHer
        , android.widget.LinearLayout llUnionType
        , android.widget.LinearLayout llUserRoom
        , android.widget.LinearLayout llWhere
        , View viewMask
        , com.dratavan.erban.ui.widget.magicindicator.MagicIndicator miUserInfo
        , android.widget.RelativeLayout rlEditAndFindHer
        , com.dratavan.erban.ui.widget.MyRelativeLayout rootLayout
        , android.widget.RelativeLayout rlNick
        , com.dratavan.erban.ui.widget.rollviewpager.RollPagerView rollView
        , android.widget.TextView roomName
        , android.support.v7.widget.Toolbar tbUserInfo
        , android.widget.TextView toEdit
        , android.widget.TextView tvAddress
        , android.widget.TextView tvAgeGender
        , android.widget.TextView tvAttentionCount
        , android.widget.TextView tvConstellation
        , android.widget.TextView tvErbanId
        , android.widget.TextView tvFansCount
        , android.widget.TextView tvNick
        , android.widget.TextView tvUnionName
        , android.widget.TextView tvUserAttentionText
        , android.widget.TextView tvUserFanText
        , android.widget.TextView tvUserInfoTitle
        , android.support.v4.widget.NestedScrollView useinfoScrollView
        , com.opensource.svgaplayer.SVGAImageView userInfoSvgaCar
        , com.dratavan.erban.ui.widget.UserAvatarWithHeadDressView userheadAndWear
        , View viewBottom
        , View viewLineFan
        , View viewLineThree
        , View viewLineTwo
        , android.support.v4.view.ViewPager vpUserInfo
        , android.databinding.ViewStubProxy vsBottomLayout
        ) {
        // ViewDataBinding is set up before any field is assigned; the assignments that follow only
        // store references and make no calls on the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatarBg = avatarBg;
        this.civToFindHer = civToFindHer;
        this.clUserMain = clUserMain;
        this.iv101 = iv101;
        this.ivCardview = ivCardview;
        this.ivEdit = ivEdit;
        this.ivGoodNumber = ivGoodNumber;
        this.ivMoreSetting = ivMoreSetting;
        this.ivTag = ivTag;
        this.ivUnionTag = ivUnionTag;
        this.ivUnionUserhead = ivUnionUserhead;
        this.ivUserBack = ivUserBack;
        this.ivUserCharm = ivUserCharm;
        this.ivUserLevel = ivUserLevel;
        this.ivUserNew = ivUserNew;
        this.ivUserNobleLevel = ivUserNobleLevel;
        this.ivUserOfficial = ivUserOfficial;
        this.layoutAttentionCount = layoutAttentionCount;
        this.layoutFansCount = layoutFansCount;
        this.llFansAttention = llFansAttention;
        this.llId = llId;
        this.llLevel = llLevel;
        this.llToFindHer = llToFindHer;
        this.llUnionType = llUnionType;
        this.llUserRoom = llUserRoom;
        this.llWhere = llWhere;
        this.viewMask = viewMask;
        this.miUserInfo = miUserInfo;
        this.rlEditAndFindHer = rlEditAndFindHer;
        this.rootLayout = rootLayout;
        this.rlNick = rlNick;
        this.rollView = rollView;
        this.roomName = roomName;
        this.tbUserInfo = tbUserInfo;
        this.toEdit = toEdit;
        this.tvAddress = tvAddress;
        this.tvAgeGender = tvAgeGender;
        this.tvAttentionCount = tvAttentionCount;
        this.tvConstellation = tvConstellation;
        this.tvErbanId = tvErbanId;
        this.tvFansCount = tvFansCount;
        this.tvNick = tvNick;
        this.tvUnionName = tvUnionName;
        this.tvUserAttentionText = tvUserAttentionText;
        this.tvUserFanText = tvUserFanText;
        this.tvUserInfoTitle = tvUserInfoTitle;
        this.useinfoScrollView = useinfoScrollView;
        this.userInfoSvgaCar = userInfoSvgaCar;
        this.userheadAndWear = userheadAndWear;
        this.viewBottom = viewBottom;
        this.viewLineFan = viewLineFan;
        this.viewLineThree = viewLineThree;
        this.viewLineTwo = viewLineTwo;
        this.vpUserInfo = vpUserInfo;
        this.vsBottomLayout = vsBottomLayout;
    }

}
