/*
 * Binds the result view's fields to views looked up by id in a source view, and sends clicks on
 * the close button to the target's no-argument onClick; unbind undoes both. Each lookup is
 * required, so the source must already hold the inflated layout with every one of these ids, or
 * construction fails.
 */
package com.dratavan.erban.avroom.widget;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PersonPKResultView_ViewBinding implements Unbinder {
    private PersonPKResultView target;

    /**
     * Held apart from target.ivClose so that unbind can still detach the click listener after it
     * has set the target's fields to null.
     */
    private View ivCloseView;

    public PersonPKResultView_ViewBinding(final PersonPKResultView target, View source) {
        this.target = target;

        View view;
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.vResultNobody = Utils.findRequiredViewAsType(source, R.id.v_result_nobody, "field 'vResultNobody'", LinearLayout.class);
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.vResultNormal = Utils.findRequiredViewAsType(source, R.id.v_result_normal, "field 'vResultNormal'", FrameLayout.class);
        target.vContent = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'vContent'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close button is looked up once as a plain View and then cast, so the field and the
        // listener both use the same instance.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // dispatched, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PersonPKResultView target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopic = null;
        target.vResultNobody = null;
        target.rvUser = null;
        target.ivMask = null;
        target.vResultNormal = null;
        target.vContent = null;
        target.tvTitle = null;
        target.ivClose = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
