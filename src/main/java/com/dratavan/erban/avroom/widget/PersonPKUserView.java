/*
 * Shows one PK member row: rank images for the top three, avatar, nickname, formatted score, a
 * progress bar scaled against a reference score, up to three contributor avatars and a button for
 * the member's online state. bindData has to run on every bind, because it resets images, child
 * views, visibility and click listeners that a reused row would otherwise keep from a previous
 * member. Tapping an avatar opens a user info dialog. The stand button opens a gift dialog only
 * for an online member who is not the current user.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomMemberListHelper;
import com.dratavan.erban.ui.gift.callback.OnGiftDialogBtnClickListenerWrapper;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.dratavan.xchat_android_core.room.pk2.bean.ContributePkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.util.List;

public class PersonPKUserView extends ConstraintLayout {

    View vBg1;
    View vBg2;
    TextView tvName;
    TextView tvValue;
    View vProgressValue;
    LinearLayout vProgress;
    TextView tvFans;
    LinearLayout vFans;
    RoundedImageView ivFace;
    ImageView ivFrame;
    ImageView ivCrown;
    ImageView ivRank;
    TextView tvStand;
    ImageView ivWin;

    public PersonPKUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout is inflated into this view before the fields are bound, so the ids exist when the
     * binding looks them up.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_person_pk_user, this);
        ButterKnife.bind(this);
    }

    /**
     * rank starts at 1; showRank puts the row into result mode, where rank 1 is drawn as the
     * winner and the stand button is hidden.
     */
    public void bindData(MemberPkingVo memberPkingVo, int rank, boolean showRank, long score) {
        switch (rank) {
            case 1: {
                ivFrame.setImageResource(R.drawable.ic_pk_rank_frame_1);
                ivCrown.setImageResource(R.drawable.ic_pk_rank_crown1);
                ivRank.setImageResource(R.drawable.ic_pk_rank1);
                break;
            }
            case 2: {
                ivFrame.setImageResource(R.drawable.ic_pk_rank_frame_2);
                ivCrown.setImageResource(R.drawable.ic_pk_rank_crown2);
                ivRank.setImageResource(R.drawable.ic_pk_rank2);
                break;
            }
            case 3: {
                ivFrame.setImageResource(R.drawable.ic_pk_rank_frame_3);
                ivCrown.setImageResource(R.drawable.ic_pk_rank_crown3);
                ivRank.setImageResource(R.drawable.ic_pk_rank3);
                break;
            }
            // Any rank outside 1 to 3 clears the three images, so a reused row does not keep
            // another member's frame, crown or rank image.
            default: {
                ivFrame.setImageDrawable(null);
                ivCrown.setImageDrawable(null);
                ivRank.setImageDrawable(null);
                break;
            }
        }

        ImageLoader.loadAvatar(memberPkingVo.getPicUrl(), ivFace);
        tvName.setText(memberPkingVo.getNick());
        tvValue.setText(GiftValueFormat.longConversion(memberPkingVo.getScore()));

        // progress bar length relative to the given reference score
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vProgressValue.getLayoutParams();
        // The weight is the member's score divided by the reference score; a reference of 200 and
        // a member score of 50 give 0.25. A reference of 0 or less gives weight 0 and avoids
        // dividing by zero.
        layoutParams.weight = score <= 0 ? 0 : (float) memberPkingVo.getScore() / score;
        vProgressValue.setLayoutParams(layoutParams);

        // Cleared first, because bindData runs again on reused rows and would otherwise add to the
        // avatars already there.
        vFans.removeAllViews();
        List<ContributePkingVo> vos = memberPkingVo.getContributePkingVos();
        if (vos != null) {
            // At most the first three contributors are shown; a null list leaves the container
            // empty.
            for (int i = 0; i < Math.min(3, vos.size()); i++) {
                final ContributePkingVo vo = vos.get(i);
                RoundedImageView view = new RoundedImageView(getContext());
                view.setOval(true);
                view.setLayoutParams(new ViewGroup.LayoutParams((int)getContext().getResources().getDimension(R.dimen.dp_17), (int)getContext().getResources().getDimension(R.dimen.dp_17)));
                ImageLoader.loadAvatar(vo.getPicUrl(), view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getContext() is cast to Activity, so this view must be placed in an
                        // Activity context, or the click throws a ClassCastException.
                        List<UserCardItem> userCardItemList = RoomMemberListHelper.createUserCardItems((android.app.Activity) getContext(), vo.getUid(), true, true, true);
                        GiftDialog.source = "房间";
                        new UserInfoDialog(getContext(), vo.getUid(), userCardItemList, true).show();
                    }
                });
                vFans.addView(view);
            }
        }

        // The selected state marks the member as online, and the stand button's click handler
        // below reads it back.
        tvStand.setSelected(memberPkingVo.isOnline());

        // Winner styling needs both conditions; rank 1 with showRank false, or rank 2 with
        // showRank true, gets no winner styling.
        boolean win = rank == 1 && showRank;
        vBg1.setVisibility(win ? VISIBLE : GONE);
        vBg2.setVisibility(win ? VISIBLE : GONE);
        tvFans.setVisibility(win ? GONE : VISIBLE);
        vFans.setVisibility(win ? GONE : VISIBLE);
        ivWin.setVisibility(win ? VISIBLE : GONE);
        tvStand.setVisibility(showRank ? GONE : VISIBLE);
        tvStand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline member gets a toast and the handler stops; the current user's own uid
                // gets a different toast; only in any other case is a gift dialog opened with this
                // member as the recipient.
                if (!tvStand.isSelected()) {
                    ToastUtil.show("Ta不在房间内");
                    return;
                }
                if (memberPkingVo.getUid() == AuthModel.get().getCurrentUid()) {
                    ToastUtil.show("不能给自己送礼哦~");
                    return;
                } else {
                    OnGiftDialogBtnClickListenerWrapper onBtnClickListener = new OnGiftDialogBtnClickListenerWrapper(getContext(),
                            true);
                    GiftDialog giftDialog = new GiftDialog(getContext(), memberPkingVo.getUid(), true, false, false);
                    giftDialog.setGiftDialogBtnClickListener(onBtnClickListener);
                    giftDialog.show();
                }
            }
        });
        // Set again on every bind, so the dialog opens for the member shown now and not for one
        // captured by an earlier bind.
        ivFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UserCardItem> userCardItemList = RoomMemberListHelper.createUserCardItems((android.app.Activity) getContext(), memberPkingVo.getUid(), true, true, true);
                GiftDialog.source = "房间";
                new UserInfoDialog(getContext(), memberPkingVo.getUid(), userCardItemList, true).show();
            }
        });
    }

}
