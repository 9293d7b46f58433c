package android.databinding;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * a value that tells its callbacks when set to another value.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
