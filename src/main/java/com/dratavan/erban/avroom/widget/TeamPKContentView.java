/*
 * Shows team PK standings: a red/blue split bar placed by a guideline, each team's label with its
 * member count, the formatted team totals, and three contributor avatar slots per team. setupView
 * can be called again at any time, because it rebuilds the slots from scratch. A tap on a filled
 * slot reports that contributor's uid to an OnContributeClickListener, and a tap on an empty slot
 * does nothing.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.dratavan.xchat_android_core.room.pk2.bean.ContributePkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

import java.util.List;

public class TeamPKContentView extends ConstraintLayout {

    TextView tvRed;
    TextView tvBlue;
    ImageView ivPk;
    TextView tvRedValue;
    TextView tvBlueValue;
    LinearLayout vRedFans;
    LinearLayout vBlueFans;
    View redProgress;
    View blueProgress;
    ConstraintLayout vProgress;
    Guideline progressLine;
    SVGAImageView svgaFlame;
    TextView tvVs;

    private OnContributeClickListener listener;

    public TeamPKContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_pk_content, this);
        ButterKnife.bind(this);
    }

    public void setupView(PKEntity entity) {
        long redScore = entity.getTeamRedTotalScore();
        long blueScore = entity.getTeamBlueTotalScore();
        // red share of the total score, kept between 5% and 95%
        float progress = blueScore == 0 && redScore == 0 ? 0.5f : (float) redScore / (blueScore + redScore);
        progressLine.setGuidelinePercent(Math.max(0.05f, Math.min(progress, 0.95f)));

        tvRed.setText("红方" + entity.getTeamRedMemberCount());
        tvBlue.setText("蓝方" + entity.getTeamBlueMemberCount());

        tvRedValue.setText(GiftValueFormat.longConversion(redScore));
        tvBlueValue.setText(GiftValueFormat.longConversion(blueScore));

        fillContributeFans(vRedFans, entity.getTeamRedContributeVos(), R.layout.layout_team_pk_red_user);
        fillContributeFans(vBlueFans, entity.getTeamBlueContributeVos(), R.layout.layout_team_pk_blue_user);
    }

    private void fillContributeFans(LinearLayout parent, List<ContributePkingVo> vos, int layoutId) {
        parent.removeAllViews();
        // Always builds three slots even when there are fewer contributors, so both sides keep the
        // same layout; a slot with no contributor shows an empty avatar but still shows its number
        // from 1 to 3.
        for (int i = 0; i < 3; i++) {
            ContributePkingVo vo = null;
            if (vos != null && vos.size() > i) {
                vo = vos.get(i);
            }
            // Copied into a final local, because the lambda below can capture only effectively
            // final variables.
            final ContributePkingVo finalVo = vo;
            View v = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            ImageView ivFace = v.findViewById(R.id.iv_face);
            TextView tvNum = v.findViewById(R.id.tv_num);
            ivFace.setOnClickListener(view -> handleContributeClick(finalVo, view));
            if (finalVo != null) {
                ImageLoader.loadAvatar(finalVo.getPicUrl(), ivFace);
            } else {
                ivFace.setImageDrawable(null);
            }
            tvNum.setText(String.valueOf(i + 1));
            parent.addView(v);
        }
    }

    /**
     * Does nothing when the slot is empty or no listener is set.
     */
    private void handleContributeClick(ContributePkingVo vo, View v){
        if (vo != null && listener != null) {
            listener.onContributeClick(vo.getUid());
        }
    }

    public void setOnListener(OnContributeClickListener listener) {
        this.listener = listener;
    }

    public interface OnContributeClickListener {
        void onContributeClick(long uid);
    }

}
