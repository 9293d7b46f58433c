/*
 * Switch view that turns on no-stroke drawing and the keep-rate option at construction and reports
 * a fixed selected color instead of the parent's.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public class ModifyInfoSwitch extends IOSSwitchView {

    public ModifyInfoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoStrokeColor(true);
        setmIsKeepRate(true);
    }

    @Override
    public int getSelectedColor() {
        return 0xFFC996FF;
    }

}
