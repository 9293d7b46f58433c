/*
 * Keeps a tabbed layout's content image, two tab images and root LinearLayout as final references
 * fixed at construction, beside a bindable click listener field.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class TabContentBinding extends ViewDataBinding {

  public final ImageView contentImage;

  public final LinearLayout rootLayout;

  public final ImageView tab1Image;

  public final ImageView tab2Image;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected TabContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage, LinearLayout rootLayout, ImageView tab1Image, ImageView tab2Image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.rootLayout = rootLayout;
    this.tab1Image = tab1Image;
    this.tab2Image = tab2Image;
  }
}
