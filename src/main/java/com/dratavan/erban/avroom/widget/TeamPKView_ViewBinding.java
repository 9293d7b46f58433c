/*
 * Binds the fields of a TeamPKView to views in its layout, and routes its two button taps to the
 * view's onClick. ButterKnife.bind creates this class by name, with the view as both target and
 * source. Each button gets its own debouncing listener, and both pass the tapped view so onClick
 * can tell them apart by id. unbind clears the fields and both listeners, and may run only once.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class TeamPKView_ViewBinding implements Unbinder {
    private TeamPKView target;

    /**
     * These button references are kept apart from the target's fields so unbind can still remove
     * the listeners.
     */
    private View cancelPkView;
    private View retractView;

    public TeamPKView_ViewBinding(final TeamPKView target, View source) {
        this.target = target;

        View view;
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        // A missing id or a wrong view type fails here at bind time, naming the field.
        view = Utils.findRequiredView(source, R.id.iv_cancel_pk, "field 'ivCancelPk' and method 'onClick'");
        target.ivCancelPk = Utils.castView(view, R.id.iv_cancel_pk, "field 'ivCancelPk'", ImageView.class);
        cancelPkView = view;
        // Passing p0 lets the target's switch on the view id choose cancel or collapse.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_retract, "field 'ivRetract' and method 'onClick'");
        target.ivRetract = Utils.castView(view, R.id.iv_retract, "field 'ivRetract'", ImageView.class);
        retractView = view;
        // The second listener has the same shape; a repeat tap is filtered for each button
        // separately.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TeamPKContentView.class);
    }

    @Override
    public void unbind() {
        TeamPKView target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopic = null;
        target.ivCancelPk = null;
        target.ivRetract = null;
        target.tvCountdown = null;
        target.contentView = null;

        // Clearing both listeners drops the handlers' references to the target view.
        cancelPkView.setOnClickListener(null);
        cancelPkView = null;
        retractView.setOnClickListener(null);
        retractView = null;

    }
}
