/*
 * A list adapter that binds each OnlineChatMember to one row layout. convert fills the nick, the
 * avatar and the noble badge from the item. A member with neither a chat-room member nor a uid
 * counts as an empty noble seat, and gets placeholder text and no avatar. The change listener is
 * only stored here, and release clears it.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

import java.util.List;

/**
 * A room's online members, each with avatar and nick; a noble with the badge of its rank (when
 * badges are shown), an empty noble seat as such.
 */
public class OnlineUserAdapter extends BaseQuickAdapter<OnlineChatMember, BaseViewHolder> {

    private final boolean showNobleBadge;
    private OnRoomMemberChangeListener listener;

    public OnlineUserAdapter(Context context, boolean showNobleBadge) {
        super(R.layout.item_room_online_user);
        // mContext is the base adapter's field. It is set here because convert reads it for
        // strings.
        mContext = context;
        this.showNobleBadge = showNobleBadge;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineChatMember item) {
        // Empty only when both are missing. For example, uid 0 with a chatRoomMember still counts
        // as a real member.
        boolean empty = item.chatRoomMember == null && item.uid == 0;
        helper.setText(R.id.tv_nick, empty ? mContext.getString(R.string.room_noble_seat) : item.nick);
        ImageLoader.loadAvatar(empty ? null : item.avatar, helper.getView(R.id.iv_avatar));
        ImageView badge = helper.getView(R.id.iv_noble_badge);
        // The badge is hidden when badges are off or the member has no noble data. The same test
        // gates the load below, so a hidden badge is never loaded.
        helper.setVisible(R.id.iv_noble_badge, showNobleBadge && item.nobleUsers != null);
        if (showNobleBadge && item.nobleUsers != null) {
            // The noble level picks the badge resource.
            NobleUtil.loadResource(NobleUtil.getBadgeByLevel(item.nobleUsers.getLevel()), badge);
        }
    }

    public void setOnRoomMemberChangeListener(OnRoomMemberChangeListener listener) {
        this.listener = listener;
    }

    /** The list is let go of: it tells no more changes. */
    public void release() {
        listener = null;
    }

    /** Told of the members' changes, with the list as it is. */
    public interface OnRoomMemberChangeListener {

        void onMemberMicChanged(String account, boolean isUpMic, List<OnlineChatMember> chatMembers);

        void onMemberEnter(String account, List<OnlineChatMember> chatMembers);

        void onMemberManagerChanged(String account, boolean isManager, List<OnlineChatMember> chatMembers);

        void onMemberExit(String account, List<OnlineChatMember> chatMembers);

        void onAllMuteSelected();
    }
}
