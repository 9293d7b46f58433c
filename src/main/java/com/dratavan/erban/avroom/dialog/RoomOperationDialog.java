/*
 * Bottom sheet that lists room actions for the current user. onCreate binds the views, stretches
 * the window to full screen and builds a grid of MenuItem entries. Which entries appear depends on
 * room state read from AvRoomDataManager and on compactLayout, which also picks 4 or 5 columns.
 * Tapping an entry runs its action, which forwards to the matching OptionListener method, and then
 * dismisses the sheet. While open, a forced mic-down event closes the sheet and chat-room events
 * add or remove the lucky mic entry. Both subscriptions share one CompositeDisposable, which
 * dismiss disposes.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.marqueeview.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ItemSpacingDecoration;
import com.dratavan.erban.ui.widget.recyclerview.layoutmanager.FullyGridLayoutManager;
import com.dratavan.tutu.music.widget.MusicPlayerView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.music.event.ForeceDownMicMusicEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_library.bus.RxEventBus;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

/**
 * @des 房间操作弹窗
 */

public class RoomOperationDialog extends BottomSheetDialog {

    RecyclerView rvOPtList;
    MusicPlayerView musicPlayerView;
    /**
     * Receives the entry callbacks. onStop sets it to null, so each click handler checks it first.
     */
    private OptionListener listener;
	private Unbinder unbinder;
	private Context context;
    /**
     * Holds the event-bus and chat-room subscriptions; it is created in initViews and disposed in
     * dismiss.
     */
    private CompositeDisposable disposables;
	/**
	 * True gives 4 columns and the longer entry list with end-game and leaderboard entries; the
	 * one-argument constructor leaves it false.
	 */
	private boolean compactLayout;

	public static RoomOperationDialog newInstance(Context context, boolean compactLayout) {
		return new RoomOperationDialog(context, compactLayout);
	}

	public RoomOperationDialog(Context context) {
		super(context, R.style.ErbanBottomSheetDialogBlack);
		this.context = context;
	}

