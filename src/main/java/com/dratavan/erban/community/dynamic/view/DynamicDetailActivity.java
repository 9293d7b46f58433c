/*
 * Opens with only a post id in its intent, asks DynamicModel for that post once in onCreate, and
 * fills the layout's views from the result in showDynamic. The request is tied to the activity
 * lifecycle, so a reply that arrives after the screen ends is dropped; a failure shows the error
 * message as a toast and leaves the views as inflated.
 */
package com.dratavan.erban.community.dynamic.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.widget.GridImageWidget;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.utils.TimeFormatter;
import com.dratavan.xchat_android_core.community.DynamicModel;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * One post in full: its author, text, pictures, time and place, loaded from the server.
 */
public class DynamicDetailActivity extends RxAppCompatActivity {

    private static final String EXTRA_DYNAMIC_ID = "dynamicId";

    /**
     * Opens the post. The world, the list position, the flag and the source type are not needed
     * to show it.
     */
    public static void start(Context context, long dynamicId, long worldId, int position, boolean flag, int fromType) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // A missing extra reads as id 0, which is still sent in the request.
        DynamicModel.get().getDynamicDetail(getIntent().getLongExtra(EXTRA_DYNAMIC_ID, 0))
                .compose(bindToLifecycle())
                .subscribe(this::showDynamic, e -> ToastUtil.show(e.getMessage()));
    }

    /**
     * Time shows as the formatted date, a space and the formatted time. The place is the city
     * alone when the area is empty, otherwise city, a dot and area: city A with area B gives A.B.
     */
    private void showDynamic(WorldDynamicBean dynamic) {
        ((TextView) findViewById(R.id.tv_nick)).setText(dynamic.getNick());
        ((TextView) findViewById(R.id.tv_content)).setText(dynamic.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(TimeFormatter.formatDate(dynamic.getPublishTime())
                + " " + TimeFormatter.formatTime(dynamic.getPublishTime()));
        ((TextView) findViewById(R.id.location_city)).setText(TextUtils.isEmpty(dynamic.getArea())
                ? dynamic.getCity() : dynamic.getCity() + "." + dynamic.getArea());
        GridImageWidget images = findViewById(R.id.widget_image);
        images.setDividerDp(10);
        // The grid spans the screen width less 32 dp; the divider and width must be set before
        // bindDynamic, which computes the cell size from both.
        images.setRvWidth(UIUtil.getScreenWidth(this) - UIUtil.dip2px(this, 32));
        images.bindDynamic(dynamic, UIUtil.dip2px(this, 12));
    }
}
