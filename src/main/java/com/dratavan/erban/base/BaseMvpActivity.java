package com.dratavan.erban.base;

/**
 * A screen with a view interface V and a presenter P (named by its @CreatePresenter); no such
 * screen calls its presenter.
 */
public class BaseMvpActivity<V, P> extends BaseActivity {
}
