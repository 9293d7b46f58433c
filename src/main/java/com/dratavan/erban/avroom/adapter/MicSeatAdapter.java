/*
 * Base RecyclerView adapter for a fixed row of eight mic seats in a voice room. onBindViewHolder
 * looks up each seat's queue entry in the shared AvRoomDataManager by position and passes it to
 * MicSeatViewHolder.bindMic. bindMic picks an empty, locked or occupied look and loads the avatar
 * and head wear. Clicks and long clicks on a seat's views go to the listeners set on the adapter,
 * and these are dropped when the adapter is detached. Subclasses create the holders, which must be
 * MicSeatViewHolder because onBindViewHolder casts to it, and they supply the RecyclerView
 * attachment and a title.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.union.UnionMemberVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.Objects;

/**
 * 麦位adapter的base
 */

public abstract class MicSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gets seat taps from every holder; it is nulled on detach, and after that onClick returns
     * early.
     */
    private MicActionListener actionListener;
    private MicLongClickListener longClickListener;
    protected Context context;
    private int tagHeight;

    public MicSeatAdapter(Context context) {
        this.context = context;
        this.tagHeight = context.getResources().getDimensionPixelOffset(R.dimen.tag_height);
    }

    public void setActionListener(MicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setLongClickListener(MicLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no queue entry for this position the holder is left unbound, so it keeps whatever
        // it showed last.
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (queueInfo == null)
            return;
        ((MicSeatViewHolder) holder).bindMic(queueInfo, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clearing both listeners lets go of what the host registered, and later taps and long
        // presses are ignored.
        actionListener = null;
        longClickListener = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Seat 0 gets view type 1 and every other seat gets type 0, so a subclass can inflate a
        // different layout for the first seat.
        return position == 0 ? 1 : 0;
    }

    public abstract void attachToRecycler(RecyclerView recyclerView);

    @Override
    public int getItemCount() {
        // The count is always eight, positions 0 to 7, however many entries the manager holds;
        // positions with no entry are skipped in onBindViewHolder.
        return 8;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, which holds steady because the seat count is fixed.
        return position;
    }

    /**
     * In PK mode the icon is removed; otherwise a male or female icon goes left of the text with 4
     * px padding.
     */
    public void applyGenderIcon(TextView tv, boolean isMale) {
        if (AvRoomDataManager.get().isOpenPKMode()) {
            tv.setCompoundDrawablePadding(4);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (isMale) {
            tv.setCompoundDrawablePadding(4);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male, 0, 0, 0);
        } else {
            tv.setCompoundDrawablePadding(4);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female, 0, 0, 0);
        }
    }

    public abstract String getTitle();

    /**
     * Holds one seat's views, plus the queue entry and seat index it was last bound to.
     */
    public class MicSeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView haloImage;
        ImageView upImage;
        ImageView lockImage;
        ImageView muteImage;
        CircleImageView avatarView;
        ImageView headWearImage;
        TextView nickText;
        TextView genderText;
        LinearLayout charmLayout;
        RoomQueueInfo queueInfo;
        /**
         * -2 marks an unbound holder; onClick and onLongClick check for it, and reset restores it.
         */
        int micPosition = -2;

        MicSeatViewHolder(View view) {
            super(view);
            haloImage = view.findViewById(R.id.iv_halo);
            upImage = view.findViewById(R.id.up_image);
            lockImage = view.findViewById(R.id.lock_image);
            muteImage = view.findViewById(R.id.mute_image);
            avatarView = view.findViewById(R.id.avatar);
            headWearImage = view.findViewById(R.id.iv_head_wear);
            nickText = view.findViewById(R.id.nick);
            genderText = view.findViewById(R.id.gender_num);
            charmLayout = view.findViewById(R.id.ll_charm_click);
            // Only the up, lock, avatar and charm views get taps, and only the avatar and charm
            // layout get long presses.
            upImage.setOnClickListener(this);
            lockImage.setOnClickListener(this);
            avatarView.setOnClickListener(this);
            avatarView.setOnLongClickListener(this);
            charmLayout.setOnClickListener(this);
            charmLayout.setOnLongClickListener(this);
        }

        /**
         * Brings the holder back to a blank empty seat and clears its binding, so taps are ignored
         * until bindMic runs again.
         */
        public void reset() {
            queueInfo = null;
            micPosition = -2;
            haloImage.setBackground(null);
            haloImage.clearAnimation();
            headWearImage.setImageDrawable(null); //每次复位的时候先清空头饰显示
            upImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.GONE);
            muteImage.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            nickText.setVisibility(View.INVISIBLE);
            genderText.setVisibility(View.GONE);
        }

        /**
         * The look depends on two parts of the entry. With no mic info the seat is plain empty. A
         * member with a positive user id gives an occupied seat. A member with id 0 or less, or no
         * member, gives an empty seat, and the lock icon replaces the up icon only when there is
         * no member and the mic is locked.
         */
        void bindMic(RoomQueueInfo info, int position) {
            this.queueInfo = info;
            this.micPosition = position;
            RoomMicInfo roomMicInfo = info.mRoomMicInfo;
            ChatRoomMember member = info.mChatRoomMember;

            haloImage.setBackground(null);
            haloImage.clearAnimation();

            // Head wear is cleared on every bind, including any pending Glide load and the tag
            // under mic_item_head_wear, so a recycled holder does not keep the last user's
            // decoration.
            headWearImage.setImageDrawable(null); //每次复位的时候先清空头饰显示
            headWearImage.clearAnimation();
            GlideApp.with(context).clear(headWearImage);
            headWearImage.setTag(R.id.mic_item_head_wear, null);

            // Without mic info the mute and lock flags can't be read, so the mute and lock icons
            // are hidden.
            if (roomMicInfo == null) {
                upImage.setVisibility(View.VISIBLE);
                lockImage.setVisibility(View.GONE);
                muteImage.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                showEmptySeat(position);
                return;
            }

            if (member != null) {
                lockImage.setVisibility(View.GONE);
                muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                // A member whose user id is 0 or less is shown as an empty seat.
                if (member.getUserId() > 0) {
                    upImage.setVisibility(View.GONE);
                    avatarView.setVisibility(View.VISIBLE);
                    showOccupiedSeat(position, member.getNick(), info.gender);
                    // The avatar is loaded with the application context, not the adapter's
                    // context.
                    ImageLoader.loadAvatar(BasicConfig.INSTANCE.getAppContext(), member.getAvatar(), avatarView);
                    //头饰
                    bindHeadWear(member);
                } else {
                    upImage.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                    showEmptySeat(position);
                }
            } else {
                // chatRoomMember null
                muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                if (roomMicInfo.isMicLock()) {
                    upImage.setVisibility(View.GONE);
                    lockImage.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                } else {
                    upImage.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                    lockImage.setVisibility(View.GONE);
                }
                showEmptySeat(position);
            }
        }

        /**
         * The label is one-based: position 2 formats which_mic_position with 3. The number badge
         * is hidden.
         */
        protected void showEmptySeat(int position) {
            nickText.setText(context.getResources().getString(R.string.which_mic_position, (position + 1)));
            nickText.setTextColor(context.getResources().getColor(R.color.white));
            genderText.setVisibility(View.GONE);
        }

        /**
         * genderText shows the one-based seat number, and its selected state carries gender:
         * selected for any value other than 1. Blanks are taken out of the nick.
         */
        protected void showOccupiedSeat(int position, String nick, int gender) {
            nickText.setText(StringUtil.removeBlanks(nick));
            nickText.setTextColor(context.getResources().getColor(R.color.white));
            genderText.setVisibility(View.VISIBLE);
            genderText.setText(String.valueOf(position + 1));
            genderText.setSelected(gender != 1);
        }

        // 绑定头饰
        private void bindHeadWear(ChatRoomMember member) {

            // Head wear data comes as JSON from NobleUtil and is parsed into a UserInfo; if that
            // gives null, the head wear view is hidden.
            String json = NobleUtil.getHeadResource("userInfo", member);
            UserInfo userInfo = new Gson().fromJson(json, UserInfo.class);
            if (userInfo != null) {
                HeadWearInfo headWearInfo = userInfo.getUserHeadwear();
                // A user head wear picture comes first. The noble head wear is used only when
                // there is no picture, and the view is hidden when there is neither.
                if (headWearInfo != null && !TextUtils.isEmpty(headWearInfo.getPic())) {
                    NobleUtil.loadMicHeadWear(headWearInfo.getPic(), headWearImage, R.id.mic_item_head_wear, headWearInfo.getPic());
                    headWearImage.setVisibility(View.VISIBLE);
                } else {
                    NobleInfo nobleInfo = userInfo.getNobleInfo();
                    //贵族头饰
                    if (nobleInfo != null && !TextUtils.isEmpty(nobleInfo.getHeadWear())) {
                        NobleUtil.loadNoble(nobleInfo.getHeadWear(), headWearImage, R.id.mic_item_head_wear);
                        headWearImage.setVisibility(View.VISIBLE);
                    } else {
                        headWearImage.setVisibility(View.GONE);
                    }
                }
                //公会的字色
                UnionMemberVo unionMemberVo = userInfo.getUnionMemberVo();
                if (unionMemberVo != null) {
                    // Union tag 2 recolors the nick, replacing the white set by showOccupiedSeat,
                    // which runs earlier in bindMic.
                    if (2 == unionMemberVo.getTag()) {
                        nickText.setTextColor(context.getResources().getColor(R.color.color_FFE55C));
                    }
                }

            } else {
                headWearImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The bound seat index is passed on, not the adapter position.
            if (queueInfo == null || micPosition == -2 || actionListener == null)
                return;
            // Taps on the lock icon are also handled by this branch and reach onUpMicClick.
            if (v.getId() == R.id.up_image || v.getId() == R.id.lock_image) {
                actionListener.onUpMicClick(micPosition);
            } else if (v.getId() == R.id.lock_image) {
                actionListener.onLockMicClick(micPosition);
            } else if (v.getId() == R.id.avatar) {
                actionListener.onAvatarClick(micPosition);
            } else if (v.getId() == R.id.tv_room_desc || v.getId() == R.id.tv_room_type || v.getId() == R.id.iv_room_can_edit) {
                actionListener.onRoomInfoClick();
            } else if (v.getId() == R.id.ll_charm_click) {
                // The charm tap is passed on only if the manager's current entry for this seat has
                // a chat room member; this is read fresh, not taken from the bound queueInfo.
                if (actionListener != null && AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)!=null
                        &&Objects
                        .requireNonNull(AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)).getMChatRoomMember() != null) {
                    actionListener.onCharmClick(micPosition);

                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (queueInfo == null || micPosition == -2 || longClickListener == null)
                return false;
            // Only the avatar takes a long press; for any other view this returns false, so the
            // event is not consumed.
            if (v.getId() == R.id.avatar) {
                longClickListener.onLongClick(micPosition);
                return true;
            }
            return false;
        }
    }
}
