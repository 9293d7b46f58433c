/*
 * Base for fragments whose layout is a data-binding layout named by a LayoutRes annotation on the
 * subclass. onAttach keeps the context and onCreateView inflates the binding. onViewCreated then
 * calls onSetListener and initiate in that order, so both can use mBinding, and onDestroy clears
 * mCompositeDisposable.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A fragment built from the data-binding layout its {@link LayoutRes} names. Once its view exists,
 * {@link #onSetListener()} and then {@link #initiate()} run.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends RxFragment {

    protected T mBinding;
    /**
     * Set in onAttach and never cleared, so after detach it still holds the last attached context.
     */
    protected Context mContext;
    /** Requests to end with the fragment. */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing @LayoutRes makes this line throw NullPointerException. attachToParent is false
        // because the fragment manager adds the returned root to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, getClass().getAnnotation(LayoutRes.class).value(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetListener();
        initiate();
    }

    public void onSetListener() {
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, ends the current requests but still accepts new ones.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    public abstract void initiate();

    protected void toast(String message) {
        ToastUtil.show(message);
    }

    /** Whether the user sees this fragment now: resumed, not hidden and, in a pager, the current page. */
    protected boolean isForeground() {
        // getUserVisibleHint is true unless a pager has set it false, so outside a pager only the
        // resumed and hidden checks matter.
        return isResumed() && !isHidden() && getUserVisibleHint();
    }
}
