/*
 * Keeps the views of a ranking layout as final references set once by the subclass constructor:
 * four rounded faces, an indicator, a rolling pager, two images and a ViewPager. It leaves storing
 * and applying the bindable click listener to a subclass.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;

public abstract class WeekStarBinding extends ViewDataBinding {

  public final RoundedImageView rankLeftFace;

  public final RoundedImageView rankRightFace;

  public final RoundedImageView weekStarBossFace;

  public final RoundedImageView weekStarModelFace;

  public final MagicIndicator magicIndicator;

  public final RollPagerView rollPagerView;

  public final ImageView rightImage;

  public final ImageView leftImage;

  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each view without checks, in the order the subclass casts them from its bindings array.
   */
  protected WeekStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView rankLeftFace, RoundedImageView rankRightFace,
      RoundedImageView weekStarBossFace, RoundedImageView weekStarModelFace,
      MagicIndicator magicIndicator, RollPagerView rollPagerView, ImageView rightImage,
      ImageView leftImage, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankLeftFace = rankLeftFace;
    this.rankRightFace = rankRightFace;
    this.weekStarBossFace = weekStarBossFace;
    this.weekStarModelFace = weekStarModelFace;
    this.magicIndicator = magicIndicator;
    this.rollPagerView = rollPagerView;
    this.rightImage = rightImage;
    this.leftImage = leftImage;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so callers can set the listener through this type alone.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
