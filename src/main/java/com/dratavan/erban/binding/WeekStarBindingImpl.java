/*
 * Binds a ten-view layout rooted in a CoordinatorLayout to one click listener, which it attaches
 * to two images. setClickListener marks bit 0x1 under the object lock and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the bits and reapplies the
 * listener if either bit is set. The constructor looks up the views, clears three tags and queues
 * one full pass.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class WeekStarBindingImpl extends WeekStarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 9 come from view ids; slots 0 to 2 are the views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.roll_view, 3);
    sViewsWithIds.put(R.id.iv_week_star_model_face, 4);
    sViewsWithIds.put(R.id.iv_week_star_boss_face, 5);
    sViewsWithIds.put(R.id.iv_rank_left_face, 6);
    sViewsWithIds.put(R.id.iv_rank_right_face, 7);
    sViewsWithIds.put(R.id.magic_indicator, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
  }
  /**
   * The root in slot 0, kept privately because the superclass has no field for it.
   */
  private final CoordinatorLayout mboundView0;
  /**
   * All bits set until invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public WeekStarBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Ten is the bindings array size, slots 0 to 9.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }
  private WeekStarBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (com.makeramen.roundedimageview.RoundedImageView) _bindings[6]
        , (com.makeramen.roundedimageview.RoundedImageView) _bindings[7]
        , (com.makeramen.roundedimageview.RoundedImageView) _bindings[5]
        , (com.makeramen.roundedimageview.RoundedImageView) _bindings[4]
        , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) _bindings[8]
        , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) _bindings[3]
        , (android.widget.ImageView) _bindings[2]
        , (android.widget.ImageView) _bindings[1]
        , (ViewPager) _bindings[9]
        );
    // Assigned after the super call because the superclass constructor takes no root argument.
    this.mboundView0 = (CoordinatorLayout) _bindings[0];
    this.mboundView0.setTag(null);
    // Slots 1 and 2, which together with slot 0 are the views missing from sViewsWithIds.
    this.rightImage.setTag(null);
    this.leftImage.setTag(null);
    setRootTag(_root);
    // Queues the first full pass so the listener, even while still null, reaches both images.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit that executeBindings tests together with the listener bit.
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
      // Returns false for ids this binding does not hold.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 stays set until executeBindings takes the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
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

    // 0x3 is listener bit 0x1 plus refresh bit 0x2; for flags 0x1, 0x1 & 0x3 = 0x1, so both images
    // get the new listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rightImage.setOnClickListener(clickListener);
      this.leftImage.setOnClickListener(clickListener);
    }
  }
}
