/*
 * Looks up a four-view layout with two tab images and a content image, clears the root's tag and
 * keeps a click listener passed by id in the inherited field. The dirty flags start with all bits
 * set and become 0x2 after invalidateAll. A binding pass changes no views and only resets those
 * flags to zero.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class TabContentBindingImpl extends TabContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 come from ids; slot 0 is the root LinearLayout, whose tag the constructor
    // clears.
    sViewsWithIds.put(R.id.tab1, 1);
    sViewsWithIds.put(R.id.tab2, 2);
    sViewsWithIds.put(R.id.iv_content, 3);
  }
  private long mDirtyFlags = -1L;
  public TabContentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Four is the bindings array size, slots 0 to 3.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }
  private TabContentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) _bindings[3]
        , (android.widget.LinearLayout) _bindings[0]
        , (android.widget.ImageView) _bindings[1]
        , (android.widget.ImageView) _bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Queues one pass, which leaves the flags at zero.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // False signals an id this binding does not hold.
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flags reset; no view changes here.
        mDirtyFlags = 0;
    }
  }
}
