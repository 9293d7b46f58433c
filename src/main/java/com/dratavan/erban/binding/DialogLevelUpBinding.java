/*
 * Binds its layout and shows one of two string resources in the unnamed text view at slot 1,
 * chosen by the isExper flag. setIsExper or setVariable sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the object's lock before it updates the
 * text.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class DialogLevelUpBinding extends LevelUpDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btn_close fills slot 2 and tv_name fills slot 3. Slots 0 and 1, the root LinearLayout and
     * the text view, are found through their binding tags, so mapBindings needs four slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public DialogLevelUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLevelUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, a full refresh, so the first rebind sets the text even if setIsExper is
        // never called.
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
        if (BR.isExper == variableId) {
            // The cast unboxes the value, so a null or non-Boolean argument throws.
            setIsExper((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsExper(boolean isExper) {
        this.mIsExper = isExper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change made during the update requests
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExper = mIsExper;
        java.lang.String isExperLevelType = null;

        // Either bit triggers the update. For example, after setIsExper(false) the flags are 0x1,
        // 0x1 & 0x3 is 1, and the bindings_level_charm string is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            isExperLevelType = isExper ? this.mboundView1.getResources().getString(com.dratavan.erban.R.string.bindings_level_exper) : this.mboundView1.getResources().getString(com.dratavan.erban.R.string.bindings_level_charm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isExperLevelType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
