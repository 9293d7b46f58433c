/*
 * Binds the voice-card list: each row shows a user's name, clip length, signature, first match
 * label, online dot and bordered avatar, and opens that user's profile on tap. After the base
 * binding, onBindViewHolder gives each row one of four background and label colours by position
 * and draws the play or pause state. selectedPosition is the state shared by binding and playback.
 * toggleVoice changes it, starts or stops the shared AudioPlayerManager and rebinds the list. The
 * player callbacks clear it again when the clip ends or fails.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.audio.player.AudioPlayListener;
import com.dratavan.erban.audio.player.AudioPlayerManager;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.bean.KoulieItemInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * <p> 扣列音浪的列表适配器 </p>
 *
 */
public class KoulieListAdapter extends BaseQuickAdapter<KoulieItemInfo, BaseViewHolder> {

    private Context context;

    /**
     * Index of the row whose clip is playing, counted without header rows; -1 means no row is
     * playing. Binding compares against it, so any change needs a notifyDataSetChanged to show.
     */
    private int selectedPosition = -1;

    public KoulieListAdapter(Context context, List<KoulieItemInfo> data) {
        super(R.layout.item_home_koulie_list, data);
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, KoulieItemInfo item) {
        bindItem(helper, item);
    }

    /**
     * Fills the per-item content; onBindViewHolder runs afterwards and layers the position-based
     * colours and play state on top.
     */
    protected void bindItem(BaseViewHolder holder, final KoulieItemInfo info) {
        holder.setText(R.id.tv_name, info.getName())
                .setText(R.id.tv_voice_duration, info.getVoiceLength() + "''")
                .setText(R.id.tv_title, info.getSignture());
        // Only the first match mark is shown. With no marks the label is hidden but keeps its
        // space, and its text is cleared so a recycled row shows no stale mark.
        if (!CollectionUtils.isEmpty(info.getMatchMarks())) {
            holder.setVisible(R.id.st_label, true);
            holder.setText(R.id.st_label, info.getMatchMarks().get(0).getMarkName());
        } else {
            holder.setVisible(R.id.st_label, false);
            holder.setText(R.id.st_label, "");
        }
        // Only status value 1 shows the online indicator; any other value hides it.
        if (info.getOnlineStatus() == 1) {
            holder.setVisible(R.id.iv_online_status, true);
        } else {
            holder.setVisible(R.id.iv_online_status, false);
        }
        ImageLoader.loadAvatarWithBorder(mContext, info.getAvatar(), holder.getView(R.id.iv_cover)
                , (int) mContext.getResources().getDimension(R.dimen.dp_2)
                , Color.parseColor("#ffffff"));
        // In this view-holder API, setGone(id, true) makes the view visible, so the voice controls
        // appear only when the item has a voice URL.
        if (!TextUtils.isEmpty(info.getVoiceControl())) {
            holder.setGone(R.id.layout_voice, true);
        } else {
            holder.setGone(R.id.layout_voice, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserNavigator.openUserInfo(mContext, info.getUid());
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base call runs convert/bindItem first, so the styling below overrides anything
        // bindItem set on the same views.
        super.onBindViewHolder(holder, position);
        // Converts the adapter position into an index into getData(). With one header, adapter
        // position 3 becomes item 2.
        int itemPosition = position - getHeaderLayoutCount();
        int titleColor = Color.parseColor("#BB89FF");
        TextView tvTitle = holder.getView(R.id.st_label);
        SVGAImageView voiceWave = holder.getView(R.id.svga_voice_wave);
        // A row whose layout has no st_label view skips all the colour and play-state work below.
        if (tvTitle == null) return;
        // Colours cycle every four items. Item 5 gives 5 % 4 = 1, so it gets bg_koulie_color2 and
        // label colour #FFA098; item 8 wraps back to color1.
        switch (itemPosition % 4) {
            case 0:
                holder.itemView.setBackgroundResource(R.drawable.bg_koulie_color1);
                titleColor = Color.parseColor("#BB89FF");
                break;
            case 1:
                holder.itemView.setBackgroundResource(R.drawable.bg_koulie_color2);
                titleColor = Color.parseColor("#FFA098");
                break;
            case 2:
                holder.itemView.setBackgroundResource(R.drawable.bg_koulie_color3);
                titleColor = Color.parseColor("#5FDDFA");
                break;
            case 3:
                holder.itemView.setBackgroundResource(R.drawable.bg_koulie_color4);
                titleColor = Color.parseColor("#FFA8D9");
                break;
        }
        tvTitle.setTextColor(titleColor);
        // The selected row swaps the static wave for the animated SVGA wave and shows the pause
        // icon. Every other row stops its animation so a recycled view does not keep animating.
        if (selectedPosition == itemPosition) {
            holder.setGone(R.id.iv_voice_wave, false);
            holder.setGone(R.id.svga_voice_wave, true);
            voiceWave.startAnimation();
            holder.setImageResource(R.id.iv_voice_status, R.drawable.icn_koulie_voice_pause);
        } else {
            holder.setGone(R.id.iv_voice_wave, true);
            holder.setGone(R.id.svga_voice_wave, false);
            voiceWave.stopAnimation();
            holder.setImageResource(R.id.iv_voice_status, R.drawable.icn_koulie_voice_play);
        }

        // The listener captures the header-adjusted index, which onVoiceStatusClick uses directly
        // as an index into getData().
        holder.getView(R.id.iv_voice_status).setOnClickListener(v -> onVoiceStatusClick(itemPosition, v));
    }

    private void onVoiceStatusClick(int position, View v) {
        KoulieItemInfo info = getData().get(position);
        toggleVoice(info, position);
    }

    /**
     * Tapping the playing item stops it and clears the selection. Tapping any other item starts
     * its clip and takes over the selection. When a clip completes or fails, the selection resets
     * and the icons return to play.
     */
    private void toggleVoice(KoulieItemInfo koulieItemInfo, int position) {
        // Items without a voice URL ignore the tap, so selection and playback stay unchanged.
        if (StringUtils.isEmpty(koulieItemInfo.getVoiceControl())) {
            return;
        }
        if (selectedPosition == position) {
            selectedPosition = -1;
            AudioPlayerManager.getInstance().stop();
        } else {
            selectedPosition = position;
            // onCompletion and onError only reset the selection and rebind; onPrepared, onProgress
            // and onStop do nothing.
            AudioPlayerManager.getInstance().play(koulieItemInfo.getVoiceControl(), new AudioPlayListener() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onProgress(long progress) {

                }

                @Override
                public void onCompletion() {
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onError(String error) {
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onStop() {

                }
            });
        }
        // Rebinding right away flips the icons before playback reports anything, and it also
        // clears the previously selected row.
        notifyDataSetChanged();
    }
}
