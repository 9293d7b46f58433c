/*
 * Builds a crystalGift page whose income flag is true only for type 2.
 */
package com.dratavan.erban.bills.fragment;

/**
 * 水晶礼物: the crystal gifts the user received (type 2) or sent (any other type).
 */
public class SliveGiftFragment extends BillRecordFragment {

    public static SliveGiftFragment create(byte type) {
        return with(new SliveGiftFragment(), "crystalGift", type == 2);
    }
}
