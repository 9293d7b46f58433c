/*
 * Binds the title and description editing layout: mapBindings gathers seven views, and the base
 * class keeps the title bar, both edit fields and the count and confirm texts. The click variable
 * is stored only in the inherited field. executeBindings clears the dirty flags without touching
 * any view, so a rebind changes nothing on screen.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public class EditTitleDescBinding extends EditTitleDescBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces this initial all-ones value with 2.
     */
    private long dirtyFlags = -1L;

    private EditTitleDescBinding(DataBindingComponent bindingComponent, View root, Object[] values) {
        super(bindingComponent, root, 0, (EditText) values[4], (EditText) values[2], (TitleBar) values[1], (TextView) values[6], (TextView) values[5], (TextView) values[3]);
        this.rootLayout = (LinearLayout) values[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public EditTitleDescBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root, which mapBindings fills itself, and indices 1 to 6
        // come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.et_title, 2);
        viewIdMap.put(R.id.tv_title_count, 3);
        viewIdMap.put(R.id.et_desc, 4);
        viewIdMap.put(R.id.tv_desc_count, 5);
        viewIdMap.put(R.id.tv_confirm, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The pending flag makes hasPendingBindings return true until the next executeBindings
            // pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.click != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets no dirty bit and asks for no rebind; the listener goes only to code that reads the
        // field.
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable is read here, so clearing the flags is the only work a pass does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
