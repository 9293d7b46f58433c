/*
 * Shows the room's mic seats as a four-column grid in which tapping an occupied seat toggles that
 * user into or out of the blue team. The adapter's rows are only placeholders. Each row reads the
 * live seat at its adapter position from AvRoomDataManager and looks the seat's user up in a list
 * of TeamGroupTypeInfo entries, where group type 1 marks blue, 2 red and 0 neither. Taps edit that
 * list in place and hand it to the BlueTeamListener, whose setTeams call redraws the grid.
 * Queue-change events from the chat room prune entries for users who left their mic.
 */
package com.dratavan.erban.avroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.FragmentPkTeamMicBinding;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.TeamGroupTypeInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@LayoutRes(R.layout.fragment_pk_team_mic)
public class BlueTeamMicFragment extends BaseBindingFragment<FragmentPkTeamMicBinding> implements View.OnClickListener {


    /**
     * Created in initiate, so setTeams and getTeams have no adapter to reach before initiate has
     * run.
     */
    BlueTeamAdapter adapter;

    /**
     * While this is null, onMemberClicked edits the list without telling anyone.
     */
    private BlueTeamListener listener;

    /**
     * Builds the grid and subscribes to chat-room events. The subscription is tied to the
     * fragment's lifecycle through the base class and observed on the main thread, where the
     * adapter may be touched.
     */
    @Override
    public void initiate() {
        adapter = new BlueTeamAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.recyclerView.setAdapter(adapter);
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(this.<RoomEvent>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomEvent -> onRoomEvent(roomEvent));
    }

