/*
 * RecyclerView adapter that lists mic members as avatars with a badge and lets the user choose
 * which of them are selected. Each bind picks the badge: the owner badge for mic position -1, a
 * numbered or host badge otherwise. It then tints the badge and avatar border for PK teams and
 * dims or highlights the item by selection. Clicks toggle a member's selected flag and keep
 * selectMode in step, 0 while every member is selected and 1 otherwise. selectAll and clicks both
 * redraw the whole list, and getSelectedMembers reads the same flags.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MicMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * onClick and selectAll keep this matching the members' flags, but setSelectMode writes it
     * without touching them.
     */
    private int selectMode = 1;//0全选|1单选(包括全不选)
    /**
     * Held by reference; selection flags live on these objects, so callers sharing the list see
     * every toggle.
     */
    private List<MicMemberInfo> micMembers;
    private OnMemberClickListener listener;

    public MicMemberAdapter(Context context) {
        this.context = context;
    }

    public void setOnMemberClickListener(OnMemberClickListener l) {
        this.listener = l;
    }

    public void setMicMembers(List<MicMemberInfo> micMembers) {
        this.micMembers = micMembers;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * In mode 0 the backing list itself is returned. Otherwise it is a new list of flagged members
     * in list order, empty when none are flagged.
     */
    public List<MicMemberInfo> getSelectedMembers() {
        if (selectMode == 0) {
            return micMembers;
        }

        List<MicMemberInfo> micMemberList = new ArrayList<>();
        for (MicMemberInfo minfo : micMembers) {
            if (minfo.isSelected()) {
                micMemberList.add(minfo);
            }
        }
        return micMemberList;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMember((MemberViewHolder) holder, position);
    }

    public MemberViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_avatar, parent, false);
        return new MemberViewHolder(rootView);
    }

    public void bindMember(MemberViewHolder memberViewHolder, int position) {
        // The tag carries the row position so the shared onClick can look the member up; it is
        // read back there as an int.
        memberViewHolder.avatarContainer.setTag(memberViewHolder.getAdapterPosition());
        MicMemberInfo memberInfo = micMembers.get(position);
        ImageLoader.loadAvatar(memberViewHolder.avatarView.getContext(), memberInfo.getAvatar(), memberViewHolder.avatarView);
        // Mic position -1 marks the room owner, who gets the owner badge instead of a mic number.
        if (memberInfo.getMicPosition() == -1) {
            memberViewHolder.roomOwnerView.setVisibility(View.VISIBLE);
            memberViewHolder.micNumberView.setVisibility(View.GONE);
            memberViewHolder.roomOwnerView.setText("房");
            // Badge fill follows the team: team 2 and team 1 get their colors, any other team the
            // main app color. The avatar border takes the team color for teams 1 and 2 but stays
            // white otherwise, since teamColor keeps its default.
            if (memberInfo.isInPkMode()){
                int teamColor = context.getResources().getColor(R.color.color_FFFFFF);
                // The cast requires the badge background to be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) memberViewHolder.roomOwnerView.getBackground();
                if (memberInfo.getTeamId() == 2){
                    teamColor = context.getResources().getColor(R.color.color_female_FE3F77);
                    drawable.setColor(teamColor);
                }else if (memberInfo.getTeamId() == 1){
                    teamColor = context.getResources().getColor(R.color.color_male_16AEFD);
                    drawable.setColor(teamColor);
                } else {
                    drawable.setColor(context.getResources().getColor(R.color.app_main_color));
                }
                memberViewHolder.avatarView.setBorderColor(teamColor);
            }
        } else {
            int micNum = memberInfo.getMicPosition();
            // In a date room, mic 0 shows the host label and other mics their raw index. Elsewhere
            // the label is index plus one, so mic 0 reads 1 and mic 4 reads 5.
            if (AvRoomDataManager.get().isBindDateRoom() && micNum == 0) {
                memberViewHolder.roomOwnerView.setVisibility(View.GONE);
                memberViewHolder.micNumberView.setVisibility(View.VISIBLE);
                memberViewHolder.micNumberView.setText("主");
                // Blue stroke for gender 1, main app color for any other value.
                memberViewHolder.micNumberView.setStrokeColor(context.getResources().getColor(memberInfo.getGender() == 1 ? R.color.color_4092fe: R.color.app_main_color));
            } else {
                memberViewHolder.roomOwnerView.setVisibility(View.GONE);
                memberViewHolder.micNumberView.setVisibility(View.VISIBLE);
                if (AvRoomDataManager.get().isBindDateRoom()){
                    memberViewHolder.micNumberView.setText(String.valueOf(micNum));
                } else {
                    memberViewHolder.micNumberView.setText(String.valueOf(micNum + 1));
                }
                memberViewHolder.micNumberView.setStrokeColor(context.getResources().getColor(memberInfo.getGender() == 1 ? R.color.color_4092fe: R.color.app_main_color));
            }
            // Applied after the gender stroke and overrides it. Teams 2 and 1 use their team color
            // for both stroke and avatar border; other teams get a main-color stroke and a white
            // border.
            if (memberInfo.isInPkMode()){
                int solidColor = context.getResources().getColor(R.color.color_FFFFFF);
                int strokeColor = context.getResources().getColor(R.color.app_main_color);
                if (memberInfo.getTeamId() == 2){
                    solidColor = context.getResources().getColor(R.color.color_female_FE3F77);
                    strokeColor = solidColor;
                }else if (memberInfo.getTeamId() == 1){
                    solidColor = context.getResources().getColor(R.color.color_male_16AEFD);
                    strokeColor = solidColor;
                }
                memberViewHolder.micNumberView.setStrokeColor(strokeColor);
                memberViewHolder.avatarView.setBorderColor(solidColor);
            }
        }

        // Dimmed only in mode 1 for an unselected member; the cover goes over whichever badge is
        // showing, owner or mic number.
        if (selectMode != 0 && !memberInfo.isSelected()) {
            memberViewHolder.avatarCover.setVisibility(View.VISIBLE);
            memberViewHolder.avatarView.setBorderWidth(0);//设置border宽度

            if (memberInfo.getMicPosition() == -1) {
                memberViewHolder.micNumberCover.setVisibility(View.GONE);
                memberViewHolder.roomOwnerCover.setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.micNumberCover.setVisibility(View.VISIBLE);
                memberViewHolder.roomOwnerCover.setVisibility(View.GONE);
            }
        } else {
            // Selected members, and every member in mode 0, get the highlight border, which
            // replaces any PK border color set above.
            memberViewHolder.micNumberCover.setVisibility(View.GONE);
            memberViewHolder.roomOwnerCover.setVisibility(View.GONE);
            memberViewHolder.avatarCover.setVisibility(View.GONE);
            memberViewHolder.avatarView.setBorderColor(context.getResources().getColor(R.color.color_F7B500));
            memberViewHolder.avatarView.setBorderWidth(ScreenUtil.dip2px(context, 1.5f));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no row is bound until a non-empty list is set.
        if (CollectionUtils.isEmpty(micMembers)) {
            return 0;
        }
        return micMembers.size();
    }

    /**
     * Views of one avatar item; each item's container sends its clicks to the adapter's onClick.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private View avatarCover;
        private SuperTextView micNumberView;
        private SuperTextView roomOwnerView;
        private RelativeLayout avatarContainer;
        private View roomOwnerCover;
        private View micNumberCover;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            avatarCover = itemView.findViewById(R.id.avatar_cover);
            micNumberView = (SuperTextView) itemView.findViewById(R.id.mic_number);
            roomOwnerView = (SuperTextView) itemView.findViewById(R.id.tv_room_owner);
            avatarContainer = (RelativeLayout) itemView.findViewById(R.id.avatar_container);
            avatarContainer.setOnClickListener(MicMemberAdapter.this);
            roomOwnerCover = itemView.findViewById(R.id.room_owner_cover);
            micNumberCover = itemView.findViewById(R.id.mic_number_cover);
        }
    }

    /**
     * Sets the mode and every member's flag together so they agree, then redraws all rows; it
     * iterates micMembers directly, so a list must be set first.
     */
    public void selectAll(boolean isAllSelect) {
        if (isAllSelect) {
            selectMode = 0;
            for (MicMemberInfo minfo : micMembers) {
                minfo.setSelected(true);
            }
        } else {
            selectMode = 1;
            for (MicMemberInfo minfo : micMembers) {
                minfo.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Example: three members in mode 1 with two selected. Clicking the third selects it,
        // isAllSelected turns true and the mode becomes 0; clicking any one again drops back to 1.
        int position = (int) v.getTag();
        micMembers.get(position).setSelected(!micMembers.get(position).isSelected());
        if (selectMode == 0 && !isAllSelected()) {
            selectMode = 1;
        } else if (selectMode == 1 && isAllSelected()) {
            selectMode = 0;
        }
        // The listener is told after the redraw is requested, with the same position taken from
        // the tag.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onMemberClick(position);
        }
    }

    /**
     * Also true for an empty list, since no member fails the check.
     */
    private boolean isAllSelected() {
        for (MicMemberInfo minfo : micMembers) {
            if (!minfo.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public interface OnMemberClickListener {
        void onMemberClick(int position);
    }
}
