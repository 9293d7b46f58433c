/*
 * Bottom-sheet dialog listing share targets. A tap on a target tells the listener which platform
 * was chosen, or that in-app sharing was picked, then closes the dialog and logs a statistics
 * event. The second constructor can swap the layout. Share type 4 hides the in-app and QQ entries
 * and blocks in-app sharing. Because onCreate reads the share type, setShareType must be called
 * before the dialog is first shown.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtil;

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context context;
    private ShareListener listener;
    private TextView titleView;
    private TextView weixinView;
    private TextView weixinMomentsView;
    private TextView qqView;
    private TextView qqZoneView;
    private TextView qqGameView;
    private TextView cancelView;
    private TextView erbanView;
    /**
     * Only the value 4 changes behavior; any other value, including the default 0, shows every
     * entry.
     */
    private int shareType = 0;
    /**
     * Read in onCreate. A replacement layout must contain every id looked up there, since each
     * view gets a click listener without a null check.
     */
    private int layoutRes = R.layout.dialog_share;

    public ShareDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialogBlack);
        this.context = context;
    }

    public ShareDialog(Context context, int layoutRes) {
        this(context);
        this.layoutRes = layoutRes;
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(true);

        titleView = findViewById(R.id.tv_title);
        erbanView = findViewById(R.id.tv_erban);
        weixinView = findViewById(R.id.tv_weixin);
        weixinMomentsView = findViewById(R.id.tv_weixinpy);
        qqView = findViewById(R.id.tv_qq);
        qqZoneView = findViewById(R.id.tv_qq_zone);
        qqGameView = findViewById(R.id.tv_qq_game);
        cancelView = findViewById(R.id.tv_cancel);

        erbanView.setOnClickListener(this);
        weixinView.setOnClickListener(this);
        weixinMomentsView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        qqZoneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        qqGameView.setOnClickListener(this);

        // design_bottom_sheet is the container BottomSheetDialog wraps the content in;
        // setSkipCollapsed(false) keeps the collapsed state in play when the sheet is dragged
        // down.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
        }

        // Stretches the dialog window to fill the screen in both directions.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
		// Checked only here, so a type set after the first show hides nothing; the QQ game entry
		// stays visible and still shares to QQ.
		if(shareType == 4){
			erbanView.setVisibility(View.GONE);
			qqView.setVisibility(View.GONE);
		}
    }
	public void setShareType(int type){
    	this.shareType = type;
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // QQ and QQ game both resolve to the QQ platform and log the same QQ event.
            case R.id.tv_qq:
            case R.id.tv_qq_game:
                if (listener != null) {
                    listener.onSharePlatformClick(ShareSDK.getPlatform(QQ.NAME));
                }
                dismiss();

                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_BOTTOM_MORE_SHARE_QQ,"房间底部_更多_分享房间_QQ");
                break;
            case R.id.tv_weixin:
                if (listener != null) {
                    listener.onSharePlatformClick(ShareSDK.getPlatform(Wechat.NAME));
                }
                dismiss();

                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_BOTTOM_MORE_SHARE_WECHAT,"房间底部_更多_分享房间_转发_微信");
                break;
            case R.id.tv_qq_zone:
                if (listener != null) {
                    listener.onSharePlatformClick(ShareSDK.getPlatform(QZone.NAME));
                }
                dismiss();

                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_BOTTOM_MORE_SHARE_QZONE,"房间底部_更多_分享房间_QQ空间");
                break;
            case R.id.tv_weixinpy:
                if (listener != null) {
                    listener.onSharePlatformClick(ShareSDK.getPlatform(WechatMoments.NAME));
                }
                dismiss();

                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_BOTTOM_MORE_SHARE_MOMENTS,"房间底部_更多_分享房间_微信朋友圈");
                break;
            // With share type 4, a toast replaces the in-app callback, but only when a listener is
            // set; the dialog still closes and the event is still logged.
            case R.id.tv_erban:
                if (listener != null) {
                    if (shareType != 4) {
                        listener.onInAppSharingItemClick();
                    } else {
                        ToastUtil.show("该内容不能分享给蜜萌好友");
                    }
                }
                dismiss();

                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_BOTTOM_MORE_SHARE_99YUE, "房间底部_更多_分享房间_转发_蜜萌");
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to carry out the share; onSharePlatformClick gets the ShareSDK
     * platform for the tapped entry.
     */
    public interface ShareListener {
        void onSharePlatformClick(Platform sharePlatform);

        void onInAppSharingItemClick();
    }
}
