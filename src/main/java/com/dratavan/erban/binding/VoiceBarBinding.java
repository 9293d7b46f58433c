/*
 * Binds a voice-bar layout rooted at a RelativeLayout, with twelve id-mapped views and no binding
 * expressions. The public constructor maps the tree into thirteen slots. The private constructor
 * hands twelve of them to VoiceBarBindingBase and keeps the root itself. The flag methods only
 * track and clear the single invalidate-all bit.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.R;

public class VoiceBarBinding extends VoiceBarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one of slots 1 to 12; slot 0 is the root, which needs no entry.
        sViewsWithIds.put(R.id.tv_is_oneself, 1);
        sViewsWithIds.put(R.id.tv_nameplate_vo, 2);
        sViewsWithIds.put(R.id.tv_voice_name, 3);
        sViewsWithIds.put(R.id.iv_right_arrow, 4);
        sViewsWithIds.put(R.id.layout_voice_bar, 5);
        sViewsWithIds.put(R.id.iv_voice_bar_play, 6);
        sViewsWithIds.put(R.id.layout_voice_line, 7);
        sViewsWithIds.put(R.id.to_record, 8);
        sViewsWithIds.put(R.id.tv_voice_duration, 9);
        sViewsWithIds.put(R.id.voice_delete, 10);
        sViewsWithIds.put(R.id.tv_info_des, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
    }
    private final android.widget.RelativeLayout rootLayout;

    public VoiceBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 equals the root slot plus the twelve ids above, and mapBindings sizes the array from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VoiceBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are not in slot order: the first receives bindings[4]
        // (iv_right_arrow) and the last receives bindings[10] (voice_delete), so any reordering
        // here must match VoiceBarBindingBase.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dratavan.erban.audio.widget.VoiceLine) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            );
        // The root is held here rather than in the base, and its tag is cleared before setRootTag
        // marks the root with this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // With no expressions to evaluate, a pass consists only of clearing the flags, after which
        // hasPendingBindings reports false.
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
