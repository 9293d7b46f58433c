/*
 * Concrete binding for the invite layout. A static table maps three view ids to slots 1 to 3, and
 * mapBindings fills an array with the root in slot 0. The constructor hands those views to the
 * parent. With no variables or observed fields, binding only clears a dirty flag.
 */
package com.dratavan.erban.binding;

import android.view.View;

import com.dratavan.erban.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 is the
        // TitleBar, 2 the FrameLayout and 3 the TextView.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tv_invite, 3);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInviteBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 4 counts the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.dratavan.erban.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit marks a rebind as pending. executeBindings clears it, so
                // hasPendingBindings is true only in between.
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
        // Accepts any variable id and stores nothing.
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
