/*
 * Builds the action rows of a member's card as a list that is shown in order.
 */
package com.dratavan.erban.avroom;

import android.app.Activity;

import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.avroom.widget.UserCardItem;
import com.dratavan.xchat_android_core.auth.AuthModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a room member's user card.
 */
public class RoomMemberListHelper {

    /**
     * The member's page and a report of the member (none of oneself), as asked; fromRoom marks
     * the report as made in a room.
     */
    public static List<UserCardItem> createUserCardItems(Activity activity, long uid, boolean showPage, boolean showReport, boolean fromRoom) {
        // The list is empty when neither row is asked for, or when only the report is asked for
        // one's own uid.
        List<UserCardItem> items = new ArrayList<>();
        if (showPage) {
            // A row's index is the list size when it is added. The report row therefore gets 1
            // after a page row, and 0 without one.
            items.add(new UserCardItem("查看主页", items.size(), () -> UserNavigator.openUserPage(activity, uid)));
        }
        if (showReport && uid != AuthModel.get().getCurrentUid()) {
            items.add(new UserCardItem("举报", items.size(), 2, () -> UserNavigator.startReport(activity, uid, fromRoom ? "ROOM" : "USER")));
        }
        return items;
    }
}
