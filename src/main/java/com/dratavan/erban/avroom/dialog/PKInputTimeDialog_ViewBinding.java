/*
 * ButterKnife binding for PKInputTimeDialog: the constructor looks up the close icon, time input
 * and confirm text by id in the root view and assigns them to the dialog's fields, and unbind sets
 * them back to null.
 */
package com.dratavan.erban.avroom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PKInputTimeDialog_ViewBinding implements Unbinder {
  private PKInputTimeDialog target;

  public PKInputTimeDialog_ViewBinding(PKInputTimeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageViewClose'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_input_time, "field 'mEditText'", EditText.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PKInputTimeDialog target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewClose = null;
    target.mEditText = null;
    target.mTextView = null;
  }
}
