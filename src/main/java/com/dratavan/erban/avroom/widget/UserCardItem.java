/*
 * Holds one entry of a user card list: its title, its position, a click callback and display flags
 * that are read and changed directly. The type picks the row layout.
 */
package com.dratavan.erban.avroom.widget;

import com.dratavan.erban.R;

public class UserCardItem {

    public String title;
    public int index;
    public int layoutRes;
    public OnItemClickListener listener;
    public boolean enabled;
    public boolean selected = false;
    public boolean showDivider = false;
    public boolean showArrow = false;
    public int type;
    /**
     * -1 is the starting value; setting it is left to callers.
     */
    public int badgeCount = -1;


    public UserCardItem(String title, int index, OnItemClickListener listener) {
        // Without a type the entry uses type 0 and the standard row layout.
        this(title, index, 0, listener);
    }

    public UserCardItem(String title, int index, int type, OnItemClickListener listener) {
        this.title = title;
        this.listener = listener;
        this.type = type;
        this.index = index;
        // Only type 2 uses the second row layout; every other type, including 0, uses the default.
        this.layoutRes = type == 2 ? R.layout.dialog_user_card_item2 : R.layout.dialog_user_card_item;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
