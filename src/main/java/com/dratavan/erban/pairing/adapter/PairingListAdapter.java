/*
 * Binds match cards into a stack in which only the first three adapter positions are visible, each
 * with lower opacity than the one before. bindCardInfo fills in the text, avatar, gender, a
 * rebuilt label strip, the report and profile taps, and a wave animation whose state follows the
 * shared audio player rather than the card. onBindViewHolder sets opacity after the base binding.
 * deleteItem removes a card and then rebinds every row, so the remaining cards take the opacity of
 * their new positions.
 */
package com.dratavan.erban.pairing.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.audio.player.AudioPlayerManager;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.widget.WaveView;
import com.dratavan.xchat_android_core.pairing.bean.PairingCardInfo;
import com.dratavan.xchat_android_core.pairing.bean.PairingCardMatchMark;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

public class PairingListAdapter extends BaseQuickAdapter<PairingCardInfo, BaseViewHolder> {

    public PairingListAdapter(List<PairingCardInfo> data) {
        super(R.layout.layout_pairing_card, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PairingCardInfo item) {
        bindCardInfo(helper, item);
    }

    protected void bindCardInfo(BaseViewHolder helper, PairingCardInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_card_content, item.getContent());
        // The match degree appears after a fixed Chinese label prefix and ends with a percent
        // sign.
        helper.setText(R.id.tv_pairing_matching, "匹配度：" + item.getMatchDegree() + "%");
        ImageLoader.loadAvatarWithBorder(mContext, item.getAvatar(), helper.getView(R.id.iv_cover), (int) mContext.getResources().getDimension(R.dimen.dp_1), Color.parseColor("#ffffff"));
        // Gender 1 picks the boy icon; every other value shows the girl icon.
        helper.setImageResource(R.id.iv_gender, item.getGender() == 1 ? R.drawable.pairing_gender_boy : R.drawable.pairing_gender_girl);

        FlexboxLayout group = helper.getView(R.id.fl_group);
        // Cleared first because a recycled holder keeps the labels of the card bound to it before.
        group.removeAllViews();

        // Labels follow this order: the constellation when it is non-empty, then the heat value
        // always, then each match mark.
        if (!TextUtils.isEmpty(item.getConstellation())) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_pairing, group, false);
            textView.setText(item.getConstellation());
            group.addView(textView);
        }

        TextView heatText = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_label_pairing, group, false);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pairing_hot_label);
        heatText.setText(String.valueOf(item.getHeatValue()));
        heatText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        group.addView(heatText);

        if (!CollectionUtils.isEmpty(item.getMatchMarks())) {
            for (PairingCardMatchMark tag : item.getMatchMarks()) {
                TextView textView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_label_pairing, group, false);
                textView.setText(tag.getMarkName());
                group.addView(textView);
            }
        }

        // Both listeners capture this item, so a tap opens the report or profile for the card
        // actually bound, keyed by its uid. The report call passes the fixed source string
        // "FATEMATCH".
        helper.getView(R.id.iv_report).setOnClickListener(v -> openReport(item, v));

        helper.getView(R.id.iv_cover).setOnClickListener(v -> openProfile(item, v));

        WaveView waveView = helper.getView(R.id.waveview);

        // The player's global state decides this, so while anything plays, every card bound at
        // that time shows and runs its wave. A stopped player hides the wave only when the card is
        // next bound.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            waveView.setVisibility(View.VISIBLE);
            waveView.start();
        } else {
            waveView.setVisibility(View.GONE);
            waveView.stop();
        }
    }

    private void openReport(PairingCardInfo item, View view) {
        UserNavigator.startReport(mContext, item.getUid(), "FATEMATCH");
    }

    private void openProfile(PairingCardInfo item, View view) {
        UserNavigator.startUserInfo(mContext, item.getUid());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first so the alpha set below is the final value.
        super.onBindViewHolder(holder, position);

        // Position 0 is fully opaque, 1 is at half, 2 is at 0.3, and position 3 onward is fully
        // transparent, so at most three cards are visible.
        if (position == 0) {
            holder.itemView.setAlpha(1);
        } else if (position == 1) {
            holder.itemView.setAlpha(0.5f);
        } else if (position == 2) {
            holder.itemView.setAlpha(0.3f);
        } else {
            holder.itemView.setAlpha(0f);
        }
    }

    public void deleteItem(int position) {
        // A full refresh rebinds every row so each card takes the alpha of its new position. For
        // example, the card at position 1 moves to 0 and goes from 0.5 to fully opaque.
        remove(position);
        notifyDataSetChanged();
    }
}
