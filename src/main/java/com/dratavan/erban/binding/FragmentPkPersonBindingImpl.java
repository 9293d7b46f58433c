/*
 * Finds nine views in its layout and wires one click listener onto six text views. setClick or
 * setVariable stores the listener, sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2, and the constructor calls it, so the first rebind always applies the listener.
 * executeBindings copies and clears the bits under the object's lock, then reassigns the listener
 * when either bit is set.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class FragmentPkPersonBindingImpl extends FragmentPkPersonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * et_title fills slot 7 and recycler_view fills slot 8. Slots 0 to 6, the root LinearLayout
     * and the six text views, are found from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentPkPersonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, each cast to its view type in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPkPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the binding markers that mapBindings used to find these text
        // views.
        this.tvTimeThree.setTag(null);
        this.tvTimeFire.setTag(null);
        this.tvTimeTen.setTag(null);
        this.tvTimeTwenty.setTag(null);
        this.tvTimeInput.setTag(null);
        this.tvStartPk.setTag(null);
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
        // Other ids return false. A value that is not an OnClickListener throws a
        // ClassCastException here.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            // OR-ing keeps a pending full-refresh bit, so the next executeBindings still sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setClick made during the update triggers a fresh
        // rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // For example, after setClick(l) the flags are 0x1 and 0x1 & 0x3 is 1, so all six views
        // get l. A null listener is passed to them as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTimeThree.setOnClickListener(click);
            this.tvTimeFire.setOnClickListener(click);
            this.tvTimeTen.setOnClickListener(click);
            this.tvTimeTwenty.setOnClickListener(click);
            this.tvTimeInput.setOnClickListener(click);
            this.tvStartPk.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
