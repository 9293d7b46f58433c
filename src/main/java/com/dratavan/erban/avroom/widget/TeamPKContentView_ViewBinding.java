/*
 * Connects the fields of a TeamPKContentView to views found by id inside a given source view, and
 * clears them again later. The constructor assigns all thirteen fields at once, so the source must
 * already contain every id. unbind must come after construction and may run only once. After it,
 * the target holds no view references from this binding.
 */
package com.dratavan.erban.avroom.widget;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

/**
 * Holds the target only between construction and unbind; a null value marks the binding as
 * cleared.
 */
public class TeamPKContentView_ViewBinding implements Unbinder {
    private TeamPKContentView target;

    public TeamPKContentView_ViewBinding(TeamPKContentView target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is missing,
        // and the AsType variants also throw when the view has a different class. A layout
        // mismatch therefore fails here rather than later through a null field.
        target.redProgress = Utils.findRequiredView(source, R.id.red_progress, "field 'redProgress'");
        target.progressLine = Utils.findRequiredViewAsType(source, R.id.progress_line, "field 'progressLine'", Guideline.class);
        target.blueProgress = Utils.findRequiredView(source, R.id.blue_progress, "field 'blueProgress'");
        target.svgaFlame = Utils.findRequiredViewAsType(source, R.id.svga_flame, "field 'svgaFlame'", SVGAImageView.class);
        target.vProgress = Utils.findRequiredViewAsType(source, R.id.v_progress, "field 'vProgress'", ConstraintLayout.class);
        target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_red_value, "field 'tvRedValue'", TextView.class);
        target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_blue_value, "field 'tvBlueValue'", TextView.class);
        target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", ImageView.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
        target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
        target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
        target.vRedFans = Utils.findRequiredViewAsType(source, R.id.v_red_fans, "field 'vRedFans'", LinearLayout.class);
        target.vBlueFans = Utils.findRequiredViewAsType(source, R.id.v_blue_fans, "field 'vBlueFans'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamPKContentView target = this.target;
        // A second unbind call ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redProgress = null;
        target.progressLine = null;
        target.blueProgress = null;
        target.svgaFlame = null;
        target.vProgress = null;
        target.tvRedValue = null;
        target.tvBlueValue = null;
        target.ivPk = null;
        target.tvRed = null;
        target.tvVs = null;
        target.tvBlue = null;
        target.vRedFans = null;
        target.vBlueFans = null;
    }
}
