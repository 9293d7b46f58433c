/*
 * Shows the game name of a GameInfo in the TextView at slot 1 of a two-slot bindings array.
 * sViewsWithIds is null, so mapBindings fills both slots without an id table. setGameInfo stores
 * the object, sets flag bit 0x1, notifies BR.gameInfo and asks for a rebind. invalidateAll instead
 * sets bit 0x2 to force a redraw with the current object. executeBindings later takes and clears
 * the flags under the lock and then writes the name.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;

public class LayoutGamePreparedBinding extends GamePreparedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public LayoutGamePreparedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGamePreparedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Only BR.gameInfo is accepted; any other id returns false and leaves the state alone.
        if (BR.gameInfo == variableId) {
            setGameInfo((com.dratavan.xchat_android_core.room.game.GameInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameInfo(com.dratavan.xchat_android_core.room.game.GameInfo gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setGameInfo that arrives while
            // the text is being written therefore sets a fresh bit and gets its own rebind instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.room.game.GameInfo gameInfo = mGameInfo;
        java.lang.String gameInfoGameName = null;

        // The mask 0x3L covers both bits, so either a new GameInfo (0x1) or invalidateAll (0x2)
        // triggers the write. A null GameInfo leaves gameInfoGameName null, and the text is then
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (gameInfo != null) {
                gameInfoGameName = gameInfo.getGameName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gameInfoGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
