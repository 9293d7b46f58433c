/*
 * Binds PersonPKUserView's fourteen view fields to views looked up by id in a source view, and
 * unbind sets them back to null. Every lookup is required, so the layout in the source must
 * contain every id, or construction fails. No click listeners are set here, because the view sets
 * its own in bindData.
 */
package com.dratavan.erban.avroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public class PersonPKUserView_ViewBinding implements Unbinder {
    private PersonPKUserView target;

    public PersonPKUserView_ViewBinding(PersonPKUserView target, View source) {
        this.target = target;

        // The two backgrounds and the progress fill are bound as plain View with no type check;
        // the other fields are cast to their declared types.
        target.vBg1 = Utils.findRequiredView(source, R.id.v_bg1, "field 'vBg1'");
        target.vBg2 = Utils.findRequiredView(source, R.id.v_bg2, "field 'vBg2'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        // bindData casts this view's layout params to LinearLayout.LayoutParams, so in the layout
        // this view must be a direct child of a LinearLayout.
        target.vProgressValue = Utils.findRequiredView(source, R.id.v_progress_value, "field 'vProgressValue'");
        target.vProgress = Utils.findRequiredViewAsType(source, R.id.v_progress, "field 'vProgress'", LinearLayout.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.vFans = Utils.findRequiredViewAsType(source, R.id.v_fans, "field 'vFans'", LinearLayout.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", RoundedImageView.class);
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
        target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.tvStand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tvStand'", TextView.class);
        target.ivWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'ivWin'", ImageView.class);
    }

    @Override
    public void unbind() {
        PersonPKUserView target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBg1 = null;
        target.vBg2 = null;
        target.tvName = null;
        target.tvValue = null;
        target.vProgressValue = null;
        target.vProgress = null;
        target.tvFans = null;
        target.vFans = null;
        target.ivFace = null;
        target.ivFrame = null;
        target.ivCrown = null;
        target.ivRank = null;
        target.tvStand = null;
        target.ivWin = null;
    }
}
