/*
 * Binds a layout with a LinearLayout root and eight children found by id, one ImageView and seven
 * TextViews, passing them in order to PatriarchModeBinding. No variables are bound, so a rebind
 * only clears the dirty flag and the views' content is left to other code.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.R;

public class ActivityPatriarchModeBinding extends PatriarchModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the super constructor's argument order: slot 1 is the state image
        // and slots 2 to 8 are the text views, so reordering here means reordering the casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mode_state, 1);
        sViewsWithIds.put(R.id.tv_mode_state, 2);
        sViewsWithIds.put(R.id.tv_tip1, 3);
        sViewsWithIds.put(R.id.tv_tip2, 4);
        sViewsWithIds.put(R.id.tv_tip3, 5);
        sViewsWithIds.put(R.id.tv_tip4, 6);
        sViewsWithIds.put(R.id.tv_switch_mode, 7);
        sViewsWithIds.put(R.id.tv_adult_rule, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityPatriarchModeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids above; the count has to reach past the
        // highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPatriarchModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; requestRebind then schedules
                // executeBindings, which clears it.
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
