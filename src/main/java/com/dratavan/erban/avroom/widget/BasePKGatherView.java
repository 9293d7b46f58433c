/*
 * Base frame layout for PK summary views; subclasses call showUserInfo with a member's uid to open
 * that member's user card dialog.
 */
package com.dratavan.erban.avroom.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dratavan.erban.avroom.RoomMemberListHelper;
import com.dratavan.erban.ui.widget.UserInfoDialog;

/**
 * <p> PK汇总视图的基类：点击成员打开其资料卡 </p>
 */
public class BasePKGatherView extends FrameLayout {

    public BasePKGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the context to Activity, so the view must be inflated with an activity context, not
     * the application context.
     */
    protected void showUserInfo(long uid) {
        new UserInfoDialog(getContext(), uid,
                RoomMemberListHelper.createUserCardItems((Activity) getContext(), uid, true, true, true), true).show();
    }
}
