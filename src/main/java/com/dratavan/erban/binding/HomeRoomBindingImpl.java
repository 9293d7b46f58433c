/*
 * Binds a ten-view layout to one click listener, which it attaches to two images and two text
 * views. Setting the listener marks a dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the object lock, then reapplies the listener when the listener bit or
 * the full-refresh bit is set. The constructor looks up the views, clears their tags and queues
 * one full pass.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class HomeRoomBindingImpl extends HomeRoomBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 are absent here, and the
    // constructor clears exactly those views' tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roll_view, 5);
    sViewsWithIds.put(R.id.v_mic_chat_title, 6);
    sViewsWithIds.put(R.id.rv_mic_chat, 7);
    sViewsWithIds.put(R.id.v_room_title, 8);
    sViewsWithIds.put(R.id.rv_room, 9);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public HomeRoomBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Ten is the bindings array size, slots 0 to 9, which the private constructor casts to their
    // view types.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }
  private HomeRoomBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) _bindings[5]
        , (RecyclerView) _bindings[7]
        , (RecyclerView) _bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) _bindings[0]
        , (android.widget.ImageView) _bindings[2]
        , (android.widget.ImageView) _bindings[1]
        , (android.widget.TextView) _bindings[3]
        , (android.widget.TextView) _bindings[6]
        , (android.widget.TextView) _bindings[4]
        , (android.widget.TextView) _bindings[8]
        );
    // Slots 0 to 4, the views not listed in sViewsWithIds.
    this.refreshLayout.setTag(null);
    this.rightImage.setTag(null);
    this.leftImage.setTag(null);
    this.micChatMoreText.setTag(null);
    this.roomMoreText.setTag(null);
    setRootTag(_root);
    // Queues the first full pass so the listener, even while still null, is applied once.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; executeBindings tests it together with the listener
        // bit 0x1.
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
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // False tells the caller that no variable with that id exists here.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 marks a listener change and stays set until executeBindings takes the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered and there is nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the lock means a setter running after this point sets a fresh bit for the
        // next pass.
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 joins the listener bit 0x1 and the refresh bit 0x2; right after construction the flags
    // are 0x2, so a null listener is applied, clearing any earlier one.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rightImage.setOnClickListener(clickListener);
      this.leftImage.setOnClickListener(clickListener);
      this.micChatMoreText.setOnClickListener(clickListener);
      this.roomMoreText.setOnClickListener(clickListener);
    }
  }
}
