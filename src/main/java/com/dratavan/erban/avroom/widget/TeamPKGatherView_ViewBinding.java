/*
 * Connects a TeamPKGatherView's six view fields to views found by id in the source, and routes
 * taps on the mini panel to the target's onClick. unbind clears the fields and the click listener,
 * may run only once, and leaves the target holding no views from this binding.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.DragLayout;

public class TeamPKGatherView_ViewBinding implements Unbinder {
    private TeamPKGatherView target;

    /**
     * Kept so that unbind can detach the listener, which holds a reference to the target.
     */
    private View miniPKClickView;

    public TeamPKGatherView_ViewBinding(TeamPKGatherView target, View source) {
        this.target = target;

        target.vTeamPk = Utils.findRequiredViewAsType(source, R.id.v_team_pk, "field 'vTeamPk'", TeamPKView.class);
        target.vDragTeamPk = Utils.findRequiredViewAsType(source, R.id.v_drag_team_pk, "field 'vDragTeamPk'", DragLayout.class);
        // The mini panel is looked up once as a plain View, then cast to TeamPKMiniView for the
        // field and reused for the click listener.
        View view = Utils.findRequiredView(source, R.id.v_mini_team_pk, "field 'vMiniTeamPk' and method 'onClick'");
        target.vMiniTeamPk = Utils.castView(view, R.id.v_mini_team_pk, "field 'vMiniTeamPk'", TeamPKMiniView.class);
        miniPKClickView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // quick double tap yields one onClick.
        miniPKClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick();
            }
        });
        target.vDragMiniTeamPk = Utils.findRequiredViewAsType(source, R.id.v_drag_mini_team_pk, "field 'vDragMiniTeamPk'", DragLayout.class);
        target.vTeamPkResult = Utils.findRequiredViewAsType(source, R.id.v_team_pk_result, "field 'vTeamPkResult'", TeamPKResultView.class);
        target.vSvga = Utils.findRequiredViewAsType(source, R.id.v_svga, "field 'vSvga'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        TeamPKGatherView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTeamPk = null;
        target.vDragTeamPk = null;
        target.vMiniTeamPk = null;
        target.vDragMiniTeamPk = null;
        target.vTeamPkResult = null;
        target.vSvga = null;

        miniPKClickView.setOnClickListener(null);
        miniPKClickView = null;
    }
}
