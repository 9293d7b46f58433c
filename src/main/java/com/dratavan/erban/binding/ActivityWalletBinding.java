/*
 * Binds a layout inflated as several root views and takes the first as the binding's root. Two
 * LinearLayouts fill tagged slots 0 and 1, and no view is found by id. It has no variables, so a
 * rebind only clears the dirty flag.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityWalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every mapped view comes from a binding tag, none from an id.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityWalletBinding(DataBindingComponent bindingComponent, View[] root) {
        // Maps the views of every root in the array into two slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view, so the array has to hold at least one element.
        super(bindingComponent, root[0], 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Unchecked: slot 0 has to be found, or this line throws a NullPointerException.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Bound from its first root alone (the mapper's single-view way in), the other roots are absent.
        if (this.mboundView1 != null) {
            this.mboundView1.setTag(null);
        }
        // The array form tags each root with this binding, so any of them leads back to it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
