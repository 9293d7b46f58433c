/*
 * Binds a layout whose only binding work is tagging its root: the constructor maps one view,
 * clears that view's tag, tags the root and schedules a first rebind. The dirty flags go from a
 * pending value to zero, and executeBindings only clears them, because nothing is observed or
 * written to views.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binding of a layout that binds its tagged root alone: no variables, no views by id.
 */
public abstract class RootBinding extends ViewDataBinding {
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected RootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and dropped, since there is nothing to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
