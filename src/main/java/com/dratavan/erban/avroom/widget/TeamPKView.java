/*
 * Shows a running team contest: its topic, a mm:ss countdown, the shared score content, and cancel
 * and collapse buttons. The constructor inflates the layout and binds its fields through
 * ButterKnife. setupView refreshes everything from one entity and decides who sees the cancel
 * button. Button taps arrive through onClick, and content taps through the content view's
 * listener; both go to one PKListener.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

public class TeamPKView extends ConstraintLayout {

    TextView tvTopic;
    ImageView ivCancelPk;
    ImageView ivRetract;
    TextView tvCountdown;
    TeamPKContentView contentView;

    private PKListener listener;

    public TeamPKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_pk, this);
        // Binding must follow inflation so the lookups can find the inflated views.
        ButterKnife.bind(this);
        contentView.setOnListener(new TeamPKContentView.OnContributeClickListener() {
            @Override
            public void onContributeClick(long uid) {
                if (listener != null) {
                    listener.onUserSelected(uid);
                }
            }
        });
    }

    public void setupView(PKEntity team) {
        tvTopic.setText(team.getTopic());
        // Only the room owner or an admin sees the cancel button; it is checked on every setupView
        // call, so a role change shows on the next refresh.
        ivCancelPk.setVisibility(AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin() ? VISIBLE : GONE);
        long countdown = team.getRestDuration();
        // Each part under 10 gets a leading zero; 125 seconds shows as 02:05 and 605 shows as
        // 10:05.
        long min = countdown / 60;
        long sec = countdown % 60;
        tvCountdown.setText(String.format("%s:%s",
                min < 10 ? "0" + min : min,
                sec < 10 ? "0" + sec : sec));

        contentView.setupView(team);
    }

    public void onClick(View view) {
        // Only the cancel and collapse ids are handled; any other view passed in does nothing.
        switch (view.getId()) {
            case R.id.iv_cancel_pk:
                if (listener != null) {
                    listener.onCancelPk();
                }
                break;
            case R.id.iv_retract:
                if (listener != null) {
                    listener.onRetract();
                }
                break;
        }
    }

    public void setOnListener(PKListener listener) {
        this.listener = listener;
    }

    public interface PKListener {
        void onUserSelected(long uid);
        void onCancelPk();
        void onRetract();
    }

}
