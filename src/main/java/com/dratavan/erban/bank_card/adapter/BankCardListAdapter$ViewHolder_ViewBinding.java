/*
 * Binds a bank card list row's views to its ViewHolder fields through ButterKnife. The constructor
 * looks up each view by id in the row, and unbind sets the fields back to null so the holder no
 * longer holds the views.
 */
package com.dratavan.erban.bank_card.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class BankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private BankCardListAdapter.ViewHolder target;

  public BankCardListAdapter$ViewHolder_ViewBinding(BankCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row, naming the field in the message, and
    // the typed lookups below also throw when the view has the wrong class; a layout mismatch
    // fails at bind time rather than as a later null.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.setDefaultView = Utils.findRequiredViewAsType(source, R.id.setDefaultView, "field 'setDefaultView'", ImageView.class);
    target.setDefaultTextView = Utils.findRequiredViewAsType(source, R.id.setDefaultTextView, "field 'setDefaultTextView'", TextView.class);
    target.unbindView = Utils.findRequiredViewAsType(source, R.id.unbindView, "field 'unbindView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released even if this binding object is kept.
    this.target = null;

    target.layout = null;
    target.setDefaultView = null;
    target.setDefaultTextView = null;
    target.unbindView = null;
    target.icon = null;
    target.name = null;
    target.number = null;
  }
}
