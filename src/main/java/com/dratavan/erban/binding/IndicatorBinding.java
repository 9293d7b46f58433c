/*
 * Keeps an indicator layout's bound views as final references fixed once by the subclass
 * constructor, and holds a click listener that only a subclass can store and apply to those views.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class IndicatorBinding extends ViewDataBinding {

  public final MagicIndicator magicIndicator;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LinearLayout rootLayout;

  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ImageView firstImage, ImageView secondImage,
      LinearLayout rootLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so callers can set the listener through this type alone.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
