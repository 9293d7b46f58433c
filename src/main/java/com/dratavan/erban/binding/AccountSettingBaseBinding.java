/*
 * Base binding for the account and settings layout. It keeps fifty public final references to the
 * layout's views, handed in once through a positional constructor, plus a protected click listener
 * field. The concrete subclass passes the views and implements setClickListener, which fills
 * clickListener. This class never reads or sets that field itself, so any wiring of clicks to the
 * rows and text buttons lives in the subclass. Code using the binding reaches views directly
 * through the fields, such as titleBar for the title and the back action.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.erban.base.TitleBar;

/**
 * Holds the account and settings views: thirteen clickable rows, nine clickable text buttons, a
 * clickable constraint row, and the labels, arrows and the web address field.
 */
public abstract class AccountSettingBaseBinding extends ViewDataBinding {
    public final ImageView accountRight;
    public final ImageView binderRight;
    /**
     * The text buttons are declared out of numeric order, with ninthTextButton first, and the
     * constructor parameters follow this same order.
     */
    public final TextView ninthTextButton;
    public final TextView cacheSize;
    public final ImageView clearCacheRight;
    /**
     * This is the only EditText here; every other field is a display or clickable view.
     */
    public final EditText etWeb;
    public final ImageView ivAlipayRight;
    public final ImageView ivLoginArrow;
    public final ImageView ivPayPwdArrow;
    public final ImageView ivRealNameRight;
    public final ImageView labRight;
    public final TextView labelAlipayBinder;
    public final TextView labelBankCardBinder;
    public final TextView labelRealNameBinder;
    /**
     * The row fields are declared in the same scrambled order as the constructor parameters, not
     * in numeric order. When adding or removing a row, keep both lists and the subclass's argument
     * order in step.
     */
    public final RelativeLayout firstRow;
    public final RelativeLayout thirdRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout twelfthRow;
    public final RelativeLayout tenthRow;
    public final RelativeLayout ninthRow;
    public final RelativeLayout eighthRow;
    public final RelativeLayout seventhRow;
    public final RelativeLayout thirteenthRow;
    public final RelativeLayout fourthRow;
    public final RelativeLayout fifthRow;
    public final RelativeLayout sixthRow;
    public final RelativeLayout eleventhRow;
    public final RelativeLayout rlyWeb;
    public final ImageView settingRight;
    public final ImageView settingRight1;
    /**
     * This is the TitleBar from the base package, which builds its children in code, so its title
     * and left action are set through its own methods.
     */
    public final TitleBar titleBar;
    public final TextView seventhTextButton;
    public final TextView tvAlipay;
    public final TextView firstTextButton;
    public final TextView sixthTextButton;
    public final TextView fifthTextButton;
    public final TextView tvModify;
    public final TextView fourthTextButton;
    public final TextView secondTextButton;
    public final TextView tvPatriarchModeIspoen;
    public final TextView tvPayModify;
    public final TextView tvPhone;
    public final TextView thirdTextButton;
    public final TextView tvRealName;
    public final TextView tvThird;
    public final TextView eighthTextButton;
    public final TextView tvWithdrawBankCard;
    public final TextView tvWx;
    public final TextView versions;
    /**
     * The only ConstraintLayout among the fields.
     */
    public final ConstraintLayout constraintRow;
    /**
     * Null until setClickListener runs in a subclass; because the field is protected, only
     * subclasses or the package can set it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Parameters are positional and many share a type, so a swapped pair of RelativeLayouts or
     * TextViews compiles silently and binds the wrong view to a field. Callers must pass the views
     * in exactly this order.
     */
    protected AccountSettingBaseBinding(Object obj, View view, int i,
            ImageView accountRight,
            ImageView binderRight,
            TextView ninthTextButton,
            TextView cacheSize,
            ImageView clearCacheRight,
            EditText etWeb,
            ImageView ivAlipayRight,
            ImageView ivLoginArrow,
            ImageView ivPayPwdArrow,
            ImageView ivRealNameRight,
            ImageView labRight,
            TextView labelAlipayBinder,
            TextView labelBankCardBinder,
            TextView labelRealNameBinder,
            RelativeLayout firstRow,
            RelativeLayout thirdRow,
            RelativeLayout secondRow,
            RelativeLayout twelfthRow,
            RelativeLayout tenthRow,
            RelativeLayout ninthRow,
            RelativeLayout eighthRow,
            RelativeLayout seventhRow,
            RelativeLayout thirteenthRow,
            RelativeLayout fourthRow,
            RelativeLayout fifthRow,
            RelativeLayout sixthRow,
            RelativeLayout eleventhRow,
            RelativeLayout rlyWeb,
            ImageView settingRight,
            ImageView settingRight1,
            TitleBar titleBar,
            TextView seventhTextButton,
            TextView tvAlipay,
            TextView firstTextButton,
            TextView sixthTextButton,
            TextView fifthTextButton,
            TextView tvModify,
            TextView fourthTextButton,
            TextView secondTextButton,
            TextView tvPatriarchModeIspoen,
            TextView tvPayModify,
            TextView tvPhone,
            TextView thirdTextButton,
            TextView tvRealName,
            TextView tvThird,
            TextView eighthTextButton,
            TextView tvWithdrawBankCard,
            TextView tvWx,
            TextView versions,
            ConstraintLayout constraintRow) {
        // obj, view and i go unchanged to ViewDataBinding, and the language requires this call
        // before the assignments below.
        super(obj, view, i);
        // Each parameter is stored in the field of the same name, and because the fields are final
        // these references cannot change after construction.
        this.accountRight = accountRight;
        this.binderRight = binderRight;
        this.ninthTextButton = ninthTextButton;
        this.cacheSize = cacheSize;
        this.clearCacheRight = clearCacheRight;
        this.etWeb = etWeb;
        this.ivAlipayRight = ivAlipayRight;
        this.ivLoginArrow = ivLoginArrow;
        this.ivPayPwdArrow = ivPayPwdArrow;
        this.ivRealNameRight = ivRealNameRight;
        this.labRight = labRight;
        this.labelAlipayBinder = labelAlipayBinder;
        this.labelBankCardBinder = labelBankCardBinder;
        this.labelRealNameBinder = labelRealNameBinder;
        this.firstRow = firstRow;
        this.thirdRow = thirdRow;
        this.secondRow = secondRow;
        this.twelfthRow = twelfthRow;
        this.tenthRow = tenthRow;
        this.ninthRow = ninthRow;
        this.eighthRow = eighthRow;
        this.seventhRow = seventhRow;
        this.thirteenthRow = thirteenthRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.eleventhRow = eleventhRow;
        this.rlyWeb = rlyWeb;
        this.settingRight = settingRight;
        this.settingRight1 = settingRight1;
        this.titleBar = titleBar;
        this.seventhTextButton = seventhTextButton;
        this.tvAlipay = tvAlipay;
        this.firstTextButton = firstTextButton;
        this.sixthTextButton = sixthTextButton;
        this.fifthTextButton = fifthTextButton;
        this.tvModify = tvModify;
        this.fourthTextButton = fourthTextButton;
        this.secondTextButton = secondTextButton;
        this.tvPatriarchModeIspoen = tvPatriarchModeIspoen;
        this.tvPayModify = tvPayModify;
        this.tvPhone = tvPhone;
        this.thirdTextButton = thirdTextButton;
        this.tvRealName = tvRealName;
        this.tvThird = tvThird;
        this.eighthTextButton = eighthTextButton;
        this.tvWithdrawBankCard = tvWithdrawBankCard;
        this.tvWx = tvWx;
        this.versions = versions;
        this.constraintRow = constraintRow;
    }

    /**
     * Implementations receive one listener for the clickable views, and the abstract method leaves
     * storing it and attaching it to the subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
