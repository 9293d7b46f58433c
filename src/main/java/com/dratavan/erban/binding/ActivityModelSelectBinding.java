/*
 * Abstract binding that exposes ten views of the mode-selection layout as public final fields for
 * screen code to read. It locates nothing itself: a subclass finds the views and passes them in.
 * The constructor first lets ViewDataBinding take the component, root and local field count, then
 * stores each view exactly once.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dratavan.erban.base.TitleBar;

/**
 * Holds the CP-room mode selection views: the more/cp group and the man/woman group.
 */
public abstract class ActivityModelSelectBinding extends ViewDataBinding {

  public final RadioButton radioCp;
  public final RadioGroup radioCpLayout;
  public final RadioButton radioMan;
  public final RadioGroup radioModelLayout;
  public final RadioButton radioMore;
  public final RadioButton radioWoman;
  public final TitleBar titleBar;
  public final TextView tvCpModel;
  public final TextView tvModel;
  public final View vCpModel;

  /**
   * Every view argument is stored as given, with no null check, so a view the layout lacks leaves
   * that field null for the binding's lifetime.
   */
  protected ActivityModelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioCp, RadioGroup radioCpLayout, RadioButton radioMan,
      RadioGroup radioModelLayout, RadioButton radioMore, RadioButton radioWoman,
      TitleBar titleBar, TextView tvCpModel, TextView tvModel, View vCpModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioCp = radioCp;
    this.radioCpLayout = radioCpLayout;
    this.radioMan = radioMan;
    this.radioModelLayout = radioModelLayout;
    this.radioMore = radioMore;
    this.radioWoman = radioWoman;
    this.titleBar = titleBar;
    this.tvCpModel = tvCpModel;
    this.tvModel = tvModel;
    this.vCpModel = vCpModel;
  }
}
