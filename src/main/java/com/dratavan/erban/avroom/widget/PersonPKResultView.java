/*
 * Final result panel of a personal PK. setupView shows the topic and then either the no-result
 * layout or the member list held by PersonPKUserAdapter. Clicks are passed on through
 * OnResultClickListener, which the gather view uses to dismiss the overlay.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

import java.util.List;

/**
 * <p> 个人PK结束视图 </p>
 */
public class PersonPKResultView extends ConstraintLayout {

    ConstraintLayout vContent;
    ImageView ivMask;
    ImageView ivClose;
    TextView tvTopic;
    FrameLayout vResultNormal;
    RecyclerView rvUser;
    LinearLayout vResultNobody;
    TextView tvTitle;

    private PersonPKUserAdapter userAdapter;

    private OnResultClickListener listener;

    public PersonPKResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sets up a vertical list and adds a Space footer whose height is the dp_10 dimension, leaving
     * a gap below the last member row.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_person_pk_result, this);
        ButterKnife.bind(this);
        //初始化recyclerView
        rvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new PersonPKUserAdapter(true);
        rvUser.setAdapter(userAdapter);
        //添加底部View
        Space space = new Space(getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (getContext().getResources().getDimension(R.dimen.dp_10))));
        userAdapter.addFooterView(space);
    }

    public void setupView(PKEntity pkEntity) {
        tvTopic.setText(pkEntity.getTopic());
        // Result 3 shows only the no-result layout, and any other result shows the member list.
        // The first member's score goes to the adapter before the data is set. A null or empty
        // list skips setScore, keeping the previous value, and is passed to setNewData unchanged.
        if (pkEntity.getPkResult() == 3) {
            //流局
            vResultNobody.setVisibility(VISIBLE);
            vResultNormal.setVisibility(GONE);
        } else {
            //非流局
            vResultNobody.setVisibility(GONE);
            vResultNormal.setVisibility(VISIBLE);

            List<MemberPkingVo> userInfoList = pkEntity.getMemberPkingVos();
            if (userInfoList != null && userInfoList.size() > 0) {
                MemberPkingVo userInfo = userInfoList.get(0);
                if (userInfo != null) {
                    userAdapter.setScore(userInfo.getScore());
                }
            }

            userAdapter.setNewData(userInfoList);
        }
    }

    /**
     * Passes the click to the listener if one is set; with no listener the click does nothing.
     */
    public void onClick() {
        if (listener != null) {
            listener.onResultClick();
        }
    }

    public void setOnListener(OnResultClickListener listener) {
        this.listener = listener;
    }

    public interface OnResultClickListener {

        void onResultClick();

    }
}
