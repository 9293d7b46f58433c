/*
 * Base for screens whose layout is a data-binding layout named by a LayoutRes annotation on the
 * subclass. onCreate runs BaseActivity's setup, sets the binding as the content view and then
 * calls init, so init can use mBinding at once. onDestroy disposes mCompositeDisposable. The class
 * also holds small helpers for the title bar and for opening screens.
 */
package com.dratavan.erban.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.dratavan.xchat_android_library.annotation.LayoutRes;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen built from the data-binding layout its {@link LayoutRes} names; once the binding is
 * set as the content view, {@link #init()} runs.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity implements View.OnClickListener {

    protected T mBinding;
    /** Subscriptions that end with the screen. */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must carry @LayoutRes: without it, getAnnotation returns null and this line
        // throws NullPointerException before init runs.
        mBinding = DataBindingUtil.setContentView(this, getClass().getAnnotation(LayoutRes.class).value());
        init();
    }

    protected abstract void init();

    /** The clicks of the views the layout binds to this screen; none by default. */
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, leaves the container refusing new work: anything added after this
        // is disposed at once.
        mCompositeDisposable.dispose();
    }

    public void initTitleBar(int title) {
        // Resolves the string resource, then uses BaseActivity's title setup.
        initTitleBar(getString(title));
    }

    /** Whether the title bar lies under a see-through status bar. */
    protected boolean needSteepStateBar() {
        return false;
    }

    /** The title bar's left button: closes the screen. */
    protected void onLeftClickListener() {
        finish();
    }

    /** Opens another screen. */
    public void start(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /** A password as it is sent: DES-encrypted with the app's key, then Base64. */
    public String DESAndBase64(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String DES_KEY = "erbanpwd";
}
