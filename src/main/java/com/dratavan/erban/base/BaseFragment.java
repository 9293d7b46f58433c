/*
 * Base for fragments built from a plain layout resource. onCreateView inflates getRootLayoutId
 * into mView, and onViewCreated then calls onFindViews, onSetListener and initiate in that order,
 * so each step can use what the one before set up. mContext is kept from onAttach for subclasses.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A fragment built from the layout {@link #getRootLayoutId()} names. Once its view exists,
 * {@link #onFindViews()}, {@link #onSetListener()} and then {@link #initiate()} run.
 */
public abstract class BaseFragment extends RxFragment {

    protected View mView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getRootLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFindViews();
        onSetListener();
        initiate();
    }

    public abstract int getRootLayoutId();

    public void onFindViews() {
    }

    public void onSetListener() {
    }

    public abstract void initiate();

    protected void toast(String message) {
        ToastUtil.show(message);
    }
}
