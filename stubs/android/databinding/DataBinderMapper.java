package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the data binding library's runtime (com.android.databinding:library, not served):
 * what each module's generated mapper answers. A mapper builds the binding for a layout of its
 * module (null for a layout it doesn't know), turns a root tag ("layout/<name>_0") into the layout
 * id (0 when unknown) and a BR id into its name, and names the mappers of the modules it uses.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
