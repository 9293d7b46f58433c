/*
 * Declares the views of its layout that screen code uses, plus a bindable click listener that
 * FragmentPkTeamBindingImpl applies. It mirrors FragmentPkPersonBinding, except that a
 * MagicIndicator and a ViewPager take the RecyclerView's place. The time labels and the start
 * label again share one listener, so its handler must tell the views apart.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of fragment_pk_team that its screen uses, and its variables.
 */
public abstract class FragmentPkTeamBinding extends ViewDataBinding {

    public final android.widget.EditText etTitle;
    public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.TextView tvTimeThree;
    public final android.widget.TextView tvTimeFire;
    public final android.widget.TextView tvTimeTen;
    public final android.widget.TextView tvTimeTwenty;
    public final android.widget.TextView tvTimeInput;
    public final android.widget.TextView tvStartPk;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    protected FragmentPkTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etTitle
        , com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator
        , android.support.v4.view.ViewPager viewPager
        , android.widget.TextView tvTimeThree
        , android.widget.TextView tvTimeFire
        , android.widget.TextView tvTimeTen
        , android.widget.TextView tvTimeTwenty
        , android.widget.TextView tvTimeInput
        , android.widget.TextView tvStartPk) {
        // All nine views are stored as passed. Only the six text views later receive the listener,
        // while etTitle, magicIndicator and viewPager get none.
        super(_bindingComponent, _root, _localFieldCount);
        this.etTitle = etTitle;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.tvTimeThree = tvTimeThree;
        this.tvTimeFire = tvTimeFire;
        this.tvTimeTen = tvTimeTen;
        this.tvTimeTwenty = tvTimeTwenty;
        this.tvTimeInput = tvTimeInput;
        this.tvStartPk = tvStartPk;
    }

    public abstract void setClick(android.view.View.OnClickListener click);
}
