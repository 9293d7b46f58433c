/*
 * Abstract data binding for the invite layout, holding final references to its content frame,
 * title bar and invite text, which a subclass passes in after mapping the layout's views.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.erban.base.TitleBar;

public abstract class ActivityInviteBinding extends ViewDataBinding {

  public final FrameLayout content;
  public final TitleBar titleBar;
  public final TextView tvInvite;

  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, TitleBar titleBar, TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
  }
}
