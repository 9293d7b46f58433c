/*
 * create passes true to the base class's with only for type 2, together with "crystal".
 */
package com.dratavan.erban.ui.record;

import com.dratavan.erban.bills.fragment.BillRecordFragment;

/**
 * 水晶记录: the crystals the user got (type 2) or spent (any other type).
 */
public class GoldRecordFragment extends BillRecordFragment {

    public static GoldRecordFragment create(byte type) {
        return with(new GoldRecordFragment(), "crystal", type == 2);
    }
}
