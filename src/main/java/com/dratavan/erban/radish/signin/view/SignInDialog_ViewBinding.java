package com.dratavan.erban.radish.signin.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

/**
 * Connects a SignInDialog to its views. The constructor looks up each view in source and stores it
 * in the dialog's field, and it gives the sign-in and task-center views debounced click listeners
 * that both call the dialog's onViewClicked. unbind undoes all of this once, clearing every field
 * and listener, so the dialog no longer holds the views afterwards.
 */
public class SignInDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SignInDialog target;

  /**
   * The two clickable views are kept here, apart from the dialog's fields, so unbind can still
   * remove their listeners after nulling those fields.
   */
  private View viewSignInOp;

  private View viewTaskCenter;

  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or has another type. The quoted
    // text names the field in that error.
    target.tvTipsReward = Utils.findRequiredViewAsType(source, R.id.tip_reward, "field 'tvTipsReward'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view also gets the listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_op, "field 'tvSignInOp' and method 'onViewClicked'");
    target.tvSignInOp = Utils.castView(view, R.id.tv_sign_in_op, "field 'tvSignInOp'", TextView.class);
    viewSignInOp = view;
    // The clicked view is passed on, which lets one onViewClicked serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryImg = Utils.findRequiredViewAsType(source, R.id.ry_img, "field 'ryImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_center, "field 'tvTaskCenter' and method 'onViewClicked'");
    target.tvTaskCenter = Utils.castView(view, R.id.tv_task_center, "field 'tvTaskCenter'", TextView.class);
    viewTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSelectFive = Utils.findRequiredViewAsType(source, R.id.iv_select_five, "field 'imgSelectFive'", ImageView.class);
    target.tvDayFive = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'tvDayFive'", TextView.class);
    target.rlItemFive = Utils.findRequiredViewAsType(source, R.id.select_five, "field 'rlItemFive'", RelativeLayout.class);
    target.tvTipsFive = Utils.findRequiredViewAsType(source, R.id.tv_tips_five, "field 'tvTipsFive'", TextView.class);
    target.rlItemSix = Utils.findRequiredViewAsType(source, R.id.select_six, "field 'rlItemSix'", RelativeLayout.class);
    target.imgSelectSix = Utils.findRequiredViewAsType(source, R.id.iv_select_six, "field 'imgSelectSix'", ImageView.class);
    target.tvDaySix = Utils.findRequiredViewAsType(source, R.id.tv_day_six, "field 'tvDaySix'", TextView.class);
    target.tvTipsSix = Utils.findRequiredViewAsType(source, R.id.tv_tips_six, "field 'tvTipsSix'", TextView.class);
    target.rlItemSeven = Utils.findRequiredViewAsType(source, R.id.select_seven, "field 'rlItemSeven'", RelativeLayout.class);
    target.imgSelectSeven = Utils.findRequiredViewAsType(source, R.id.iv_select_seven, "field 'imgSelectSeven'", ImageView.class);
    target.tvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'tvDaySeven'", TextView.class);
    target.tvTipsSeven = Utils.findRequiredViewAsType(source, R.id.tv_tips_seven, "field 'tvTipsSeven'", TextView.class);
    target.llSignItem = Utils.findRequiredViewAsType(source, R.id.ll_sign_item, "field 'llSignItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    // A second call throws here. target is cleared before the fields, so the binding drops its own
    // reference too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsReward = null;
    target.tvSignInOp = null;
    target.ryImg = null;
    target.tvTaskCenter = null;
    target.imgSelectFive = null;
    target.tvDayFive = null;
    target.rlItemFive = null;
    target.tvTipsFive = null;
    target.rlItemSix = null;
    target.imgSelectSix = null;
    target.tvDaySix = null;
    target.tvTipsSix = null;
    target.rlItemSeven = null;
    target.imgSelectSeven = null;
    target.tvDaySeven = null;
    target.tvTipsSeven = null;
    target.llSignItem = null;

    // Removing the listeners drops their reference to the dialog from views that may outlive it.
    viewSignInOp.setOnClickListener(null);
    viewSignInOp = null;
    viewTaskCenter.setOnClickListener(null);
    viewTaskCenter = null;
  }
}
