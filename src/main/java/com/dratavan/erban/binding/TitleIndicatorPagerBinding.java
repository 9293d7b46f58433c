/*
 * Binds a layout that pairs a title bar and tab indicator with a view pager. mapBindings fills
 * four slots and passes three of them to the base class, and the root is kept separately. There
 * are no variables, so a binding pass only clears the single dirty bit.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public class TitleIndicatorPagerBinding extends TitleIndicatorPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    private TitleIndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] values) {
        super(bindingComponent, root, 0, (TitleBar) values[1], (MagicIndicator) values[2], (ViewPager) values[3]);
        this.rootLayout = (LinearLayout) values[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public TitleIndicatorPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.view_indicator, 2);
        viewIdMap.put(R.id.viewpager, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set in the constructor too, so hasPendingBindings reports true until the first pass
            // runs.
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
        // Accepts every id without storing anything, so any setVariable call returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views; the pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }
}
