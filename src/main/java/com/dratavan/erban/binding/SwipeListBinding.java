/*
 * Binds a layout rooted at a StatusLayout that has views with the ids swipe_refresh and
 * recycler_view, and no binding expressions. The public constructor maps the view tree into a
 * three-slot array. The private constructor routes two slots to SwipeListBindingBase and keeps the
 * root itself. The remaining methods only track and clear the invalidate-all flag.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.R;

public class SwipeListBinding extends SwipeListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot: swipe_refresh to 1 and recycler_view to 2; slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private final com.dratavan.erban.common.widget.StatusLayout statusLayout;

    public SwipeListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwipeListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the RecyclerView first, so the slots are passed as bindings[2] and then
        // bindings[1], not in index order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // The root StatusLayout is kept here because the base class declares no field for it.
        this.statusLayout = (com.dratavan.erban.common.widget.StatusLayout) bindings[0];
        this.statusLayout.setTag(null);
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
