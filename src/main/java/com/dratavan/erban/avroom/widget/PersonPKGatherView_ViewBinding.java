/*
 * Binds PersonPKGatherView's panel fields to their layout views by id, and routes clicks on the
 * mini panel to the view's onClick. Those clicks are debounced, so rapid repeated taps do not fire
 * twice. unbind releases the references and the click listener.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.DragLayout;

public class PersonPKGatherView_ViewBinding implements Unbinder {
  private PersonPKGatherView target;

  private View miniPersonPkView;

  public PersonPKGatherView_ViewBinding(final PersonPKGatherView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.vPersonPk = Utils.findRequiredViewAsType(source, R.id.v_person_pk, "field 'vPersonPk'", PersonPKView.class);
    target.vDragPersonPk = Utils.findRequiredViewAsType(source, R.id.v_drag_person_pk, "field 'vDragPersonPk'", DragLayout.class);
    // The mini panel view is kept in a field so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.v_mini_person_pk, "field 'vMiniPersonPk' and method 'onClick'");
    target.vMiniPersonPk = Utils.castView(view, R.id.v_mini_person_pk, "field 'vMiniPersonPk'", PersonPKMiniView.class);
    miniPersonPkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vDragMiniPersonPk = Utils.findRequiredViewAsType(source, R.id.v_drag_mini_person_pk, "field 'vDragMiniPersonPk'", DragLayout.class);
    target.vPersonPkResult = Utils.findRequiredViewAsType(source, R.id.v_person_pk_result, "field 'vPersonPkResult'", PersonPKResultView.class);
    target.vSvga = Utils.findRequiredViewAsType(source, R.id.v_svga, "field 'vSvga'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    PersonPKGatherView target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPersonPk = null;
    target.vDragPersonPk = null;
    target.vMiniPersonPk = null;
    target.vDragMiniPersonPk = null;
    target.vPersonPkResult = null;
    target.vSvga = null;

    miniPersonPkView.setOnClickListener(null);
    miniPersonPkView = null;
  }
}
