/*
 * Concrete binding for the model-selection layout. Ten view ids are mapped to slots 1 to 10, with
 * the root LinearLayout in slot 0 of an eleven-slot array. The views are passed to the parent
 * constructor in the parent's parameter order, not in slot order. No variables are declared, so
 * binding only clears a dirty flag.
 */
package com.dratavan.erban.binding;

import android.view.View;

import com.dratavan.erban.R;

public class ActivityModelSelectBindingImpl extends ActivityModelSelectBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts below. For example, radio_cp in slot 5 is passed
        // first as a RadioButton, and radio_cp_layout in slot 8 is passed second as a RadioGroup.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_model, 2);
        sViewsWithIds.put(R.id.radio_model_layout, 3);
        sViewsWithIds.put(R.id.radio_more, 4);
        sViewsWithIds.put(R.id.radio_cp, 5);
        sViewsWithIds.put(R.id.v_cp_model, 6);
        sViewsWithIds.put(R.id.tv_cp_model, 7);
        sViewsWithIds.put(R.id.radio_cp_layout, 8);
        sViewsWithIds.put(R.id.radio_man, 9);
        sViewsWithIds.put(R.id.radio_woman, 10);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityModelSelectBindingImpl(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 11 counts the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityModelSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (com.dratavan.erban.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks a pending rebind until executeBindings resets it to zero.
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
        // Returns true for any id, and no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views; clearing the flag is the whole effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
