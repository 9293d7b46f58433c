/*
 * Binds the treasure box layout and routes one click listener to seven of its views. The root, an
 * ImageButton, ivOpen and five TextViews sit in tagged slots 0 to 7; seven more views are found by
 * id in slots 8 to 14 and exposed as public fields. The listener arrives through setClick or
 * setVariable(BR.click), which sets a dirty bit; executeBindings then copies and clears the bits
 * and attaches the listener to all seven tagged children.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;

public class ActivityTreasureBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views start at slot 8 because slots 0 to 7 hold the tagged views.
        sViewsWithIds.put(R.id.tv_key_num, 8);
        sViewsWithIds.put(R.id.tv_gold_num, 9);
        sViewsWithIds.put(R.id.iv_box, 10);
        sViewsWithIds.put(R.id.prize_view, 11);
        sViewsWithIds.put(R.id.rg_open_mode, 12);
        sViewsWithIds.put(R.id.rb_auto, 13);
        sViewsWithIds.put(R.id.check_box, 14);
    }
    public final android.widget.TextView tvKeyNum;
    public final android.widget.TextView tvGoldNum;
    public final android.widget.ImageView ivBox;
    public final com.dratavan.erban.treasure_box.widget.PrizeView prizeView;
    public final android.widget.RadioGroup rgOpenMode;
    public final android.widget.RadioButton rbAuto;
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView ivOpen;
    /**
     * Last listener given to setClick; executeBindings reads it outside the lock, so a later
     * change is applied by the pass its own dirty bit triggers.
     */
    private android.view.View.OnClickListener mClick;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageButton mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;

    public ActivityTreasureBoxBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indices 0 to 14, the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTreasureBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvKeyNum = (android.widget.TextView) bindings[8];
        this.tvGoldNum = (android.widget.TextView) bindings[9];
        this.ivBox = (android.widget.ImageView) bindings[10];
        this.prizeView = (com.dratavan.erban.treasure_box.widget.PrizeView) bindings[11];
        this.rgOpenMode = (android.widget.RadioGroup) bindings[12];
        this.rbAuto = (android.widget.RadioButton) bindings[13];
        this.checkBox = (android.widget.CheckBox) bindings[14];
        // ivOpen is both a public field and a click target, so it comes from tagged slot 2 and its
        // tag is cleared below.
        this.ivOpen = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.ivOpen.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and is kept apart from bit 0x1, which marks a
                // new listener; executeBindings tests both.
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
        // Only the click variable is recognised; any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            // Set under the lock so the bit is not lost to a concurrent copy-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that click changed, then asks for a rebind to apply it.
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
        synchronized(this) {
            // Copy and clear in one locked step: bits set after this point stay in mDirtyFlags and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: after construction and setClick(l) the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is non-zero, so all seven views get l; a null listener goes through the same way and
        // clears theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(click);
            this.ivOpen.setOnClickListener(click);
            this.mboundView3.setOnClickListener(click);
            this.mboundView4.setOnClickListener(click);
            this.mboundView5.setOnClickListener(click);
            this.mboundView6.setOnClickListener(click);
            this.mboundView7.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
