/*
 * Provides a form for starting a PK between users on the room's mic seats. A grid shows 2 seats in
 * a CP room and 8 otherwise, and tapping an occupied seat adds its uid to the adapter's
 * selectedUids or removes it. The duration is chosen from presets or a custom input dialog and is
 * held in selectedTime. updateStartButton marks the start button selected only when more than one
 * uid is chosen and the time is positive, and clicks on the button act only in that state.
 * Queue-change room events drop selected users who are no longer on a mic. startPk sends the
 * selection and closes the parent dialog on success.
 */
package com.dratavan.erban.avroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.PKInputTimeDialog;
import com.dratavan.erban.avroom.dialog.SelectPKModelDialog;
import com.dratavan.erban.binding.FragmentPkPersonBinding;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@LayoutRes(value = R.layout.fragment_pk_person)
public class PkPersonFragment extends BaseBindingFragment<FragmentPkPersonBinding> implements View.OnClickListener {
    /**
     * Chosen duration; the custom dialog's label shows it in minutes, and it is 3 after
     * initiate().
     */
    private int selectedTime;
    PkMicSelectAdapter micAdapter;

    @Override
    public void initiate() {
        // The adapter reads the room type when it is built, so the seat count is fixed for this
        // fragment.
        micAdapter = new PkMicSelectAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.recyclerView.setAdapter(micAdapter);
        mBinding.setClick(this);
        // selectTime clears every time option, so the three-minute view is marked only after the
        // call.
        selectTime(3);
        mBinding.tvTimeThree.setSelected(true);
        // Room events are delivered on the main thread because the handler changes views; the
        // subscription ends with the fragment lifecycle.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomEvent -> handleRoomEvent(roomEvent));
    }

    private void handleRoomEvent(RoomEvent roomEvent) {
        // On event 7, selected uids that are no longer on a mic are dropped, the seats are
        // redrawn and the start button is checked again.
        if (roomEvent.getEvent() == RoomEvent.QUEUE_CHANGE) {
            // An iterator is used so uids can be removed from the list while it is traversed.
            Iterator<Long> iterator = micAdapter.getSelectedUids().iterator();
            while (iterator.hasNext()) {
                Long next = iterator.next();
                if (!AvRoomDataManager.get().isOnMic(next)) {
                    iterator.remove();
                }
            }
            micAdapter.notifyDataSetChanged();
            updateStartButton();
        }
    }

    public PkPersonFragment() {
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
        // Each preset calls selectTime first, because it clears all options, and then marks the
        // tapped view.
        switch (v.getId()) {
            case R.id.tv_time_three:
                selectTime(3);
                v.setSelected(true);
                break;
            case R.id.tv_time_ten:
                selectTime(10);
                v.setSelected(true);
                break;
            case R.id.tv_time_twenty:
                selectTime(20);
                v.setSelected(true);
                break;
            // The tv_time_fire option selects 5.
            case R.id.tv_time_fire:
                selectTime(5);
                v.setSelected(true);
                break;
            case R.id.tv_time_input:
                // The custom dialog opens with the current duration; the confirmed value goes
                // through onTimeSelected.
                PKInputTimeDialog inputTimeDialog = new PKInputTimeDialog(getActivity(), selectedTime);
                inputTimeDialog.setOnConfirmListener(time -> onTimeSelected(v, time));
                inputTimeDialog.show();
                break;
            case R.id.tv_start_pk:
                // The button's selected state doubles as its enabled flag, as set by
                // updateStartButton.
                if (mBinding.tvStartPk.isSelected()) {
                    startPk();
                }
                break;
        }
    }

    private void onTimeSelected(View view, int time) {
        // The custom value is applied like a preset, and the input view shows the number with the
        // minutes suffix.
        selectTime(time);
        view.setSelected(true);
        mBinding.tvTimeInput.setText(time + "分钟");
    }

