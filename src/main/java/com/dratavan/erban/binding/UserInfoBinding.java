/*
 * Binds a user-info layout of 56 views that carry no binding expressions. The static table maps 55
 * view ids to array slots 1 to 55, and mapBindings fills those slots from the view tree, with the
 * root in slot 0. The private constructor passes every slot to UserInfoBindingBase.
 * executeBindings only clears the dirty flags and, once the bottom ViewStub has inflated a layout
 * with its own binding, runs that nested binding as well.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.R;

public class UserInfoBinding extends UserInfoBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The value stored with each id is its slot in the bindings array; slots 1 to 55 are each
        // used once, and slot 0 is reserved for the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_user_main, 1);
        sViewsWithIds.put(R.id.abl_user_info, 2);
        sViewsWithIds.put(R.id.avatar_bg, 3);
        sViewsWithIds.put(R.id.roll_view, 4);
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.iv_cardview, 6);
        sViewsWithIds.put(R.id.rl_nick, 7);
        sViewsWithIds.put(R.id.tv_nick, 8);
        sViewsWithIds.put(R.id.iv_user_noble_level, 9);
        sViewsWithIds.put(R.id.iv_101, 10);
        sViewsWithIds.put(R.id.iv_tag, 11);
        sViewsWithIds.put(R.id.iv_user_level, 12);
        sViewsWithIds.put(R.id.iv_user_charm, 13);
        sViewsWithIds.put(R.id.ll_id, 14);
        sViewsWithIds.put(R.id.iv_user_official, 15);
        sViewsWithIds.put(R.id.iv_user_new, 16);
        sViewsWithIds.put(R.id.iv_good_number, 17);
        sViewsWithIds.put(R.id.tv_erban_id, 18);
        sViewsWithIds.put(R.id.ll_level, 19);
        sViewsWithIds.put(R.id.tv_age_gender, 20);
        sViewsWithIds.put(R.id.tv_constellation, 21);
        sViewsWithIds.put(R.id.iv_union_tag, 22);
        sViewsWithIds.put(R.id.rl_edit_and_find_her, 23);
        sViewsWithIds.put(R.id.to_edit, 24);
        sViewsWithIds.put(R.id.ll_to_find_her, 25);
        sViewsWithIds.put(R.id.civ_to_find_her, 26);
        sViewsWithIds.put(R.id.room_name, 27);
        sViewsWithIds.put(R.id.ll_fans_attention, 28);
        sViewsWithIds.put(R.id.layout_attention_count, 29);
        sViewsWithIds.put(R.id.tv_attention_count, 30);
        sViewsWithIds.put(R.id.tv_user_attention_text, 31);
        sViewsWithIds.put(R.id.view_line_fan, 32);
        sViewsWithIds.put(R.id.layout_fans_count, 33);
        sViewsWithIds.put(R.id.tv_fans_count, 34);
        sViewsWithIds.put(R.id.tv_user_fan_text, 35);
        sViewsWithIds.put(R.id.view_line_two, 36);
        sViewsWithIds.put(R.id.ll_where, 37);
        sViewsWithIds.put(R.id.view_line_three, 38);
        sViewsWithIds.put(R.id.ll_user_room, 39);
        sViewsWithIds.put(R.id.view_bottom, 40);
        sViewsWithIds.put(R.id.userhead_and_Wear, 41);
        sViewsWithIds.put(R.id.tv_address, 42);
        sViewsWithIds.put(R.id.tb_user_info, 43);
        sViewsWithIds.put(R.id.iv_user_back, 44);
        sViewsWithIds.put(R.id.tv_user_info_title, 45);
        sViewsWithIds.put(R.id.ll_union_type, 46);
        sViewsWithIds.put(R.id.iv_union_userhead, 47);
        sViewsWithIds.put(R.id.tv_union_name, 48);
        sViewsWithIds.put(R.id.iv_edit, 49);
        sViewsWithIds.put(R.id.iv_more_setting, 50);
        sViewsWithIds.put(R.id.useinfo_scroll_view, 51);
        sViewsWithIds.put(R.id.mi_user_info, 52);
        sViewsWithIds.put(R.id.vp_user_info, 53);
        // This slot holds a ViewStub, not a widget; the constructor wraps it in a ViewStubProxy
        // instead of casting it to a view type.
        sViewsWithIds.put(R.id.vs_bottom_layout, 54);
        sViewsWithIds.put(R.id.user_info_svga_car, 55);
    }

    public UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 56 is the array size: slot 0 for the root plus the 55 id slots above, so it must grow
        // together with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the base constructor's parameters, not slot order:
        // bindings[2] (abl_user_info) goes first as the AppBarLayout, and bindings[0], the root,
        // goes in as the MyRelativeLayout rootLayout. A slot passed at the wrong position throws
        // ClassCastException only when the types differ; when the types match, the views are
        // silently swapped.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[26]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[49]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[5]
            , (com.dratavan.erban.ui.widget.magicindicator.MagicIndicator) bindings[52]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.dratavan.erban.ui.widget.MyRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.support.v7.widget.Toolbar) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[45]
            , (android.support.v4.widget.NestedScrollView) bindings[51]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[55]
            , (com.dratavan.erban.ui.widget.UserAvatarWithHeadDressView) bindings[41]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[36]
            , (android.support.v4.view.ViewPager) bindings[53]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[54])
            );
        // Clears the root's tag, which mapBindings used while walking the tree, before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        // Registers this binding as the parent of the stub, so a binding created when the stub
        // inflates is tied to this one and can be reached through getBinding.
        this.vsBottomLayout.setContainingBinding(this);
        setRootTag(root);
        // The field initializer has already set every flag bit; this call narrows the flags to 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding defines, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; pending work in the stub's nested binding
            // is not reported here.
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
        // The clear uses the same lock as invalidateAll and hasPendingBindings, so it cannot
        // interleave with another thread setting the bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding returns null until the stub has inflated a layout with its own binding; after
        // that, the nested binding's pending work is executed in the same pass as this one.
        if (vsBottomLayout.getBinding() != null) {
            executeBindingsOn(vsBottomLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
