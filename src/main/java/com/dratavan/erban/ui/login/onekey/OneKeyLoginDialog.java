/*
 * Builds the configuration object that the shanyan_sdk one-key phone login screen is set up with.
 * It loads two drawables, inflates a full-screen loading overlay and an extra login item, then
 * passes them to the SDK builder along with colours, sizes, button and agreement texts and the two
 * protocol URLs. The closing a() call produces the result. Nothing is cached, so every call
 * inflates new views and returns a new object.
 */
package com.dratavan.erban.ui.login.onekey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.e.h;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.utils.ScreenUtil;

public class OneKeyLoginDialog {


    public static com.chuanglan.shanyan_sdk.f.b createLoginDialog(Context context){
        Drawable normalDrawable = context.getResources().getDrawable(R.drawable.selector_select_register_confirm_28);
        Drawable loginLogoDrawable = context.getResources().getDrawable(R.drawable.icon_auth_logo);

        // The layout is inflated with a null parent, so the LayoutParams set below are the only
        // ones it gets. It is centred, fills the parent and starts GONE, so the overlay is hidden
        // until something makes it visible.
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_one_key_login_dialog, null);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loadingLayout.setLayoutParams(loadingLayoutParams);
        loadingLayout.setVisibility(View.GONE);
        ImageView loadingIcon = loadingLayout.findViewById(R.id.iv_loading_icon);
        // The cast requires the icon's drawable to be an AnimationDrawable. The null check only
        // skips starting a missing drawable; the frame animation is started here once, while the
        // overlay is still hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getDrawable();
        if (null != animationDrawable) {
            animationDrawable.start();
        }

        RelativeLayout otherLoginItem = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_other_login_item, null);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 403dp top margin is converted to pixels for the device density. At density 3.0 this
        // is about 1209 px from the top, horizontally centred.
        rp.setMargins(0, ScreenUtil.dip2px(context, 403.0F), 0, 0);
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginItem.setLayoutParams(rp);

        // Colours go in as hex strings parsed to ints, sizes as plain ints, and texts as Chinese
        // strings. The agreement links come from UriProvider each time this runs. The final a()
        // returns the finished configuration that the caller hands to the SDK.
        return new com.chuanglan.shanyan_sdk.f.b.a()
                .c("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")//动画效果
                .a("")
                .a(Color.parseColor("#ffffff"))
                .a(false)
                .b(true)
                .c(true)
                .a(loginLogoDrawable)//logo图片drawable
                .b(130)
                .c(128)
                .d(122)
                .e(Color.parseColor("#333333"))
                .f(250)
                .g(22)
                .d(true)
                .h(false)
                .r(Color.parseColor("#C8C8C8"))
                .q(13)
                .p(286)
                .b("本机号码一键登录")//登录按钮文字
                .j(Color.parseColor("#ffffff"))
                .b(normalDrawable)
                .h(16)
                .l(48)
                .i(335)
                .k(295)
                .a("星果用户服务协议", UriProvider.getUserProtocolUrl())
                .b("星果隐私协议", UriProvider.getPrivacyAgreement())
                .a(Color.parseColor("#333333"), Color.parseColor("#4F92FF"))
                .a("登录既同意", "和", "", "", "并进行本机号码登录")//协议文字内容
                .n(36)
                .m(12)
                .o(20)
                .c(context.getResources().getDrawable(R.drawable.selector_checked_path))
                .f(false)
                .e(false)
                .g(true)
                .s(Color.parseColor("#A7A7A7"))
                .i(true)
                .a(loadingLayout)
                .a(otherLoginItem, true, false, new h() {
                    @Override
                    public void a(Context context, View v) {
                    }
                })
                .a();
    }
}
