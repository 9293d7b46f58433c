package android.databinding;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * a boolean that tells its callbacks when it flips.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
