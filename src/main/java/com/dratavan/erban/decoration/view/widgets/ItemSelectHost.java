/*
 * Declares no methods itself; its nested listener receives the selected index.
 */
package com.dratavan.erban.decoration.view.widgets;

/** A host told which item (tab) was selected. */
public interface ItemSelectHost {

    interface OnItemSelectListener {
        void onItemSelect(int index);
    }
}
