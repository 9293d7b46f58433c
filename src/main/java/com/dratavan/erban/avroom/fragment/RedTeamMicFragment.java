/*
 * Shows the room's mic seats as a four-column grid in which tapping an occupied seat toggles that
 * user into or out of the red team. It mirrors the blue grid, with group type 2 in place of 1.
 * Each placeholder row reads the live seat at its adapter position from AvRoomDataManager and
 * matches the seat's user against a list of TeamGroupTypeInfo entries, in which 1 marks blue and 2
 * red. Taps change that list and pass it to a RedTeamListener, whose setTeams call redraws the
 * grid. Queue-change events prune entries for users who are no longer on a mic.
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
public class RedTeamMicFragment extends BaseBindingFragment<FragmentPkTeamMicBinding> implements View.OnClickListener{


    /**
     * Created in initiate, so setTeams has no adapter to reach before that point.
     */
    RedTeamAdapter adapter;

    /**
     * While this is null, taps change the list but nobody is told.
     */
    private RedTeamListener listener;

    /**
     * The subscription is tied to the fragment's lifecycle through the base class and observed on
     * the main thread, so adapter updates stay on the UI thread.
     */
    @Override
    public void initiate() {
        adapter = new RedTeamAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.recyclerView.setAdapter(adapter);
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(this.<RoomEvent>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomEvent -> onRoomEvent(roomEvent));
    }

    /**
     * Other room event types are ignored.
     */
    private void onRoomEvent(RoomEvent roomEvent) {
        if (roomEvent.getEvent() == RoomEvent.QUEUE_CHANGE) {
            // drop members who are no longer on a mic
            Iterator<TeamGroupTypeInfo> iterator = adapter.getTeams().iterator();
            // An Iterator allows removal during the walk, which a for-each loop over the list
            // would reject with ConcurrentModificationException.
            while (iterator.hasNext()){
                TeamGroupTypeInfo teamGroupTypeInfo = iterator.next();
                if (!AvRoomDataManager.get().isOnMic(teamGroupTypeInfo.getUid())) {
                    // Cleared first, so the removed entry object no longer reads as red or blue
                    // wherever else it is held.
                    teamGroupTypeInfo.setGroupType(0);
                    iterator.remove();
                }
            }
            // Redraws all seats whether or not anything was removed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the list by reference and redraws. PkTeamFragment passes the blue grid the same
     * list, so both grids share it.
     */
    public void setTeams(List<TeamGroupTypeInfo> teams) {
        adapter.setTeams(teams);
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

    public interface RedTeamListener {
        void onRedTeamChanged(List<TeamGroupTypeInfo> teams);
    }

    /**
     * Taps made before a listener is set are not reported.
     */
    public void setListener(RedTeamListener listener) {
        this.listener = listener;
    }

    /**
     * Placeholder strings only fix the seat count; the visible content is read at bind time.
     */
    private class RedTeamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        private List<TeamGroupTypeInfo> teams = new ArrayList<>();

        public RedTeamAdapter(Context context) {
            super(R.layout.item_user_room_pk_mic);
            this.context = context;
            List<String> data = new ArrayList<>();
            // Two seats in a CP room, otherwise eight: half a row or two rows of four.
            int micCount = AvRoomDataManager.get().isCpRoom() ? 2 : 8;
            for (int i = 0; i < micCount; i++) {
                data.add("");
            }
            setNewData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindViewHolder(helper, item);
        }

        /**
         * Keeps the caller's list itself rather than a copy.
         */
        public void setTeams(List<TeamGroupTypeInfo> teams) {
            this.teams = teams;
            notifyDataSetChanged();
        }

        public List<TeamGroupTypeInfo> getTeams() {
            return teams;
        }

        /**
         * The adapter position is used as the mic position. With no queue entry there, the method
         * returns before any view is set.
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

            // A null member (empty seat) matches nothing, so info stays null.
            for (TeamGroupTypeInfo teamGroupTypeInfo : teams) {
                if (member != null && teamGroupTypeInfo.getUid() == member.getUserId()) {
                    info = teamGroupTypeInfo;
                    break;
                }
            }

            // Type 2 shows the red marker and stroke, and type 1 the blue ones; any other type
            // hides the badge.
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

            // An empty seat shows the up-mic icon and its 1-based number (position 0 reads as 1)
            // and loses its click handler.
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
                // Needed because the lambda may capture only effectively final locals, and info is
                // reassigned above.
                TeamGroupTypeInfo finalInfo = info;
                item.itemView.setOnClickListener(v -> onMemberClicked(finalInfo, member, v));
            }
        }

        /**
         * For an existing entry, type 2 goes to 0 and any other type, blue's 1 included, goes to
         * 2, so a blue member tapped here moves to red. Without an entry, a new type-2 entry is
         * appended. The redraw comes from the listener, not from this method.
         */
        private void onMemberClicked(TeamGroupTypeInfo info, ChatRoomMember member, View v) {
            // group type 2 puts the member in the red team, 0 takes them out
            if (info != null) {
                for (TeamGroupTypeInfo teamGroupTypeInfo : teams) {
                    if (teamGroupTypeInfo.getUid() == member.getUserId()) {
                        if (teamGroupTypeInfo.getGroupType() == 2) {
                            teamGroupTypeInfo.setGroupType(0);
                        } else {
                            teamGroupTypeInfo.setGroupType(2);
                        }
                        break;
                    }
                }
            } else {
                TeamGroupTypeInfo teamGroupTypeInfo = new TeamGroupTypeInfo();
                teamGroupTypeInfo.setGroupType(2);
                teamGroupTypeInfo.setUid(member.getUserId());
                teams.add(teamGroupTypeInfo);
            }
            // Reads the outer fragment's listener at tap time.
            if (listener != null) {
                listener.onRedTeamChanged(teams);
            }
        }
    }
}
