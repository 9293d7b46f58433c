/*
 * Binds a user's own post feed. Each row shows an image grid, the publish time and date,
 * expandable text, location, and, for the logged-in user's own posts, a review-status badge.
 * Widths and spacings come from the screen width once in the constructor and are reused for every
 * row. Tapping the post text opens DynamicDetailActivity with the holder's current adapter
 * position.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.community.widget.GridImageWidget;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.utils.TimeFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.UserDynamicItem;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;

import java.util.List;

public class UserDetailDynamicAdapter extends BaseQuickAdapter<UserDynamicItem, BaseViewHolder> {
    private SparseBooleanArray expandedStates = new SparseBooleanArray();
    private SparseIntArray positionCache = new SparseIntArray(2);

    private final int imageMaxWidth;
    private final int contentWidth;
    private final int gridSpacing;
    private final int compactSpacing;

    public UserDetailDynamicAdapter(Context mContext, List<UserDynamicItem> data) {
        super(R.layout.item_userdetail_dynamic, data);
        this.mContext = mContext;
        // The image limit is 68% of the screen width, using integer math. A 1080 px screen gives
        // 1080 * 68 / 100 = 734 px.
        imageMaxWidth = UIUtil.getScreenWidth(mContext) * 68 / 100;
        // The content width is the screen width minus 64 dp. The image grid is sized to this
        // width.
        contentWidth = UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 64);
        gridSpacing = UIUtil.dip2px(mContext, 12);
        compactSpacing = UIUtil.dip2px(mContext, 7.5);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDynamicItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final UserDynamicItem item) {
        // The payload is cast to WorldDynamicBean, so any other data type in an item throws here.
        WorldDynamicBean data = (WorldDynamicBean) item.getData();
        // A row is compact only when it has no text and is not the user's first post. Compact rows
        // hide the text and use the 7.5 dp grid spacing instead of 12 dp.
        boolean isTextCompact = TextUtils.isEmpty(data.getContent()) && !data.isFirstDynamic();

        // 图片
        GridImageWidget mWidget = holder.getView(R.id.widget_image);
        mWidget.setDividerDp(10);
        mWidget.setRvWidth(contentWidth);
        mWidget.bindDynamic(data, isTextCompact ? compactSpacing : gridSpacing);

        holder.setText(R.id.tv_time, TimeFormatter.formatTime(data.getPublishTime()));
        holder.setText(R.id.tv_date, TimeFormatter.formatDate(data.getPublishTime()));
        ExpandableTextView mEtvContent = holder.getView(R.id.etv_content);
        TextView status = holder.getView(R.id.status);


        // 想看自己发布的状态
        // 0表示待审核，1表示审核通过
        if (data.getUid() == AuthModel.get().getCurrentUid()) {
            if (data.getStatus() == 1) {
                status.setVisibility(View.GONE);
            } else {
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(data.getStatus() ==0?R.drawable.bg_dy_checking_tag:R.drawable.bg_dy_not_pass_tag);
                status.setTextColor(Color.parseColor(data.getStatus() ==0?"#818BFE":"#FE909A"));
                status.setText(data.getStatus() ==0?"审核中":"审核未通过");
            }
        }else{
            status.setVisibility(View.GONE);
        }

        // 内容
        mEtvContent.setEventType(2);
        if (isTextCompact) {
            mEtvContent.setVisibility(View.GONE);
        } else {
            mEtvContent.setVisibility(View.VISIBLE);
            mEtvContent.setText(data.getContent());
        }



        // 城市和区县
        holder.setGone(R.id.location_city,!TextUtils.isEmpty(((WorldDynamicBean)item.getData()).getCity()) || !TextUtils.isEmpty(((WorldDynamicBean)item.getData()).getArea()));
        // With an empty area only the city is shown; otherwise city and area are joined with a
        // dot, so "A" and "B" render as "A.B".
        holder.setText(R.id.location_city,TextUtils.isEmpty(((WorldDynamicBean)item.getData()).getArea()) ? ((WorldDynamicBean)item.getData()).getCity() :((WorldDynamicBean)item.getData()).getCity() + "."+((WorldDynamicBean)item.getData()).getArea());

        //监听事件
        View.OnClickListener mListener = v -> openDynamicDetail(data, holder, v);
        // Only the text view inside the expandable view opens the detail screen; the image grid
        // gets no listener here.
        mEtvContent.contentTextView.setOnClickListener(mListener);
    }



    private void openDynamicDetail(WorldDynamicBean data, BaseViewHolder holder, View v) {
        // getAdapterPosition is read at tap time, so it reflects the row's current position rather
        // than the position at bind time.
        DynamicDetailActivity.start(mContext, data.getDynamicId(), data.getWorldId(), holder.getAdapterPosition(), false, 6);
    }
}
