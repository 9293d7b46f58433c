/*
 * ButterKnife binding for SelectPKModelDialog: it looks up the tab indicator, pager and record
 * icon by id in the inflated root view and assigns them to the fragment's fields; unbind sets them
 * to null and rejects a second call.
 */
package com.dratavan.erban.avroom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.widget.AutoHeightViewPager;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public class SelectPKModelDialog_ViewBinding implements Unbinder {
  private SelectPKModelDialog target;

  public SelectPKModelDialog_ViewBinding(SelectPKModelDialog target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_room_tab, "field 'mMagicIndicator'", MagicIndicator.class);
    // The view must be an AutoHeightViewPager, or findRequiredViewAsType throws and names the
    // field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AutoHeightViewPager.class);
    target.mImageViewRecord = Utils.findRequiredViewAsType(source, R.id.iv_pk_record, "field 'mImageViewRecord'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPKModelDialog target = this.target;
    // target is cleared below, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mImageViewRecord = null;
  }
}