    private void startPk() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room there is no room id, so nothing is sent.
        if (currentRoomInfo == null) {
            return;
        }
        // The uid list is serialised as a JSON array and its brackets are removed, e.g. [101, 205]
        // becomes "101,205".
        String uids = JSON.toJSONString(micAdapter.getSelectedUids()).replace("[", "").replace("]", "");
        // Sends current uid, title text, room id, a fixed 1, the duration, the uid string and two
        // empty strings.
        AvRoomModel.get().startPk(
                AuthModel.get().getCurrentUid(),
                mBinding.etTitle.getText().toString(),
                currentRoomInfo.getRoomId(),
                1,
                selectedTime,
                uids,
                "", "")
                .subscribe(new SingleObserver<ServiceResult<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the fragment's composite disposable instead
                        // of being bound to the lifecycle.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ServiceResult<String> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    public void handleResult(ServiceResult<String> result) {
                        if (result.isSuccess()) {
                            // On success the form closes its parent only when that parent is a
                            // SelectPKModelDialog.
                            if (getParentFragment() instanceof SelectPKModelDialog) {
                                ((SelectPKModelDialog) getParentFragment()).closeDialog();
                            }
                        } else {
                            // A failed result shows the server message and leaves the form open.
                            ToastUtil.show(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新开始按钮的状态
     */
    private void updateStartButton() {
        // pk间数和pk时间都选择之后才可用
        mBinding.tvStartPk.setSelected(false);
        // Example: two selected uids with selectedTime 3 enable the button; one uid, or a time of
        // 0, leaves it off.
        if (!CollectionUtils.isEmpty(micAdapter.getSelectedUids())
                && micAdapter.getSelectedUids().size() > 1
                && selectedTime > 0) {
            mBinding.tvStartPk.setSelected(true);
        }
    }

    private class PkMicSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Uids in the order they were tapped; this list is changed in place by seat clicks and
         * room events.
         */
        private List<Long> selectedUids;
        private Context context;

        public PkMicSelectAdapter(Context context) {
            super(R.layout.item_user_room_pk_mic);
            selectedUids = new ArrayList<>();
            this.context = context;
            List<String> list = new ArrayList<>();
            // The placeholder list only sets the row count; each row is drawn from the mic queue
            // at its adapter position.
            int seatCount = AvRoomDataManager.get().isCpRoom() ? 2 : 8;
            for (int i = 0; i < seatCount; i++) {
                list.add("");
            }
            setNewData(list);
        }

        public List<Long> getSelectedUids() {
            return selectedUids;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            convertMic(helper, item);
        }

        protected void convertMic(BaseViewHolder helper, String item) {
            // The adapter position is used as the mic position, and seat labels count from 1
            // (position 0 reads as seat 1).
            int pos = helper.getAdapterPosition();
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(pos);
            // With no queue entry for the position, the row is left without binding.
            if (roomQueueInfo == null) return;
            ImageView avatar = helper.getView(R.id.avatar);
            ImageView check = helper.getView(R.id.iv_select);
            TextView title = helper.getView(R.id.tv_pos);
            final ChatRoomMember chatRoomMember = roomQueueInfo.mChatRoomMember;
            boolean selected = false;
            for (Long selectedUid : selectedUids) {
                // A seat is checked when its member's user id appears among the selected uids.
                if (chatRoomMember != null && selectedUid == chatRoomMember.getUserId()) {
                    selected = true;
                    break;
                }
            }
            if (selected) {
                check.setImageResource(R.drawable.ic_pk_select);
            } else {
                check.setImageResource(R.drawable.ic_pk_default);
            }

            if (chatRoomMember == null) {
                avatar.setImageResource(R.drawable.icon_room_up_micro);
                title.setText(String.format(context.getResources().getString(R.string.which_mic_position), pos + 1));
                // Empty seats get no click listener, so only occupied seats can be selected.
                helper.itemView.setOnClickListener(null);
            } else {
                ImageLoader.loadAvatar(context, chatRoomMember.getAvatar(), avatar);
                helper.setVisible(R.id.avatar_cover, true);

                title.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                title.setText(chatRoomMember.getNick());
                // The selection state is captured at bind time; every click triggers a full
                // rebind, so the captured value is up to date at the next tap.
                boolean finalSelected = selected;
                helper.itemView.setOnClickListener(v -> onMicClick(finalSelected, chatRoomMember, v));
            }
        }

        private void onMicClick(boolean finalSelected, ChatRoomMember chatRoomMember, View v) {
            // Deselecting removes the first matching uid, while selecting appends the uid without
            // checking for a duplicate.
            if (finalSelected) {
                Iterator<Long> iterator = selectedUids.iterator();
                while (iterator.hasNext()) {
                    Long next = iterator.next();
                    if (next.equals(chatRoomMember.getUserId())) {
                        iterator.remove();
                        break;
                    }
                }
            } else {
                selectedUids.add(chatRoomMember.getUserId());
            }
            // The button is rechecked before the rebind, so both reflect the new selection.
            updateStartButton();
            notifyDataSetChanged();
        }
    }

    private void selectTime(int time) {
        // All five time views are cleared here, and each caller then marks the one it chose.
        mBinding.tvTimeThree.setSelected(false);
        mBinding.tvTimeFire.setSelected(false);
        mBinding.tvTimeTen.setSelected(false);
        mBinding.tvTimeTwenty.setSelected(false);
        mBinding.tvTimeInput.setSelected(false);
        selectedTime = time;
        // A changed duration can enable or disable the start button.
        updateStartButton();

    }
}
