/*
 * Holds the single RecyclerView that FragmentPkTeamMicBindingImpl finds in its layout, so screen
 * code can reach it by field. It declares no variables.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The views of fragment_pk_team_mic that its screen uses.
 */
public abstract class FragmentPkTeamMicBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerView;

    protected FragmentPkTeamMicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
