/*
 * Wires the fields of a TeamPKResultView to the views in its inflated layout, and connects its
 * close button. ButterKnife.bind on the view creates this class by name, passing the view as both
 * the target and the source to search. The constructor assigns each field and attaches a
 * debouncing click listener to the close image. unbind clears every field and that listener, and
 * may run only once.
 */
package com.dratavan.erban.avroom.widget;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class TeamPKResultView_ViewBinding implements Unbinder {
    private TeamPKResultView target;

    /**
     * Keeps the close view so unbind can remove its click listener even after the target's fields
     * are cleared.
     */
    private View closeView;

    public TeamPKResultView_ViewBinding(final TeamPKResultView target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time, naming the field, if the id is missing or the view
        // has the wrong type, rather than leaving a null to fail later.
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.vResultNobody = Utils.findRequiredViewAsType(source, R.id.v_result_nobody, "field 'vResultNobody'", LinearLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TeamPKContentView.class);
        target.vContent = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'vContent'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Found as a plain View first so the same reference serves both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener filters rapid repeat taps, so one tap produces at most one
        // onClose call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivRedResult = Utils.findRequiredViewAsType(source, R.id.iv_red_result, "field 'ivRedResult'", ImageView.class);
        target.ivBlueResult = Utils.findRequiredViewAsType(source, R.id.iv_blue_result, "field 'ivBlueResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamPKResultView target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopic = null;
        target.vResultNobody = null;
        target.contentView = null;
        target.vContent = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.ivRedResult = null;
        target.ivBlueResult = null;

        // Removing the listener drops the click handler's reference to the target view.
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