    /**
     * Replaces the adapter's list by reference and redraws. PkTeamFragment passes the same list to
     * both team fragments, so after the first change both grids edit one shared list.
     */
    public void setTeams(List<TeamGroupTypeInfo> teams) {
        adapter.setTeams(teams);
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes appear on the grid's next
     * redraw.
     */
    public List<TeamGroupTypeInfo> getTeams() {
        return adapter.getTeams();
    }

    /**
     * Only QUEUE_CHANGE is handled; every other room event is ignored.
     */
    private void onRoomEvent(RoomEvent roomEvent) {
        if (roomEvent.getEvent() == RoomEvent.QUEUE_CHANGE) {
            // drop members who are no longer on a mic
            Iterator<TeamGroupTypeInfo> iterator = adapter.getTeams().iterator();
            // An explicit Iterator allows removal during the walk, which a for-each loop over the
            // list would reject with ConcurrentModificationException.
            while (iterator.hasNext()){
                TeamGroupTypeInfo teamGroupTypeInfo = iterator.next();
                if (!AvRoomDataManager.get().isOnMic(teamGroupTypeInfo.getUid())) {
                    // The type is cleared before removal, so any other holder of this entry object
                    // also sees it as in no team.
                    teamGroupTypeInfo.setGroupType(0);
                    iterator.remove();
                }
            }
            // Redraws every seat once after pruning, whether or not anything was removed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Rows are empty strings that only fix the seat count; all visible data comes from the mic
     * queue and the teams list at bind time.
     */
    private class BlueTeamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        /**
         * Starts as this adapter's own empty list until setTeams swaps in another one.
         */
        private List<TeamGroupTypeInfo> teams = new ArrayList<>();

        public BlueTeamAdapter(Context context) {
            super(R.layout.item_user_room_pk_mic);
            this.context = context;
            List<String> data = new ArrayList<>();
            // Two seats in a CP room, otherwise eight; with four columns that is half a row or two
            // full rows.
            int micCount = AvRoomDataManager.get().isCpRoom() ? 2 : 8;
            for (int i = 0; i < micCount; i++) {
                data.add("");
            }
            setNewData(data);
        }

        /**
         * Ignores the placeholder item and binds from the row's position instead.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindViewHolder(helper, item);
        }

        public void setTeams(List<TeamGroupTypeInfo> teams) {
            this.teams = teams;
            notifyDataSetChanged();
        }

        public List<TeamGroupTypeInfo> getTeams() {
            return teams;
        }

        /**
         * The adapter position is used as the mic position, so row 0 shows mic position 0. If the
         * queue has no entry there, the method returns before touching any view.
         */
        protected void bindViewHolder(BaseViewHolder item, String data) {
            int position = item.getAdapterPosition();
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
            if (roomQueueInfo == null) {
                return;
            }
            ImageView avatar = item.getView(R.id.avatar);
            ImageView select = item.getView(R.id.iv_select);
            SuperTextView avatarTeam = item.getView(R.id.avatar_team);
            TextView nick = item.getView(R.id.tv_pos);
            ChatRoomMember member = roomQueueInfo.mChatRoomMember;

            TeamGroupTypeInfo info = null;

            // Linear search by uid. An empty seat (member null) never matches, so it falls through
            // to the default icon.
            for (TeamGroupTypeInfo teamGroupTypeInfo : teams) {
                if (member != null && teamGroupTypeInfo.getUid() == member.getUserId()) {
                    info = teamGroupTypeInfo;
                    break;
                }
            }

            // Type 2 gets the red marker and stroke, and type 1 the blue ones. Type 0, or no
            // entry, hides the team badge and shows the default icon.
            if (info != null && info.getGroupType() == 2) {
                avatarTeam.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.ic_pk_red_select);
                avatarTeam.setStrokeColor(Color.parseColor("#FF95B9"));
            } else if (info != null && info.getGroupType() == 1) {
                avatarTeam.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.ic_pk_blue_select);
                avatarTeam.setStrokeColor(Color.parseColor("#8DAEFF"));
            } else {
                avatarTeam.setVisibility(View.INVISIBLE);
                select.setImageResource(R.drawable.ic_pk_default);
            }

            // An empty seat shows the up-mic icon and its 1-based number (position 3 is labelled
            // 4). It gets no click handler, so it cannot be put in a team.
            if (member == null) {
                avatar.setImageResource(R.drawable.icon_room_up_micro);
                item.setVisible(R.id.avatar_cover, false);
                nick.setTextColor(Color.WHITE);
                nick.setText(String.format(context.getResources().getString(R.string.which_mic_position), position + 1));
                item.itemView.setOnClickListener(null);
            } else {
                ImageLoader.loadAvatar(context, member.getAvatar(), avatar);
                item.setVisible(R.id.avatar_cover, true);
                nick.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                nick.setText(member.getNick());
                // Copied to an effectively final local because the lambda cannot capture info,
                // which the loop above reassigns.
                TeamGroupTypeInfo finalInfo = info;
                item.itemView.setOnClickListener(v -> onMemberClicked(finalInfo, member, v));
            }
        }

        /**
         * info is the entry found at bind time. For an existing entry, type 1 goes to 0 and any
         * other type, red's 2 included, goes to 1, so a red member tapped here moves to blue. With
         * no entry, a new type-1 entry is appended. The list then goes to the listener; this
         * method itself never calls notifyDataSetChanged.
         */
        private void onMemberClicked(TeamGroupTypeInfo info, ChatRoomMember member, View view) {
            // group type 1 puts the member in the blue team, 0 takes them out
            if (info != null) {
                for (TeamGroupTypeInfo teamGroupTypeInfo : teams) {
                    if (teamGroupTypeInfo.getUid() == member.getUserId()) {
                        if (teamGroupTypeInfo.getGroupType() == 1) {
                            teamGroupTypeInfo.setGroupType(0);
                        } else {
                            teamGroupTypeInfo.setGroupType(1);
                        }
                        break;
                    }
                }
            } else {
                TeamGroupTypeInfo teamGroupTypeInfo = new TeamGroupTypeInfo();
                teamGroupTypeInfo.setGroupType(1);
                teamGroupTypeInfo.setUid(member.getUserId());
                teams.add(teamGroupTypeInfo);
            }
            // Reads the outer fragment's listener at tap time, not when the adapter was built.
            if (listener != null) {
                listener.onBlueTeamChanged(teams);
            }

        }
    }
    /**
     * Implemented by the hosting screen; it receives the adapter's live list, not a copy.
     */
    public interface BlueTeamListener {
        void onBlueTeamChanged(List<TeamGroupTypeInfo> teams);
    }

    /**
     * Taps made while no listener is set change the list but are not reported.
     */
    public void setListener(BlueTeamListener listener) {
        this.listener = listener;
    }

}
