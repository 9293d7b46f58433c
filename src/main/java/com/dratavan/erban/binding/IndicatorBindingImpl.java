/*
 * Binds a five-view layout to one click listener that goes on its two images. Each setter marks a
 * dirty bit under the object lock and requests a rebind. executeBindings then takes and clears the
 * bits and, if the listener bit or the full-refresh bit is set, attaches the current listener.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class IndicatorBindingImpl extends IndicatorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 and 4 come from ids; slots 0 to 2 are the views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.indicator, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  /**
   * All bits set until invalidateAll in the constructor replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public IndicatorBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  private IndicatorBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) _bindings[3]
        , (android.widget.ImageView) _bindings[2]
        , (android.widget.ImageView) _bindings[1]
        , (android.widget.LinearLayout) _bindings[0]
        , (ViewPager) _bindings[4]
        );
    // Slots 0 to 2, the views missing from sViewsWithIds.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit that executeBindings checks alongside the listener bit.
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

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // 0x1 survives until the next executeBindings takes the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reset inside the lock so a concurrent setter's bit lands in the next pass.
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // 0x3 is listener bit 0x1 plus refresh bit 0x2; either one reapplies the listener, null
    // included.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstImage.setOnClickListener(clickListener);
        this.secondImage.setOnClickListener(clickListener);
    }
  }
}
