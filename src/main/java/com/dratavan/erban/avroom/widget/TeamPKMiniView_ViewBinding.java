/*
 * Connects a TeamPKMiniView's seven fields to views found by id in the source and clears them in
 * unbind. The constructor throws when an id is missing or a typed view has the wrong class. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.dratavan.erban.avroom.widget;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public class TeamPKMiniView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; nothing else reads it.
     */
    private TeamPKMiniView target;

    public TeamPKMiniView_ViewBinding(TeamPKMiniView target, View source) {
        this.target = target;

        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        // redProgress and blueProgress are bound as plain Views without a class check, unlike the
        // other fields.
        target.redProgress = Utils.findRequiredView(source, R.id.red_progress, "field 'redProgress'");
        target.svgaFlame = Utils.findRequiredViewAsType(source, R.id.svga_flame, "field 'svgaFlame'", SVGAImageView.class);
        target.blueProgress = Utils.findRequiredView(source, R.id.blue_progress, "field 'blueProgress'");
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
        target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
        target.progressLine = Utils.findRequiredViewAsType(source, R.id.progress_line, "field 'progressLine'", Guideline.class);
    }

    @Override
    public void unbind() {
        TeamPKMiniView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountdown = null;
        target.redProgress = null;
        target.svgaFlame = null;
        target.blueProgress = null;
        target.tvRed = null;
        target.tvBlue = null;
        target.progressLine = null;
    }
}
