/*
 * Looks up the nine views of a radio-tab layout, clears the root's tag and keeps a click listener
 * handed over through setVariable in the inherited field. Dirty flags follow the usual pattern:
 * all bits at first, 0x2 after invalidateAll. A binding pass changes no views and only resets the
 * flags to zero, after which hasPendingBindings reports false.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class RadioTabBindingImpl extends RadioTabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 come from view ids; slot 0, the root LinearLayout, is the one view whose tag
    // the constructor clears.
    sViewsWithIds.put(R.id.rg, 1);
    sViewsWithIds.put(R.id.rb_1, 2);
    sViewsWithIds.put(R.id.rb_2, 3);
    sViewsWithIds.put(R.id.rb_3, 4);
    sViewsWithIds.put(R.id.rg2, 5);
    sViewsWithIds.put(R.id.rb_time, 6);
    sViewsWithIds.put(R.id.rb_worth, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
  }
  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public RadioTabBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Nine is the bindings array size, slots 0 to 8.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }
  private RadioTabBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (android.widget.RadioButton) _bindings[2]
        , (android.widget.RadioButton) _bindings[3]
        , (android.widget.RadioButton) _bindings[4]
        , (android.widget.RadioButton) _bindings[6]
        , (android.widget.RadioButton) _bindings[7]
        , (android.widget.RadioGroup) _bindings[1]
        , (android.widget.RadioGroup) _bindings[5]
        , (android.widget.LinearLayout) _bindings[0]
        , (ViewPager) _bindings[8]
        );
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Queues a pass so the flags get reset once.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 keeps hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id 4 is the click listener
    if (BR.click == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      // Unknown ids return false so the caller learns the variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flags reset; no view is updated here.
        mDirtyFlags = 0;
    }
  }
}
