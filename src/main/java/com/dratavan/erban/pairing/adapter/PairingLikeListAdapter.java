/*
 * Binds each card from a list of users who liked the current user into a recycled row, and sends
 * the row's voice, delete and like taps to an outside listener. convert hands off to bindCardInfo,
 * which fills in the text, gender badge, background, avatar and a rebuilt label strip.
 * onBindViewHolder then runs after the base binding to apply the playback state and attach click
 * handlers. The owner must call setActionListener before any tap arrives, and must call
 * setPlayingPosition followed by a refresh to move the playing indicator. Positions given to the
 * listener are data indices, with header rows subtracted.
 */
package com.dratavan.erban.pairing.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.pairing.bean.PairingCardMatchMark;
import com.dratavan.xchat_android_core.pairing.bean.PairingLikeMeCardInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

public class PairingLikeListAdapter extends BaseQuickAdapter<PairingLikeMeCardInfo, BaseViewHolder> {
    private PairingLikeActionListener listener;
    /**
     * Data index of the card whose voice is playing. The starting value -1 matches no row, because
     * data indices start at 0.
     */
    private int playingPosition = -1;

    public PairingLikeListAdapter(List<PairingLikeMeCardInfo> data) {
        super(R.layout.item_pairing_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PairingLikeMeCardInfo item) {
        bindCardInfo(helper, item);
    }

    protected void bindCardInfo(BaseViewHolder helper, PairingLikeMeCardInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        // The match degree is shown as a number with a percent sign after it, so 85 becomes "85%".
        helper.setText(R.id.tv_match, item.getMatchDegree() + "%");
        helper.setText(R.id.tv_constellation, item.getConstellation());
        helper.setText(R.id.tv_time, item.getHappenTimel());

        // 年龄背景和图片
        TextView tv_age_gender = helper.getView(R.id.tv_age_gender);
        // Gender 1 selects the boy icon and background. Any other value, including 0, falls
        // through to the girl resources.
        Drawable drawable = ContextCompat.getDrawable(mContext, item.getGender() == 1 ? R.drawable.icon_userinfo_boy : R.drawable.icon_userinfo_gril);
        tv_age_gender.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_age_gender.setBackgroundResource(item.getGender() == 1 ? R.drawable.bg_gender_shape_boy : R.drawable.bg_gender_shape_gril);
        // The age is written as plain decimal text next to the gender icon.
        tv_age_gender.setText(String.format("%d", item.getAge()));

        //背景图片
        helper.setImageResource(R.id.view_background, item.getResourceId());
        ImageLoader.loadAvatarWithBorder(mContext, item.getAvatar(), helper.getView(R.id.iv_cover), (int) mContext.getResources().getDimension(R.dimen.dp_1), Color.parseColor("#ffffff"));

        FlexboxLayout group = helper.getView(R.id.fl_group);
        // A recycled holder still carries the previous card's labels, so the strip is cleared
        // before rebuilding it; without this, labels would pile up across binds.
        group.removeAllViews();

        // Labels are added in this order: the constellation only when it is non-empty, then the
        // heat value always, then one label per match mark. An empty constellation with two marks
        // gives three labels.
        if (!TextUtils.isEmpty(item.getConstellation())) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label_pairing, group, false);
            textView.setText(item.getConstellation());
            group.addView(textView);
        }

        TextView heatText = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.item_label_pairing, group, false);
        Drawable heatDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pairing_hot_label);
        heatText.setText(String.valueOf(item.getHeatValue()));
        heatText.setCompoundDrawablesWithIntrinsicBounds(heatDrawable, null, null, null);
        group.addView(heatText);

        if (!CollectionUtils.isEmpty(item.getMatchMarks())) {
            for (PairingCardMatchMark tag : item.getMatchMarks()) {
                TextView textView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_label_pairing, group, false);
                textView.setText(tag.getMarkName());
                group.addView(textView);
            }
        }

        // The voice button shows only when the card has a non-empty voice value, and it is hidden
        // again for recycled rows that lack one.
        if (!TextUtils.isEmpty(item.getVoiceControl())) {
            helper.setVisible(R.id.iv_voice_status, true);
        } else {
            helper.setVisible(R.id.iv_voice_status, false);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding, which calls convert, runs first, so the playback icon set below
        // replaces anything convert left on the voice button.
        super.onBindViewHolder(holder, position);

        ImageView delete_img = holder.getView(R.id.iv_delete);
        // Rows without a delete button, such as header or footer rows, get no playback state and
        // no handlers.
        if (delete_img == null) return;

        // Adapter position minus the header count gives the data index. With one header, adapter
        // position 3 is data index 2, so it matches playingPosition 2.
        if (playingPosition == (position - getHeaderLayoutCount())) {
            holder.setVisible(R.id.waveview, true);
            holder.setImageResource(R.id.iv_voice_status, R.drawable.ic_voice_bar_pause3);
        } else {
            holder.setImageResource(R.id.iv_voice_status, R.drawable.ic_voice_bar_play3);
            holder.setVisible(R.id.waveview, false);
        }

        // Each handler captures the adapter position from bind time and turns it into a data index
        // before calling the listener.
        holder.getView(R.id.iv_voice_status).setOnClickListener(view -> handleVoiceClick(holder, position, view));
        delete_img.setOnClickListener(v -> handleDeleteClick(holder, position, v));
        holder.getView(R.id.iv_like).setOnClickListener(v1 -> handleLikeClick(holder, position, v1));
    }

    private void handleVoiceClick(BaseViewHolder holder, int position, View v) {
        // The whole card view is passed, not the tapped button, so the listener can act on the
        // entire card.
        listener.onVoiceClick(holder.getView(R.id.card_view), position - getHeaderLayoutCount());
    }

    private void handleDeleteClick(BaseViewHolder holder, int position, View v) {
        // A delete tap reports likeType 4 to onAnimator.
        listener.onAnimator(holder.getView(R.id.card_view), position - getHeaderLayoutCount(), 4);
    }

    private void handleLikeClick(BaseViewHolder holder, int position, View v) {
        // A like tap reports likeType 8; this value is the only difference from the delete path.
        listener.onAnimator(holder.getView(R.id.card_view), position - getHeaderLayoutCount(), 8);
    }

    public void setPlayingPosition(int playingPosition) {
        // The adapter is not refreshed here, so the caller must notify it before the new playing
        // row shows.
        this.playingPosition = playingPosition;
    }

    public void setActionListener(PairingLikeActionListener listener) {
        this.listener = listener;
    }

    public interface PairingLikeActionListener {
        void onAnimator(View view, int position, int likeType);

        void onVoiceClick(View view, int position);
    }
}
