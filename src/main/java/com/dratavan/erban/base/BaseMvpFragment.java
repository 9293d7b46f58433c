/*
 * Lazily builds the presenter named by the class's BindPresenter annotation, attaches this
 * fragment as its view, and destroys it when the fragment's view is destroyed, so each view
 * lifetime gets a fresh presenter. The dialog manager is also created on first use, from the
 * current activity, and kept for the rest of the fragment's life.
 */
package com.dratavan.erban.base;

import com.dratavan.erban.common.widget.dialog.DialogManager;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.ToastUtil;

/**
 * A fragment with the presenter its {@link BindPresenter} names (this fragment is its view until
 * the view is destroyed), a dialog manager and toasts.
 */
public abstract class BaseMvpFragment<V, P extends BaseMvpPresenter<V>> extends BaseFragment {

    private P presenter;
    private DialogManager dialogManager;

    @SuppressWarnings("unchecked")
    public P getMvpPresenter() {
        if (presenter == null) {
            try {
                // Reflection needs an accessible no-argument constructor on the presenter class,
                // and any reflective failure surfaces as IllegalStateException.
                presenter = (P) getClass().getAnnotation(BindPresenter.class).value().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            presenter.attachMvpView((V) this);
        }
        return presenter;
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getActivity());
        }
        return dialogManager;
    }

    public void toast(String msg) {
        ToastUtil.show(msg);
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyPresenter();
            // Clearing the field makes the next getMvpPresenter call create and attach a new
            // presenter.
            presenter = null;
        }
    }
}
