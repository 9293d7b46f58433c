/*
 * Compact PK panel that shows the remaining time as mm:ss and up to three member avatars, each
 * with a score label. setupView rebuilds it from a PKEntity on every countdown tick, and avatar
 * taps are reported through OnUserClickListener.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

import java.util.List;

/**
 * <p> 个人PK小类型视图 </p>
 */
public class PersonPKMiniView extends FrameLayout {

    TextView tvCountdown;
    LinearLayout llUser;

    private OnUserClickListener listener;

    public PersonPKMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_person_pk, this);
        ButterKnife.bind(this);
    }

    public void setupView(PKEntity pkEntity) {
        //显示倒计时
        long minute = pkEntity.getRestDuration() / 60;
        long second = pkEntity.getRestDuration() % 60;

        tvCountdown.setText(String.format("%s:%s", minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second : second));

        //显示用户
        llUser.removeAllViews();
        // The row is cleared and inflated again on every call, so old avatar items never pile up.
        // Only the first three members are shown, in list order, and a null list leaves the row
        // empty.
        List<MemberPkingVo> userInfoList = pkEntity.getMemberPkingVos();
        if (userInfoList != null) {
            for (int i = 0; i < Math.min(3, userInfoList.size()); i++) {
                MemberPkingVo userInfo = userInfoList.get(i);
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_person_pk_user,
                        llUser, false);
                //初始化ui
                ImageView ivFace = itemView.findViewById(R.id.iv_face);
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                //数据设置
                ivFace.setOnClickListener(v -> onItemClick(userInfo, v));
                ImageLoader.loadAvatar(userInfo.getPicUrl(), ivFace);
                tvValue.setText("魅力值" + GiftValueFormat.longConversion(userInfo.getScore()));
                //添加
                llUser.addView(itemView);
            }
        }
    }

    /**
     * Reports the tapped member's uid; taps do nothing until a listener is set.
     */
    private void onItemClick(MemberPkingVo userInfo, View v) {
        if (listener != null) {
            listener.onUserClick(userInfo.getUid());
        }
    }

    public void setOnListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * 用户事件
     */
    public interface OnUserClickListener {

        void onUserClick(long userId);

    }

}
