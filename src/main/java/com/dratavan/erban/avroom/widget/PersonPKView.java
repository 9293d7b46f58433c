/*
 * Shows a person PK that is still running: the topic, a ranked member list without winner styling,
 * and a countdown in mm:ss, with the cancel and retract buttons passed on to an
 * OnPKActionListener. setupView gives the adapter the first member's score as the reference for
 * every progress bar before it hands over the list, and it can be called again whenever the PK
 * data changes. Only the room owner or a room admin sees the cancel button.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

import java.util.List;

public class PersonPKView extends ConstraintLayout {

    ImageView ivCancelPk;
    ImageView ivRetract;
    TextView tvTopic;
    RecyclerView rvUser;
    ImageView ivMask;
    TextView tvCountdown;

    private PersonPKUserAdapter userAdapter;

    private OnPKActionListener listener;

    public PersonPKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_person_pk, this);
        ButterKnife.bind(this);

        rvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing false keeps winner styling off and leaves the stand buttons visible while the PK
        // is still running.
        userAdapter = new PersonPKUserAdapter(false);
        rvUser.setAdapter(userAdapter);
        Space space = new Space(getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int)getContext().getResources().getDimension(R.dimen.dp_10)));
        // A footer spacer 10dp high leaves a gap below the last row.
        userAdapter.addFooterView(space);
    }

    public void setupView(PKEntity entity) {
        ivCancelPk.setVisibility(AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin() ? VISIBLE : GONE);

        tvTopic.setText(entity.getTopic());

        List<MemberPkingVo> vos = entity.getMemberPkingVos();
        // The reference is the first entry's score. setScore runs before setNewData so that rows
        // bound from the new data already use it. A null or empty list leaves the previous
        // reference in place.
        if (vos != null && vos.size() > 0) {
            MemberPkingVo vo = vos.get(0);
            if (vo != null) {
                userAdapter.setScore(vo.getScore());
            }
        }
        userAdapter.setNewData(vos);

        long restDuration = entity.getRestDuration();
        // restDuration is split into minutes and seconds, and each is padded with a zero when
        // below 10; 125 gives 2 and 5, shown as "02:05".
        long minute = restDuration / 60;
        long second = restDuration % 60;
        tvCountdown.setText(String.format("%s:%s", minute < 10 ? "0" + minute : minute, second < 10 ? "0" + second : second));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_pk: {
                // If no listener is set, the click is ignored.
                if (listener != null) {
                    listener.onCancelPkClick();
                }
                break;
            }
            case R.id.iv_retract: {
                if (listener != null) {
                    listener.onRetractClick();
                }
                break;
            }
        }
    }

    public void setOnListener(OnPKActionListener listener) {
        this.listener = listener;
    }

    public interface OnPKActionListener {
        void onCancelPkClick();

        void onRetractClick();
    }
}
