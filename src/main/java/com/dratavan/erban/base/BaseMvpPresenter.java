/*
 * Holds one view reference that attachMvpView sets and that detach or destroy clears, so callers
 * of getMvpView must handle null afterwards.
 */
package com.dratavan.erban.base;

/**
 * A screen's presenter: it answers through the view while the screen is there (null after).
 */
public class BaseMvpPresenter<V> {

    private V mvpView;

    public void attachMvpView(V view) {
        mvpView = view;
    }

    public void detachMvpView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /** The screen is gone: the presenter answers no more. */
    public void onDestroyPresenter() {
        detachMvpView();
    }
}
