package android.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * an ArrayList that tells its list callbacks about the items added. The app only ever adds with
 * addAll(Collection), so that is the one mutator that reports; the others are ArrayList's own.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, Integer> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, Integer>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender, int start, Integer count) {
                    callback.onItemRangeInserted(sender, start, count);
                }
            };

    private transient CallbackRegistry<OnListChangedCallback, ObservableList, Integer> mCallbacks;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        boolean added = super.addAll(items);
        if (added && mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, start, size() - start);
        }
        return added;
    }
}
