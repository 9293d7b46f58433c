/*
 * Activity shown as a full-screen, untitled dialog. It displays a name from its launch intent and
 * passes a boolean flag into the data binding. The close button finishes it.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.LevelUpDialogBinding;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

@LayoutRes(R.layout.dialog_level_up)
public class LevelUpDialog extends BaseBindingActivity<LevelUpDialogBinding> {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be launched from a context that is not an activity.
     */
    public static void start(Context context, String name, boolean isExper) {
        Intent intent = new Intent(context, LevelUpDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", name);
        intent.putExtra("isExper", isExper);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so both calls come ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void init() {
        mBinding.btnClose.setOnClickListener(view -> onCloseClick(view));
        // A missing flag defaults to true; a missing name gives null, which the text view shows as
        // empty.
        boolean isExper = getIntent().getBooleanExtra("isExper", true);
        mBinding.setIsExper(isExper);
        mBinding.tvName.setText(getIntent().getStringExtra("name"));
    }

}
