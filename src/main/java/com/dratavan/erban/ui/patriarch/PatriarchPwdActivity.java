/*
 * A single password screen handles both enabling and disabling teen mode. init reads the cached
 * login user, closing the screen if there is none, and picks verify mode when the mode is already
 * on or set mode when it is off. In set mode the first entry is kept in firstPassword and the
 * field is cleared for a confirming entry. A verify entry, or a matching second entry, goes to
 * submitPassword. On success, onOpenModeResult flips the cached flag and closes the screen.
 */
package com.dratavan.erban.ui.patriarch;

import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.PatriarchPwdBinding;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.utils.SeparatedEditText;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

@LayoutRes(value = R.layout.activity_patriarch_pwd)
public class PatriarchPwdActivity extends BaseBindingActivity<PatriarchPwdBinding> {

    /**
     * True when the user already has teen mode on, so any entry is submitted straight away as a
     * check.
     */
    private boolean verifyMode = false;
    /**
     * In set mode, holds the first entry; it stays null until the first text-change callback.
     */
    private String firstPassword;
    @Override
    protected void init() {
        StatusBarLightModes(true);
        initTitleBar("青少年模式");

        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo==null){
            toast("用户信息为空，请重新登录");
            finish();
            return;
        }
        mBinding.tvNotice.setVisibility(View.GONE);
        if (cacheLoginUserInfo.isParentMode()){//当前已经处于青少年模式，改变验证
            mBinding.tvNotice.setVisibility(View.GONE);
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText("输入密码");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText("关闭青少年模式需先验证密码");
            mBinding.tvExtra.setVisibility(View.GONE);
            verifyMode = true;
        }else {//首次设置
            mBinding.tvNotice.setVisibility(View.GONE);
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText("设置密码");
            mBinding.tvDesc.setVisibility(View.VISIBLE);
            mBinding.tvDesc.setText("开启青少年模式需先设置密码");
            mBinding.tvExtra.setVisibility(View.GONE);
            verifyMode = false;
        }
        mBinding.etPassword.setShowCursor(true);
        mBinding.etPassword.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence text) {

            }

            @Override
            public void onTextChanged(CharSequence text) {

                if (!verifyMode){//设置密码
                    if (TextUtils.isEmpty(firstPassword)){
                        firstPassword = mBinding.etPassword.getText().toString();
                        mBinding.etPassword.clearText();
                        mBinding.tvTitle.setText("再次输入密码");
                        mBinding.tvDesc.setText("我们将不提供找回密码服务 请您牢记已设置的密码");
                        return;
                    }else {
                        if (firstPassword!=null&&!firstPassword.equals(mBinding.etPassword.getText().toString())){
                            toast("两次密码不一致");
                            return;
                        }
                    }
                }
                //提交密码
                submitPassword();
            }
        });
    }



    private void submitPassword(){
        // The typed text goes through DESAndBase64 before it is sent. The flag is 0 when the
        // cached user is in teen mode (closing) and 1 otherwise (opening). bindUntilEvent(DESTROY)
        // ends the subscription when the activity is destroyed, and a failure only toasts the
        // error message.
        UserModel.get().openOrClosePatriarchMode(DESAndBase64(mBinding.etPassword.getText().toString()),UserModel.get().getCacheLoginUserInfo().isParentMode() ? 0 : 1)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result->onOpenModeResult(result), e -> toast(e.getMessage()));
    }


    private void onOpenModeResult(String result)throws  Exception{
        // The toast is chosen from the state before the flip, so a user who had the mode on sees
        // "已关闭".
        toast(UserModel.get().getCacheLoginUserInfo().isParentMode() ? "青少年模式已关闭" : "青少年模式已开启");
        // The cached user is updated locally instead of being reloaded, and is marked as having a
        // parent password.
        UserModel.get().getCacheLoginUserInfo().setParentMode(!UserModel.get().getCacheLoginUserInfo().isParentMode());
        UserModel.get().getCacheLoginUserInfo().setHasSetParentPwd(true);
        mBinding.etPassword.clearText();
        finish();
    }


}
