/*
 * Binds the account settings screen's layout and spreads one shared click listener over its rows
 * and text buttons. The public constructor has mapBindings collect 51 views into an array, and the
 * private constructor hands them to the base class and clears their tags. Setting the listener,
 * through setClickListener or setVariable, sets a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the bits under the lock and attaches the listener to every clickable view.
 * Reads and writes of dirtyFlags are synchronized on the binding, so a listener set from another
 * thread is not lost.
 */
package com.dratavan.erban.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.erban.BR;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public class AccountSettingBinding extends AccountSettingBaseBinding {
    /**
     * No included layouts, so mapBindings fills slots only from view ids and binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view resource id to its slot in the values array; the static block fills it once,
     * before any instance can use it.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 2 before
     * any binding runs.
     */
    private long dirtyFlags = -1;

    private AccountSettingBinding(DataBindingComponent bindingComponent, View root, Object[] values) {
        // The casts and indices are positional: each slot must hold the type the base constructor
        // expects in that position, or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) values[27], (ImageView) values[28], (TextView) values[23], (TextView) values[44], (ImageView) values[45], (EditText) values[50], (ImageView) values[31], (ImageView) values[35], (ImageView) values[37], (ImageView) values[41], (ImageView) values[48], (TextView) values[30], (TextView) values[33], (TextView) values[40], (RelativeLayout) values[1], (RelativeLayout) values[3], (RelativeLayout) values[2], (RelativeLayout) values[20], (RelativeLayout) values[17], (RelativeLayout) values[15], (RelativeLayout) values[13], (RelativeLayout) values[12], (RelativeLayout) values[21], (RelativeLayout) values[6], (RelativeLayout) values[7], (RelativeLayout) values[9], (RelativeLayout) values[19], (RelativeLayout) values[49], (ImageView) values[46], (ImageView) values[43], (TitleBar) values[24], (TextView) values[18], (TextView) values[32], (TextView) values[5], (TextView) values[16], (TextView) values[14], (TextView) values[36], (TextView) values[11], (TextView) values[8], (TextView) values[39], (TextView) values[38], (TextView) values[29], (TextView) values[10], (TextView) values[42], (TextView) values[25], (TextView) values[22], (TextView) values[34], (TextView) values[26], (TextView) values[47], (ConstraintLayout) values[4]);
        // Indices 0 to 23 have no entry in viewIdMap, so mapBindings found these views by the tags
        // the binding library puts on them; each of those tags is set back to null here.
        this.ninthTextButton.setTag((Object) null);
        this.rootLayout = (LinearLayout) values[0];
        this.rootLayout.setTag((Object) null);
        this.firstRow.setTag((Object) null);
        this.thirdRow.setTag((Object) null);
        this.secondRow.setTag((Object) null);
        this.twelfthRow.setTag((Object) null);
        this.tenthRow.setTag((Object) null);
        this.ninthRow.setTag((Object) null);
        this.eighthRow.setTag((Object) null);
        this.seventhRow.setTag((Object) null);
        this.thirteenthRow.setTag((Object) null);
        this.fourthRow.setTag((Object) null);
        this.fifthRow.setTag((Object) null);
        this.sixthRow.setTag((Object) null);
        this.eleventhRow.setTag((Object) null);
        this.seventhTextButton.setTag((Object) null);
        this.firstTextButton.setTag((Object) null);
        this.sixthTextButton.setTag((Object) null);
        this.fifthTextButton.setTag((Object) null);
        this.fourthTextButton.setTag((Object) null);
        this.secondTextButton.setTag((Object) null);
        this.thirdTextButton.setTag((Object) null);
        this.eighthTextButton.setTag((Object) null);
        this.constraintRow.setTag((Object) null);
        // Links the root view to this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Queues the first binding pass even though no listener has been set yet.
        invalidateAll();
    }

    public AccountSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 51 is the size of the values array, one slot more than the highest index (50) used in
        // viewIdMap or the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, includes, viewIdMap));
    }

    static {
        viewIdMap.put(R.id.title_bar, 24);
        viewIdMap.put(R.id.tv_third, 25);
        viewIdMap.put(R.id.tv_wx, 26);
        viewIdMap.put(R.id.account_right, 27);
        viewIdMap.put(R.id.binder_right, 28);
        viewIdMap.put(R.id.tv_phone, 29);
        viewIdMap.put(R.id.label_alipay_binder, 30);
        viewIdMap.put(R.id.iv_alipay_right, 31);
        viewIdMap.put(R.id.tv_alipay, 32);
        viewIdMap.put(R.id.label_bank_card_binder, 33);
        viewIdMap.put(R.id.tv_withdraw_bank_card, 34);
        viewIdMap.put(R.id.iv_login_arrow, 35);
        viewIdMap.put(R.id.tv_modify, 36);
        viewIdMap.put(R.id.iv_pay_pwd_arrow, 37);
        viewIdMap.put(R.id.tv_pay_modify, 38);
        viewIdMap.put(R.id.tv_patriarch_mode_ispoen, 39);
        viewIdMap.put(R.id.label_real_name_binder, 40);
        viewIdMap.put(R.id.iv_real_name_right, 41);
        viewIdMap.put(R.id.tv_real_name, 42);
        viewIdMap.put(R.id.setting_right1, 43);
        viewIdMap.put(R.id.cache_size, 44);
        viewIdMap.put(R.id.clear_cache_right, 45);
        viewIdMap.put(R.id.setting_right, 46);
        viewIdMap.put(R.id.versions, 47);
        viewIdMap.put(R.id.lab_right, 48);
        viewIdMap.put(R.id.rly_web, 49);
        viewIdMap.put(R.id.et_web, 50);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough to rebind everything, so overwriting a pending bit 0 loses
            // nothing.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the click variable is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (BR.click != variableId) {
            return false;
        }
        // A value that is not a View.OnClickListener, other than null, throws ClassCastException
        // here.
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the flag so the next executeBindings reads the new listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Passing 0 as the observable field count means nothing else drives updates, so this
        // notify and the rebind request are what push the change out.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a listener set during
            // the pass sets a fresh bit and triggers a further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every view gets the same listener even if the field changes mid-pass.
        View.OnClickListener click = this.clickListener;
        // Bit 0 marks a new click listener, bit 1 a full rebind.
        if ((dirtyFlags & 3) != 0) {
            // Example: after construction (2) then setClickListener (2 | 1 = 3), 3 & 3 is nonzero
            // and all 23 views get the listener; a null listener is attached the same way.
            this.ninthTextButton.setOnClickListener(click);
            this.firstRow.setOnClickListener(click);
            this.thirdRow.setOnClickListener(click);
            this.secondRow.setOnClickListener(click);
            this.twelfthRow.setOnClickListener(click);
            this.tenthRow.setOnClickListener(click);
            this.ninthRow.setOnClickListener(click);
            this.eighthRow.setOnClickListener(click);
            this.seventhRow.setOnClickListener(click);
            this.thirteenthRow.setOnClickListener(click);
            this.fourthRow.setOnClickListener(click);
            this.fifthRow.setOnClickListener(click);
            this.sixthRow.setOnClickListener(click);
            this.eleventhRow.setOnClickListener(click);
            this.seventhTextButton.setOnClickListener(click);
            this.firstTextButton.setOnClickListener(click);
            this.sixthTextButton.setOnClickListener(click);
            this.fifthTextButton.setOnClickListener(click);
            this.fourthTextButton.setOnClickListener(click);
            this.secondTextButton.setOnClickListener(click);
            this.thirdTextButton.setOnClickListener(click);
            this.eighthTextButton.setOnClickListener(click);
            this.constraintRow.setOnClickListener(click);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever asks for a rebind.
        return false;
    }
}
