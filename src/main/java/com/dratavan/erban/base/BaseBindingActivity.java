package com.dratavan.erban.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dratavan.xchat_android_library.annotation.LayoutRes;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen built from the data-binding layout its {@link LayoutRes} names; once the binding is
 * set as the content view, {@link #init()} runs.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    protected T mBinding;
    /** Subscriptions that end with the screen. */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getClass().getAnnotation(LayoutRes.class).value());
        init();
    }

    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    public void initTitleBar(int title) {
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
}
