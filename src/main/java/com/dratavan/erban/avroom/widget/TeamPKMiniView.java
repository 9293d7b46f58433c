/*
 * Compact team PK panel that shows the remaining time as mm:ss, moves a guideline to split the bar
 * by the two teams' scores, and labels each side with its member count. It only renders;
 * TeamPKGatherView calls setupView again on every countdown tick.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.Guideline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;

public class TeamPKMiniView extends FrameLayout {
    TextView tvCountdown;
    View redProgress;
    SVGAImageView svgaFlame;
    View blueProgress;
    TextView tvRed;
    TextView tvBlue;
    Guideline progressLine;

    public TeamPKMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_team_pk, this);
        ButterKnife.bind(this);
    }

    public void setupView(PKEntity pkEntity) {

        long restDuration = pkEntity.getRestDuration();

        // 时间
        long minutes = restDuration / 60;
        long seconds = restDuration % 60;
        // Values under 10 get a leading zero, so 125 seconds gives 2 and 5, shown as "02:05".
        // Minutes are not capped, so 3600 shows "60:00".
        tvCountdown.setText(String.format("%s:%s", minutes < 10 ? "0" + minutes : minutes, seconds < 10 ? "0" + seconds : seconds));

        // PK值
        long redScore = pkEntity.getTeamRedTotalScore();
        long blueScore = pkEntity.getTeamBlueTotalScore();
        float scale;
        // When both scores are 0, redScore / (redScore + blueScore) would be 0/0 (NaN), so the bar
        // is split evenly instead.
        if (blueScore == 0 && redScore == 0) {
            scale = 0.5f;
        } else {
            scale = (float) redScore / (redScore + blueScore);
        }

        // The red share is clamped to 0.05–0.95 so neither side vanishes. Red 30 and blue 10 give
        // 0.75, while red 100 and blue 0 give 1.0, drawn at 0.95.
        progressLine.setGuidelinePercent(Math.max(0.05f, Math.min(scale, 0.95f)));

        tvRed.setText("红方" + pkEntity.getTeamRedMemberCount());
        tvBlue.setText("蓝方" + pkEntity.getTeamBlueMemberCount());
    }
}
