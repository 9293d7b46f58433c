package com.chuanglan.shanyan_sdk.f;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.e.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ShanYan (闪验) one-key-login SDK's UI config of its login page, built with
 * {@link a}. The SDK is only published obfuscated, so the setters keep the short names the app
 * calls; what each sets is read from the values the app passes (the fields name it), and the
 * login page ({@code com.chuanglan.shanyan_sdk.LoginAuthPage}) lays itself out from them.
 * Sizes and offsets are in dp, text sizes in sp.
 */
public class b {

    public String enterAnim;
    public String exitAnim;
    public String navText;
    public int navColor;
    public int navTextColor;
    public boolean navHidden;
    public boolean navReturnHidden;
    public boolean lightStatusBar;
    public Drawable logo;
    public int logoWidth;
    public int logoHeight;
    public int logoOffsetY;
    public int numberColor;
    public int numberOffsetY;
    public int numberSize;
    public boolean numberBold;
    public boolean sloganHidden;
    public int sloganColor;
    public int sloganSize;
    public int sloganOffsetY;
    public String loginButtonText;
    public int loginButtonTextColor;
    public Drawable loginButtonBackground;
    public int loginButtonTextSize;
    public int loginButtonHeight;
    public int loginButtonWidth;
    public int loginButtonOffsetY;
    public String privacyOneName;
    public String privacyOneUrl;
    public String privacyTwoName;
    public String privacyTwoUrl;
    public int privacyBaseColor;
    public int privacyLinkColor;
    /** The text around the agreements: before the first, between, and after them. */
    public String[] privacyText = {"", "", "", "", ""};
    public int privacyOffsetBottomY;
    public int privacyTextSize;
    public int privacyOffsetX;
    public Drawable checkBoxImage;
    public boolean privacyChecked;
    public boolean checkBoxHidden;
    public boolean privacyBookMarks;
    public boolean backPressedAvailable;
    public View loadingView;
    public final List<CustomView> customViews = new ArrayList<>();

    /** A view the app adds to the page; a tap on it reaches its listener. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean inNavigationBar;
        public final h listener;

        CustomView(View view, boolean finishOnClick, boolean inNavigationBar, h listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavigationBar = inNavigationBar;
            this.listener = listener;
        }
    }

    /** The builder. */
    public static class a {
        private final b config = new b();

        public a c(String enterAnim, String exitAnim) {
            config.enterAnim = enterAnim;
            config.exitAnim = exitAnim;
            return this;
        }

        public a a(String navText) {
            config.navText = navText;
            return this;
        }

        public a a(int navColor) {
            config.navColor = navColor;
            return this;
        }

        public a a(boolean navHidden) {
            config.navHidden = navHidden;
            return this;
        }

        public a b(boolean navReturnHidden) {
            config.navReturnHidden = navReturnHidden;
            return this;
        }

        public a c(boolean lightStatusBar) {
            config.lightStatusBar = lightStatusBar;
            return this;
        }

        public a a(Drawable logo) {
            config.logo = logo;
            return this;
        }

        public a b(int logoWidth) {
            config.logoWidth = logoWidth;
            return this;
        }

        public a c(int logoHeight) {
            config.logoHeight = logoHeight;
            return this;
        }

        public a d(int logoOffsetY) {
            config.logoOffsetY = logoOffsetY;
            return this;
        }

        public a e(int numberColor) {
            config.numberColor = numberColor;
            return this;
        }

        public a f(int numberOffsetY) {
            config.numberOffsetY = numberOffsetY;
            return this;
        }

        public a g(int numberSize) {
            config.numberSize = numberSize;
            return this;
        }

        public a d(boolean numberBold) {
            config.numberBold = numberBold;
            return this;
        }

        public a h(boolean sloganHidden) {
            config.sloganHidden = sloganHidden;
            return this;
        }

        public a r(int sloganColor) {
            config.sloganColor = sloganColor;
            return this;
        }

        public a q(int sloganSize) {
            config.sloganSize = sloganSize;
            return this;
        }

        public a p(int sloganOffsetY) {
            config.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public a b(String loginButtonText) {
            config.loginButtonText = loginButtonText;
            return this;
        }

        public a j(int loginButtonTextColor) {
            config.loginButtonTextColor = loginButtonTextColor;
            return this;
        }

        public a b(Drawable loginButtonBackground) {
            config.loginButtonBackground = loginButtonBackground;
            return this;
        }

        public a h(int loginButtonTextSize) {
            config.loginButtonTextSize = loginButtonTextSize;
            return this;
        }

        public a l(int loginButtonHeight) {
            config.loginButtonHeight = loginButtonHeight;
            return this;
        }

        public a i(int loginButtonWidth) {
            config.loginButtonWidth = loginButtonWidth;
            return this;
        }

        public a k(int loginButtonOffsetY) {
            config.loginButtonOffsetY = loginButtonOffsetY;
            return this;
        }

        public a a(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public a b(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        public a a(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public a a(String before, String between, String afterTwo, String beforeLast, String after) {
            config.privacyText = new String[]{before, between, afterTwo, beforeLast, after};
            return this;
        }

        public a n(int privacyOffsetBottomY) {
            config.privacyOffsetBottomY = privacyOffsetBottomY;
            return this;
        }

        public a m(int privacyTextSize) {
            config.privacyTextSize = privacyTextSize;
            return this;
        }

        public a o(int privacyOffsetX) {
            config.privacyOffsetX = privacyOffsetX;
            return this;
        }

        public a c(Drawable checkBoxImage) {
            config.checkBoxImage = checkBoxImage;
            return this;
        }

        public a f(boolean privacyChecked) {
            config.privacyChecked = privacyChecked;
            return this;
        }

        public a e(boolean checkBoxHidden) {
            config.checkBoxHidden = checkBoxHidden;
            return this;
        }

        public a g(boolean privacyBookMarks) {
            config.privacyBookMarks = privacyBookMarks;
            return this;
        }

        public a s(int navTextColor) {
            config.navTextColor = navTextColor;
            return this;
        }

        public a i(boolean backPressedAvailable) {
            config.backPressedAvailable = backPressedAvailable;
            return this;
        }

        public a a(View loadingView) {
            config.loadingView = loadingView;
            return this;
        }

        public a a(View view, boolean finishOnClick, boolean inNavigationBar, h listener) {
            config.customViews.add(new CustomView(view, finishOnClick, inNavigationBar, listener));
            return this;
        }

        public b a() {
            return config;
        }
    }
}
