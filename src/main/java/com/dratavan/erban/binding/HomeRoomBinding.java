/*
 * Exposes the home tab's banner, two RecyclerViews, refresh layout, the two header images, and the
 * title and "more" texts, plus one bindable click listener. Screen code fills the lists and banner
 * directly, while the listener is handed over through setClickListener for the concrete binding to
 * attach.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the home tab views. HomeRoomBindingImpl applies mClickListener to the two header images
 * and the two "more" texts.
 */
public abstract class HomeRoomBinding extends ViewDataBinding {

  public final RollPagerView topBanner;

  /**
   * Both lists are RecyclerView, so the constructor's argument order alone decides which list each
   * field holds.
   */
  public final RecyclerView micChatList;

  public final RecyclerView roomList;

  public final SmartRefreshLayout refreshLayout;

  public final ImageView rightImage;

  public final ImageView leftImage;

  public final TextView micChatMoreText;

  public final TextView micChatTitleText;

  public final TextView roomMoreText;

  public final TextView roomTitleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive in field order: rightImage comes before leftImage, and each "more" text comes
   * before its title. Because types repeat, a caller that passes them in a different order still
   * compiles but binds the wrong views.
   */
  protected HomeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RollPagerView topBanner, RecyclerView micChatList, RecyclerView roomList,
      SmartRefreshLayout refreshLayout, ImageView rightImage, ImageView leftImage,
      TextView micChatMoreText, TextView micChatTitleText, TextView roomMoreText,
      TextView roomTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBanner = topBanner;
    this.micChatList = micChatList;
    this.roomList = roomList;
    this.refreshLayout = refreshLayout;
    this.rightImage = rightImage;
    this.leftImage = leftImage;
    this.micChatMoreText = micChatMoreText;
    this.micChatTitleText = micChatTitleText;
    this.roomMoreText = roomMoreText;
    this.roomTitleText = roomTitleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
