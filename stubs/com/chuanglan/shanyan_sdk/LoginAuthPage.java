package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.f.b;

/**
 * Stands in for the ShanYan (闪验) one-key-login SDK's login page (a full-screen page over the
 * app), laid out from the app's UI config: logo, masked number, slogan, login button, agreement
 * line with its check box, the app's loading and custom views. Login needs the agreement ticked;
 * then the page shows the loading view and hands the token. Back (when allowed) or a finishing
 * custom view closes it as cancelled.
 */
class LoginAuthPage extends Dialog {

    private final Activity activity;
    private final b config;
    private final String phone;
    private final OneKeyLoginListener listener;
    private final RelativeLayout root;
    private boolean reported;

    /**
     * Here the page is a full-screen Dialog over the caller's activity. The SDK shows its login
     * page in an activity of its own.
     */
    LoginAuthPage(Activity activity, b config, String phone, OneKeyLoginListener listener) {
        super(activity, android.R.style.Theme_Material_Light_NoActionBar);
        this.activity = activity;
        this.config = config;
        this.phone = phone;
        this.listener = listener;
        root = new RelativeLayout(activity);
        root.setBackgroundColor(0xFFFFFFFF);
        build();
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(config.backPressedAvailable);
        setOnCancelListener(d -> report(false, OneKeyLoginManager.CODE_CANCELLED, "用户取消登录"));
        if (config.lightStatusBar && Build.VERSION.SDK_INT >= 23 && getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void build() {
        RelativeLayout nav = new RelativeLayout(activity);
        nav.setId(View.generateViewId());
        nav.setBackgroundColor(config.navColor);
        nav.setVisibility(config.navHidden ? View.GONE : View.VISIBLE);
        TextView title = text(config.navText, config.navTextColor, 17);
        RelativeLayout.LayoutParams titleParams = wrap();
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        nav.addView(title, titleParams);
        if (!config.navReturnHidden) {
            TextView back = text("〈", config.navTextColor, 20);
            back.setOnClickListener(v -> cancel());
            RelativeLayout.LayoutParams backParams = wrap();
            backParams.addRule(RelativeLayout.CENTER_VERTICAL);
            backParams.leftMargin = dp(12);
            nav.addView(back, backParams);
        }
        root.addView(nav, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        RelativeLayout body = new RelativeLayout(activity);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bodyParams.addRule(RelativeLayout.BELOW, nav.getId());
        root.addView(body, bodyParams);

        ImageView logo = new ImageView(activity);
        logo.setImageDrawable(config.logo);
        body.addView(logo, centered(dp(config.logoWidth), dp(config.logoHeight), config.logoOffsetY));

        // The mask is built locally from the full number: an 11-digit number keeps its first three
        // and last four digits around four stars. The SDK shows the masked number that the carrier
        // returns and never holds the full one.
        TextView number = text(phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone,
                config.numberColor, config.numberSize);
        number.setTypeface(config.numberBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        body.addView(number, centered(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.numberOffsetY));

        // The slogan is fixed text here. In the SDK it names the carrier that does the check.
        TextView slogan = text("认证服务由闪验提供", config.sloganColor, config.sloganSize);
        slogan.setVisibility(config.sloganHidden ? View.GONE : View.VISIBLE);
        body.addView(slogan, centered(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.sloganOffsetY));

        LinearLayout privacy = new LinearLayout(activity);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        CheckBox checkBox = new CheckBox(activity);
        if (config.checkBoxImage != null) {
            checkBox.setButtonDrawable(config.checkBoxImage);
        }
        checkBox.setChecked(config.privacyChecked);
        checkBox.setVisibility(config.checkBoxHidden ? View.GONE : View.VISIBLE);
        privacy.addView(checkBox);
        TextView privacyText = text("", config.privacyBaseColor, config.privacyTextSize);
        privacyText.setText(privacyLine());
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(privacyText);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.bottomMargin = dp(config.privacyOffsetBottomY);
        privacyParams.leftMargin = dp(config.privacyOffsetX);
        privacyParams.rightMargin = dp(config.privacyOffsetX);
        body.addView(privacy, privacyParams);

        Button login = new Button(activity);
        login.setAllCaps(false);
        login.setText(config.loginButtonText);
        login.setTextColor(config.loginButtonTextColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.loginButtonTextSize);
        login.setBackground(config.loginButtonBackground);
        login.setOnClickListener(v -> {
            if (!checkBox.isChecked()) {
                Toast.makeText(activity, "请先阅读并勾选同意协议", Toast.LENGTH_SHORT).show();
                return;
            }
            if (config.loadingView != null) {
                config.loadingView.setVisibility(View.VISIBLE);
            }
            // The token is made locally by OneKeyLoginManager.token, with no network request. The
            // SDK's token comes from the carrier check, and the app's server trades it for the
            // number.
            new Handler(Looper.getMainLooper()).post(() -> report(true, 0, OneKeyLoginManager.token(phone)));
        });
        body.addView(login, centered(dp(config.loginButtonWidth), dp(config.loginButtonHeight), config.loginButtonOffsetY));

        for (b.CustomView custom : config.customViews) {
            detach(custom.view);
            (custom.inNavigationBar ? nav : body).addView(custom.view);
            custom.view.setOnClickListener(v -> {
                if (custom.listener != null) {
                    custom.listener.a(activity, v);
                }
                if (custom.finishOnClick) {
                    report(false, OneKeyLoginManager.CODE_CANCELLED, "用户选择其他方式登录");
                }
            });
        }
        if (config.loadingView != null) {
            detach(config.loadingView);
            root.addView(config.loadingView);
        }
    }

    private CharSequence privacyLine() {
        String[] words = config.privacyText;
        SpannableStringBuilder line = new SpannableStringBuilder(words[0]);
        link(line, config.privacyOneName, config.privacyOneUrl);
        line.append(words[1]);
        link(line, config.privacyTwoName, config.privacyTwoUrl);
        return line.append(words[2]).append(words[3]).append(words[4]);
    }

    private void link(SpannableStringBuilder line, String name, String url) {
        if (name == null) {
            return;
        }
        int start = line.length();
        line.append(config.privacyBookMarks ? "《" + name + "》" : name);
        line.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(config.privacyLinkColor);
            }
        }, start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void show() {
        super.show();
        Animation enter = anim(config.enterAnim);
        if (enter != null) {
            root.startAnimation(enter);
        }
    }

    /** Reports the one outcome of this page and closes it (after the exit animation). */
    private void report(boolean success, int code, String value) {
        if (reported) {
            return;
        }
        reported = true;
        if (success) {
            listener.onToken(value);
        } else {
            listener.onFail(code, value);
        }
        Animation exit = anim(config.exitAnim);
        if (exit != null && isShowing()) {
            root.startAnimation(exit);
            root.postDelayed(this::dismiss, exit.getDuration());
        } else {
            dismiss();
        }
    }

    private Animation anim(String name) {
        int id = name == null ? 0 : activity.getResources().getIdentifier(name, "anim", activity.getPackageName());
        return id == 0 ? null : AnimationUtils.loadAnimation(activity, id);
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private RelativeLayout.LayoutParams centered(int width, int height, int offsetYdp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = dp(offsetYdp);
        return params;
    }

    private static RelativeLayout.LayoutParams wrap() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
