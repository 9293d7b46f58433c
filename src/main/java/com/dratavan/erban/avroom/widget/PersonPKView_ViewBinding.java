/*
 * Binds PersonPKView's fields by id and sends clicks on the cancel and retract buttons to the
 * view's onClick(View), which tells them apart by id; unbind nulls the fields and detaches both
 * listeners. Every lookup is required, so a missing id makes construction fail.
 */
package com.dratavan.erban.avroom.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PersonPKView_ViewBinding implements Unbinder {
    private PersonPKView target;

    /**
     * Held apart from the target's fields so that unbind can still remove the listeners after it
     * has set those fields to null.
     */
    private View ivCancelPkView;
    private View ivRetractView;

    public PersonPKView_ViewBinding(final PersonPKView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancel_pk, "field 'ivCancelPk' and method 'onClick'");
        target.ivCancelPk = Utils.castView(view, R.id.iv_cancel_pk, "field 'ivCancelPk'", ImageView.class);
        ivCancelPkView = view;
        // Both buttons call the same target method and pass the clicked view, so the id switch in
        // PersonPKView.onClick picks the action. The debouncing listener ignores a click that
        // arrives before the previous one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_retract, "field 'ivRetract' and method 'onClick'");
        target.ivRetract = Utils.castView(view, R.id.iv_retract, "field 'ivRetract'", ImageView.class);
        ivRetractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonPKView target = this.target;
        // A second call to unbind throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancelPk = null;
        target.ivRetract = null;
        target.tvTopic = null;
        target.rvUser = null;
        target.ivMask = null;
        target.tvCountdown = null;

        ivCancelPkView.setOnClickListener(null);
        ivCancelPkView = null;
        ivRetractView.setOnClickListener(null);
        ivRetractView = null;
    }
}