	public RoomOperationDialog(Context context, boolean compactLayout) {
		super(context, R.style.ErbanBottomSheetDialogBlack);
		this.compactLayout = compactLayout;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_room_operation);
		unbinder = ButterKnife.bind(this);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		//设置对话框充满全屏
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		initViews();
	}

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the music player view once the sheet is detached from its window.
        if (musicPlayerView != null) {
            musicPlayerView.release();
        }
    }

	private void initViews() {
		// Spacing values are given in dp and converted to pixels for the current screen density.
		rvOPtList.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dp2px(getContext(), 10f), DensityUtil.dp2px(getContext(), 20f), true));
		if (compactLayout) {
			rvOPtList.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
		} else {
			rvOPtList.setLayoutManager(new FullyGridLayoutManager(getContext(), 5));
		}
		// The adapter starts with no data. Each add call below appends one entry, so call order is
		// grid order, and the adapter is attached only after all entries are in.
		OptionAdapter adapter = new OptionAdapter(context, null);
        // Created before both subscriptions below so that dismiss disposes them together.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
		// 强制下麦时关闭弹窗
        RxEventBus.register(ForeceDownMicMusicEvent.class, disposables, new Consumer<ForeceDownMicMusicEvent>() {
            @Override
            public void accept(ForeceDownMicMusicEvent event) throws Exception {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
		// 幸运麦显示隐藏相关事件
		subscribeRoomEvents();
		// The PK mode entry comes first in both layouts. The compact list puts gift effect before
		// push-to-home and also adds end-game and leaderboard.
		addPkModeItem(adapter);
        updateMusicPlayer();
        if (!compactLayout) {
	        addReportItem(adapter);
	        addPushToHomeItem(adapter);
	        addGiftEffectItem(adapter);
	        addShareItem(adapter);
	        addSettingItem(adapter);
	        addRedPacketItem(adapter);
        } else {
	        addReportItem(adapter);
	        addGiftEffectItem(adapter);
	        addPushToHomeItem(adapter);
	        addShareItem(adapter);
	        addSettingItem(adapter);
	        addEndGameItem(adapter);
	        addLeaderboardItem(adapter);
	        addRedPacketItem(adapter);
        }
		// Lucky mic is added after either branch, so it follows all other entries built here.
		addLuckyMicItem(adapter);
		rvOPtList.setAdapter(adapter);
	}


	private void addLeaderboardItem(OptionAdapter adapter) {
		adapter.addData(new MenuItem(R.drawable.icon_room_leaderboard, getContext().getResources().getString(R.string.room_leader_board), this::onLeaderboardClick));
	}

	private void onLeaderboardClick() {
		if (listener != null) {
			listener.onLeaderboardClick();
		}
	}

	private void addEndGameItem(OptionAdapter adapter) {
		// End-game is offered only while isBindDateStarted() is true.
		if (!AvRoomDataManager.get().isBindDateStarted()) {
			return;
		}

		int micPosition = AvRoomDataManager.get().getMicPosition(AuthModel.get().getCurrentUid());
		// Positions 0 and -1 both pass; any other position, e.g. 3, skips the entry.
		boolean isRoomOwner = (micPosition == 0 || micPosition == -1);
		if (!isRoomOwner) {
			return;
		}
		adapter.addData(new MenuItem(R.drawable.icon_room_end, getContext().getResources().getString(R.string.end_game), this::onEndGameClick));
	}

	private void onEndGameClick() {
		if (listener != null) {
			listener.onEndGameClick();
		}
	}

    private void updateMusicPlayer() {
        // The player is shown only to a user who is on mic; its more button closes the sheet.
        boolean isOnMic = AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid());
        if (isOnMic) {
            musicPlayerView.setVisibility(View.VISIBLE);
            musicPlayerView.setOnMoreBtnClick(this::dismiss);
        } else {
            musicPlayerView.setVisibility(View.GONE);
        }
    }

    private void addReportItem(OptionAdapter adapter) {
		// The room owner gets no report entry.
		boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
		if (isRoomOwner) {
			return;
		}
		adapter.addData(new MenuItem(R.drawable.icon_room_report, getContext().getResources().getString(R.string.report), this::onReportClick));
	}

	private void onReportClick() {
		if (listener != null) {
			listener.onReportClick();
		}
	}

	private void addRedPacketItem(OptionAdapter adapter) {
        adapter.addData(new MenuItem(R.mipmap.ic_room_redpacket, getContext().getResources().getString(R.string.send_red_packet), this::onRedPacketClick));
    }

    private void onRedPacketClick() {
        if (listener != null) {
            listener.onRedPacketClick();
        }
    }

	private void addPushToHomeItem(OptionAdapter adapter) {
		adapter.addData(new MenuItem(R.drawable.icon_room_push_to_home, getContext().getResources().getString(R.string.push_to_home), this::onPushToHomeClick));
	}

	private void onPushToHomeClick() {
		if (listener != null) {
			listener.onPushToHomeClick();
		}
	}

	private void addShareItem(OptionAdapter adapter) {
		adapter.addData(new MenuItem(R.drawable.icon_share_room, getContext().getResources().getString(R.string.share_room), this::onShareClick));
	}

	private void onShareClick() {
		if (listener != null) {
			listener.onShareClick();
		}
	}

    private void addPkModeItem(OptionAdapter adapter) {
        // The PK entry needs current room info whose getIsPermitRoom() is exactly 1.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        if (AvRoomDataManager.get().mCurrentRoomInfo.getIsPermitRoom() != 1) {
            return;
        }
        adapter.addData(new MenuItem(R.drawable.icon_room_pk,
                getContext().getResources().getString(R.string.room_PK_mode),
                this::onPkModeClick));
    }

	/**
	 * 点击pk模式按钮
	 */
	private void onPkModeClick() {
		// The listener is checked first, so with none set not even the permission toast appears.
		if (listener == null) return;
		// A user who is not a manager gets a toast instead of a PK start.
		if (!AvRoomDataManager.get().isManager()) {
			ToastUtil.show("\u60f3\u73a9PK\u73a9\u6cd5\u8bf7\u8054\u7cfb\u623f\u4e3b/\u7ba1\u7406\u5458\u54e6~");
			return;
		}
		// Any other status value starts PK through the listener.
		if (AvRoomDataManager.get().mCurrentRoomInfo.getPkStatus() == 1) {//pk正在进行中
			ToastUtil.show(getContext().getResources().getString(R.string.room_was_in_PK));
		} else {
			listener.onPkStart();
		}
	}

	private void addGiftEffectItem(OptionAdapter adapter) {
		// Label and icon show the flag's value when the list is built; toggling it is left to the
		// listener.
		boolean isNeedGiftEffect = AvRoomDataManager.get().mIsNeedGiftEffect;
		String text = isNeedGiftEffect
				? context.getResources().getString(R.string.close_my_effect)
				: context.getResources().getString(R.string.open_my_effect);
		int icon = isNeedGiftEffect
				? R.drawable.icon_close_my_effect
				: R.drawable.icon_open_my_effect;
		adapter.addData(new MenuItem(icon, text, this::onGiftEffectClick));
	}

	private void onGiftEffectClick() {
		if (listener != null) {
			listener.onGiftEffectClick();
		}
	}

	private void addSettingItem(OptionAdapter adapter) {
		// Settings appear for room managers and for super admins.
		if (AvRoomDataManager.get().isManager() || SuperAdminUtil.isSuperAdmin()) {
			adapter.addData(new MenuItem(R.drawable.icon_room_setting,
					getContext().getResources().getString(R.string.room_setting),
					this::onSettingClick));
		}
	}

	private void onSettingClick() {
		if (listener != null) {
			listener.onSettingClick();
		}
	}

	/**
	 * 幸运麦
	 */

	private void addLuckyMicItem(OptionAdapter adapter) {
		RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
		if (roomInfo == null) {
			return;
		}

		if (roomInfo.getType() == RoomInfo.ROOMTYPE_BIND_DATE) {
			return;
		}

		// Requires a room helper with both the lucky mic switch and the helper switch on;
		// onRoomEvent repeats this test to remove the entry later.
		if (roomInfo.getRoomHelper() == null || !roomInfo.getRoomHelper().getLuckMicSwitch() || !roomInfo.getRoomHelper().getHelperSwitch()) {
			return;
		}

		//如果不是房主，不是管理员，不是上麦用户，则没有幸运麦的操作
		if (!(AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isOneselfOnMic())) {
			return;
		}

		adapter.addData(new MenuItem(R.drawable.ic_lucky_mic,
				context.getString(R.string.lucky_mic_str
				), this::onLuckyMicClick));
	}

	private void onLuckyMicClick() {
		if (listener != null) {
			listener.onLuckyMicClick();
		}
	}

	/**
	 * Grid adapter that inflates item_room_opt_dialog for each MenuItem and binds its text, icon,
	 * colour and click.
	 */
	private class OptionAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

		private Context context;

		OptionAdapter(Context context, List<MenuItem> data) {
			super(R.layout.item_room_opt_dialog, data);
			this.context = context;
		}

		@Override
		protected void convert(BaseViewHolder helper, MenuItem item) {
			bindItem(helper, item);
		}

		protected void bindItem(BaseViewHolder helper, MenuItem item) {
			// Highlighted entries use app_main_color and others white_transparent_50. Every
			// MenuItem built in this class uses the three-argument constructor, so highlighted is
			// false for each of them.
			helper.setText(R.id.tv_name, item.text)
					.setImageResource(R.id.iv_icon, item.iconRes)
					.setTextColor(R.id.tv_name,
                            context.getResources().getColor(
                                    item.highlighted ?
                                            R.color.app_main_color :
                                            R.color.white_transparent_50
                            ));
			// The click listener is set on every bind and captures the current item, so a recycled
			// row acts for the item it now shows.
			helper.itemView.setOnClickListener(v -> onItemClicked(item, v));
		}

		private void onItemClicked(MenuItem item, View view) {
			// The action runs before dismiss, while the listener that onStop clears is still set.
			item.action.onAction();
			dismiss();
		}
	}

    /**
     * One grid entry; its text is also the key that onRoomEvent compares against the lucky mic
     * label to find that entry.
     */
    static class MenuItem {
        private int iconRes;
        private String text;
        private boolean highlighted;
        private OnActionListener action;

        public MenuItem(int iconRes, String text, OnActionListener action) {
            this(iconRes, text, false, action);
        }

        public MenuItem(int iconRes, String text, boolean highlighted, OnActionListener action) {
            this.iconRes = iconRes;
            this.text = text;
            this.highlighted = highlighted;
            this.action = action;
        }

        interface OnActionListener {
            /**
             * 施行action
             */
            void onAction();
        }
    }

    /**
     * A class with empty default callbacks, so callers override only the ones they need.
     */
    public static class OptionListener {

        public void onLeaderboardClick() {
        }

        public void onEndGameClick() {
        }

        public void onReportClick() {
		}

		public void onPushToHomeClick() {

		}

        public void onRedPacketClick() {

        }

		public void onShareClick() {

		}

		public void onGiftEffectClick() {

		}

        public void onSettingClick() {

        }

        public void onPkStart() {

        }

		public void onLuckyMicClick() {
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unbinding sets the bound view fields to null; the view binding throws if unbind is
		// called twice.
		unbinder.unbind();
		//清除监听器
		listener = null;
	}

    public void setOptionListener(OptionListener listener) {
        this.listener = listener;
    }
	//region 幸运麦入口显示
    private void subscribeRoomEvents() {
        // Results are observed on the main thread because the handler changes the adapter.
        Disposable subscription = IMNetEaseManager.get().getChatRoomEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomEvent>() {
                    @Override
                    public void accept(RoomEvent roomEvent) throws Exception {
                        onRoomEvent(roomEvent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRoomEventError(throwable);
                    }
                });
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

	/**
	 * An error ends the subscription, so a new one is made on the same observable and added to
	 * disposables. Once disposables has been disposed, add disposes the new subscription at once.
	 */
	private void onRoomEventError(Throwable throwable) throws Exception {
		//为了保证不断连
		subscribeRoomEvents();
	}

	private void onRoomEvent(RoomEvent roomEvent) {
		if (roomEvent == null) {
			return;
		}
		// Only event code 10 is handled; every other event is ignored.
		if (roomEvent.getEvent() == 10) {
			RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
			if (roomInfo == null) {
				return;
			}
			// Null until initViews has attached the adapter.
			OptionAdapter rvOPtAdapter = (OptionAdapter) rvOPtList.getAdapter();
			if (rvOPtAdapter == null) {
				return;
			}
			// If the helper or either switch is off, the first entry whose text matches the lucky
			// mic label is removed and the grid refreshed; if none matches, nothing changes.
			if (roomInfo.getRoomHelper() == null || !roomInfo.getRoomHelper().getLuckMicSwitch() || !roomInfo.getRoomHelper().getHelperSwitch()) {
				Iterator<MenuItem> iterator = rvOPtAdapter.getData().iterator();
				while (iterator.hasNext()) {
					MenuItem next = iterator.next();
					if (TextUtils.equals(context.getString(R.string.lucky_mic_str), next.text)) {
						iterator.remove();
						rvOPtAdapter.notifyDataSetChanged();
						return;
					}
				}
				return;
			}


			// This role check uses isManager where addLuckyMicItem uses isRoomAdmin; failing it
			// also removes the entry.
			if (!AvRoomDataManager.get().isManager() && !AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isOneselfOnMic()) {
				Iterator<MenuItem> iterator = rvOPtAdapter.getData().iterator();
				while (iterator.hasNext()) {
					MenuItem next = iterator.next();
					if (TextUtils.equals(context.getString(R.string.lucky_mic_str), next.text)) {
						iterator.remove();
						rvOPtAdapter.notifyDataSetChanged();
						return;
					}
				}
				return;
			}

			// Otherwise the entry is added only when absent. For example, with 7 entries and none
			// labelled lucky mic, the scan ends with isExist false and a new entry becomes the
			// 8th.
			boolean isExist = false;
			int opsCount = rvOPtAdapter.getData().size();
			for (int i = 0; i < opsCount; i++) {
				if (TextUtils.equals(context.getString(R.string.lucky_mic_str), rvOPtAdapter.getData().get(i).text)) {
					isExist = true;
				}
			}
			if (!isExist) {
				rvOPtAdapter.addData(new MenuItem(R.drawable.ic_lucky_mic,
						context.getString(R.string.lucky_mic_str
						), this::onLuckyMicAddedClick));
				rvOPtAdapter.notifyDataSetChanged();
			}
		}
    }

    /**
     * The click target for a lucky mic entry added by onRoomEvent; it forwards to the same
     * callback as onLuckyMicClick.
     */
    private void onLuckyMicAddedClick() {
        if (listener != null) {
            listener.onLuckyMicClick();
        }
    }

    @Override
    public void dismiss() {
        // Disposing ends both subscriptions, so events after closing no longer reach the adapter.
        super.dismiss();
        if (disposables != null) {
            disposables.dispose();
        }
    }

	//endregion



}
