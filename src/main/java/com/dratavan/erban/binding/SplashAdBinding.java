/*
 * Binds the splash ad layout: mapBindings collects six views and passes five of them to the base
 * class by position. The binding has no variables. invalidateAll and executeBindings only set and
 * clear a single dirty bit, so the views are never changed by a binding pass.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;

public class SplashAdBinding extends SplashAdBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    private SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] values) {
        super(bindingComponent, root, 0, (ImageView) values[1], (LinearLayout) values[2], (TextView) values[5], (TextView) values[3], (View) values[4]);
        this.rootLayout = (FrameLayout) values[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public SplashAdBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 and the five ids mapped to 1 to 5 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    static {
        viewIdMap.put(R.id.iv_activity, 1);
        viewIdMap.put(R.id.ll_skip, 2);
        viewIdMap.put(R.id.tv_time, 3);
        viewIdMap.put(R.id.view_line, 4);
        viewIdMap.put(R.id.tv_skip, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable to track separately.
            this.dirtyFlags = 1;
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
        // Returns true for every id even though nothing is stored, so a caller cannot tell from
        // this result whether a variable was applied.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flags makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
