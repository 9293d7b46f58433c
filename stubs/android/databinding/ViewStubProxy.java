package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * a ViewStub in a binding layout. When the stub inflates, its layout gets its own binding (none
 * when that layout is not a binding layout) and the containing binding binds again at once, so
 * its executeBindings reaches the new binding too.
 */
public class ViewStubProxy {

    private ViewDataBinding mContainingBinding;

    private ViewDataBinding mViewDataBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated,
                        stub.getLayoutResource());
                mContainingBinding.invalidateAll();
                // The library binds here through forceExecuteBindings, after passing the inflate
                // to any listener set with setOnInflateListener.
                mContainingBinding.executePendingBindings();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
