/*
 * Looks up PersonPKMiniView's countdown text and user row by id and assigns them to its fields.
 * unbind clears both references and throws if it is called twice.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PersonPKMiniView_ViewBinding implements Unbinder {
  private PersonPKMiniView target;

  public PersonPKMiniView_ViewBinding(PersonPKMiniView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the message names the field.
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonPKMiniView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountdown = null;
    target.llUser = null;
  }
}
