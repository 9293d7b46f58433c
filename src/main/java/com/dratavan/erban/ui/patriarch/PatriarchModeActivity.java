/*
 * Shows whether teen mode (青少年模式) is on and offers two actions: one opens the rule page in a web
 * view, the other opens PatriarchPwdActivity to switch the mode. init only wires listeners and
 * text styling. onResume rebuilds the button text, top icon, status text and bullet drawables from
 * the cached login user each time the screen is shown. Because of this, a change made on the
 * password page appears as soon as the user returns.
 */
package com.dratavan.erban.ui.patriarch;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.PatriarchModeBinding;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

@LayoutRes(value = R.layout.activity_patriarch_mode)
public class PatriarchModeActivity extends BaseBindingActivity<PatriarchModeBinding> {

    @Override
    protected void init() {
        StatusBarLightModes(true);
        initTitleBar("青少年模式");

        mBinding.tvAdultRule.setOnClickListener(this::openAdultRule);
        mBinding.tvSwitchMode.setOnClickListener(this::openPwdPage);
        // setFlags replaces every paint flag with the underline flag alone. That is why
        // anti-aliasing has to be switched back on in the next line.
        mBinding.tvAdultRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mBinding.tvAdultRule.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void openAdultRule(View view){
        // The rule page address is IM_SERVER_URL with a fixed path appended.
        CommonWebViewActivity.start(this, UriProvider.IM_SERVER_URL + "/modules/rule/adult.html");
    }


    private void openPwdPage(View view){
        start(PatriarchPwdActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // A missing cached user is shown the same as mode off.
        if (cacheLoginUserInfo!=null&&cacheLoginUserInfo.isParentMode()){
            mBinding.tvSwitchMode.setText("关闭青少年模式");
            mBinding.ivModeState.setImageResource(R.drawable.icon_pm_top_state_open);
            mBinding.tvModeState.setText("星果青少年模式-已开启");
        }else {
            mBinding.tvSwitchMode.setText("开启青少年模式");
            mBinding.ivModeState.setImageResource(R.drawable.icon_pm_top_state_close);
            mBinding.tvModeState.setText("星果青少年模式-未开启");
        }

        // With no cached user, updateDrawables is skipped and the bullets keep whatever the layout
        // defined.
        if (cacheLoginUserInfo!=null){
            updateDrawables(cacheLoginUserInfo.isParentMode());
        }
    }

    private void updateDrawables(boolean isOpen){
        // One Drawable instance is shared by all four tips. setCompoundDrawables draws using the
        // drawable's own bounds, so they are set to its minimum size first; with empty bounds
        // nothing would appear.
        Drawable drawable = getResources().getDrawable(isOpen ? R.drawable.shape_pm_mode_point_open : R.drawable.shape_pm_mode_point);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mBinding.tvTip1.setCompoundDrawables(drawable,null,null,null);
        mBinding.tvTip2.setCompoundDrawables(drawable,null,null,null);
        mBinding.tvTip3.setCompoundDrawables(drawable,null,null,null);
        mBinding.tvTip4.setCompoundDrawables(drawable,null,null,null);
    }
}
