package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.f.b;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the ShanYan (闪验) one-key-login SDK's entry. The real SDK's entry points are
 * obfuscated and nothing in the app calls them, so they are named plainly here:
 * {@link #setAuthThemeConfig} takes the login page's UI config ({@code f.b}) and
 * {@link #openLoginAuth} opens that page.
 *
 * <p>With no SIM card or carrier here, "this device's number" is the setting {@code shanyan.phone},
 * else the line-1 number the phone reports; with neither, the login fails as it does without a
 * SIM. When the user agrees and taps login, the page hands a token for that number, signed with
 * the app key (setting {@code shanyan.app.key}) that the app's server checks.
 */
public class OneKeyLoginManager {

    public static final int CODE_NO_SIM = 1023;
    public static final int CODE_CANCELLED = 1011;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private b config;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(b config) {
        this.config = config;
    }

    public void openLoginAuth(Activity activity, OneKeyLoginListener listener) {
        String phone = devicePhone(activity);
        if (TextUtils.isEmpty(phone)) {
            listener.onFail(CODE_NO_SIM, "未检测到SIM卡，无法使用本机号码登录");
            return;
        }
        new LoginAuthPage(activity, config, phone, listener).show();
    }

    /**
     * Here the number comes from a system property or the phone's line-1 record. The SDK instead
     * asks the carrier over mobile data.
     */
    private static String devicePhone(Context context) {
        String phone = System.getProperty("shanyan.phone");
        if (TextUtils.isEmpty(phone)) {
            try {
                phone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            } catch (SecurityException e) {
                phone = null;
            }
        }
        return phone;
    }

    /** A one-time token for the number: "payload.signature", both URL-safe Base64. */
    static String token(String phone) {
        try {
            byte[] payload = (phone + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty("shanyan.app.key", "erban-shanyan-app-key")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString(payload, flags) + "." + Base64.encodeToString(mac.doFinal(payload), flags);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
