/*
 * Keeps the bound views of a layout with two radio groups, five radio buttons, a root LinearLayout
 * and a ViewPager as final references set once in the constructor. It also carries a bindable
 * click listener field but declares no setter for it.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class RadioTabBinding extends ViewDataBinding {

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButtonTime;

  public final RadioButton radioButtonWorth;

  public final RadioGroup radioGroup1;

  public final RadioGroup radioGroup2;

  public final LinearLayout rootLayout;

  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores each view as given; a subclass passes them in the order it casts them from its bindings
   * array.
   */
  protected RadioTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButtonTime, RadioButton radioButtonWorth, RadioGroup radioGroup1,
      RadioGroup radioGroup2, LinearLayout rootLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButtonTime = radioButtonTime;
    this.radioButtonWorth = radioButtonWorth;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }
}
