/*
 * Shows the end-of-match screen for a team contest. The constructor inflates the layout and binds
 * the view fields through ButterKnife. setupView fills the topic, picks the win, loss or draw
 * badge for each side, and passes the same entity to the embedded content view. User taps in the
 * content view and the close button both reach the caller through one ResultListener.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

public class TeamPKResultView extends ConstraintLayout {

    /**
     * Package-private so that TeamPKResultView_ViewBinding can assign them; they stay null until
     * initView binds them.
     */
    TextView tvTopic;
    LinearLayout vResultNobody;
    TeamPKContentView contentView;
    ConstraintLayout vContent;
    TextView tvTitle;
    ImageView ivClose;
    ImageView ivRedResult;
    ImageView ivBlueResult;

    private ResultListener listener;

    public TeamPKResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before bind runs; otherwise the binder's id
        // lookups find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_pk_result, this);
        ButterKnife.bind(this);
        // Forwards contributor taps from the content view. The listener is read when the tap
        // happens, so it can be set after construction.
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

        // result 3: nobody took part, show the empty state instead of the scores
        if (team.getPkResult() == 3) {
            ivRedResult.setVisibility(GONE);
            ivBlueResult.setVisibility(GONE);
            vResultNobody.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
        } else {
            // Every view the other branch hides is shown again here, so the same instance can be
            // reused for a later result.
            ivRedResult.setVisibility(VISIBLE);
            ivBlueResult.setVisibility(VISIBLE);
            vResultNobody.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);

            // The larger total score wins. For example, blue 120 and red 80 show blue as winner
            // and red as loser, and equal totals show a draw on both sides.
            if (team.getTeamBlueTotalScore() > team.getTeamRedTotalScore()) {
                ivRedResult.setImageResource(R.drawable.ic_team_pk_fail);
                ivBlueResult.setImageResource(R.drawable.ic_team_pk_win);
            } else if (team.getTeamBlueTotalScore() < team.getTeamRedTotalScore()) {
                ivBlueResult.setImageResource(R.drawable.ic_team_pk_fail);
                ivRedResult.setImageResource(R.drawable.ic_team_pk_win);
            } else {
                ivRedResult.setImageResource(R.drawable.ic_team_pk_draw);
                ivBlueResult.setImageResource(R.drawable.ic_team_pk_draw);
            }

            // The content view is filled only when there is a result to show.
            contentView.setupView(team);
        }
    }

    /**
     * Called by the generated binding when the close image is tapped; the close is reported only
     * through onClose.
     */
    public void onClick() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void setOnListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void onUserSelected(long uid);
        void onClose();
    }

}
