/*
 * Shows the daily sign-in dialog: a seven-day reward layout built from a SignAllRewardVoInfo, a
 * marquee of draw notices, a sign-in button and a link to the sign-in web page. onCreate sets the
 * content, binds views and sizes the window. It then fills the reward views, which need both the
 * bound views and non-null reward data. Tapping the sign button sends a request through
 * SignInModel and closes the dialog once an error or a non-null result arrives. Each dismissal
 * also posts a YouthDialogEvent on the default EventBus.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.radish.signin.adpter.SignRewardAdapter;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.utils.StatusBarUtils;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.event.YouthDialogEvent;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.radish.signin.ISignInModel;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.signin.bean.SignAllRewardVoInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignSevenRewardList;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Description:签到对话框：七天奖励的展示，连续签到点我签到动作
 */
public class SignInDialog extends AppCompatDialog {

    @BindView(R.id.tip_reward)
    TextView tvTipsReward;
    @BindView(R.id.tv_sign_in_op)
    TextView tvSignInOp;
    @BindView(R.id.ry_img)
    RecyclerView ryImg;
    @BindView(R.id.tv_task_center)
    TextView tvTaskCenter;
    @BindView(R.id.iv_select_five)
    ImageView imgSelectFive;
    @BindView(R.id.tv_day_five)
    TextView tvDayFive;
    @BindView(R.id.select_five)
    RelativeLayout rlItemFive;
    @BindView(R.id.tv_tips_five)
    TextView tvTipsFive;
    @BindView(R.id.select_six)
    RelativeLayout rlItemSix;
    @BindView(R.id.iv_select_six)
    ImageView imgSelectSix;
    @BindView(R.id.tv_day_six)
    TextView tvDaySix;
    @BindView(R.id.tv_tips_six)
    TextView tvTipsSix;
    @BindView(R.id.select_seven)
    RelativeLayout rlItemSeven;
    @BindView(R.id.iv_select_seven)
    ImageView imgSelectSeven;
    @BindView(R.id.tv_day_seven)
    TextView tvDaySeven;
    @BindView(R.id.tv_tips_seven)
    TextView tvTipsSeven;
    @BindView(R.id.ll_sign_item)
    LinearLayout llSignItem;

    private SignRewardAdapter signAdapter;
    private Context context;
    private SignAllRewardVoInfo rewardInfo;
    /**
     * A non-success result with this code shows the server message and opens the sign-in web page;
     * other failure codes only close the dialog.
     */
    private final int successCode = 20034;
    private ISignInModel signInModel = new SignInModel();

    public SignInDialog(Context context, SignAllRewardVoInfo data) {
        // Theme 0 lets AppCompatDialog fall back to the dialog theme of the context.
        this(context, 0, data);
    }

    public SignInDialog(Context context, int themeResId, SignAllRewardVoInfo data) {
        super(context, themeResId);
        this.context = context;
        this.rewardInfo = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set; every bound field is null before this.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 85% of the screen, so 1080 px gives 918 px; height wraps the content and
            // the background dim is 0.65.
            params.width = (int) (StatusBarUtils.getScreenWidth(getContext()) * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.65f;
            window.setAttributes(params);
        }
        // setFlags replaces all paint flags with underline alone, so anti-aliasing is switched
        // back on afterwards; swapping the two lines would drop it.
        tvTaskCenter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskCenter.getPaint().setAntiAlias(true);

        initRewardViews();
    }

    @OnClick({R.id.tv_sign_in_op, R.id.tv_task_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in_op:
                //立即签到
                sign();
                break;
            case R.id.tv_task_center:
                // The dialog closes before the web page opens, which also posts the dismiss event.
                dismiss();
                CommonWebViewActivity.start(context, UriProvider.JAVA_WEB_URL + "/modules/day-sign-in/day-sign-in.html");
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_GAME_HOMEPAGE_SIGN_CLICK, "签到");
                break;
        }
    }

    private void sign() {
        // The click is logged before the request, so it is counted even when signing fails.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_POPUP_SIGN_IN_CLICK, "签到按钮-签到弹窗");
        signInModel.sign().compose(RxHelper.bindContext(context)).subscribe(new SingleObserver<ServiceResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                if (e != null && e.getMessage() != null) {
                    ToastUtil.showErrorToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ServiceResult serviceResult) {
                // The raw ServiceResult is passed to the typed handler unchecked; its data is not
                // read there.
                onSignResult(serviceResult);
            }

            public void onSignResult(ServiceResult<SignInfo> serviceResult) {
                // A null result returns before dismiss, so the dialog stays open and the button
                // can be tapped again.
                if (serviceResult == null) {
                    return;
                }
                dismiss();
                // There are three outcomes. Success logs and toasts. Code successCode toasts the
                // server message and opens the sign-in page. Any other code only closes the
                // dialog.
                if (serviceResult.isSuccess()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_SUCCESS, "签到成功-弹框");
                    ToastUtil.showToast("签到成功");
                } else if (serviceResult.getCode() == successCode) {
                    ToastUtil.showErrorToast(serviceResult.getMessage());
                    CommonWebViewActivity.start(context, UriProvider.JAVA_WEB_URL + "/modules/day-sign-in/day-sign-in.html");
                }
            }
        });
    }

    private void initRewardViews() {
        // The whole list goes to SignRewardAdapter in a four-column grid; entries 4, 5 and 6 also
        // drive the fixed day-five, day-six and day-seven views below.
        tvSignInOp.setText(R.string.status_point_me_to_sign_in);
        List<SignSevenRewardList> data = rewardInfo.getSignSevenRewardList();
        signAdapter = new SignRewardAdapter(getContext(), data);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ryImg.setLayoutManager(gridLayoutManager);
        ryImg.setAdapter(signAdapter);
        ((BetterMarqueeView) findViewById(R.id.mv_draw_notice)).setAdapter(new DrawNoticeAdapter(context, rewardInfo.getDrawNoticeList()));
        // A null list skips all fixed day views, leaving them as the layout defines them.
        if (data != null) {
            if (data.size() > 4) {
                // The container row is made visible only here, so lists of four or fewer entries
                // keep it as the layout sets it.
                llSignItem.setVisibility(View.VISIBLE);
                rlItemFive.setVisibility(View.VISIBLE);//第五天
                tvTipsFive.setText(context.getString(R.string.reward_num, data.get(4).getRewardNum()));
                // isReceive 0 means unclaimed: no check mark and full opacity. Any other value
                // shows the mark and halves the alpha to 0.5.
                if (data.get(4).getIsReceive() == 0) {
                    //没领取
                    imgSelectFive.setVisibility(View.GONE);
                    rlItemFive.setAlpha(1f);
                } else {
                    //领取过
                    imgSelectFive.setVisibility(View.VISIBLE);
                    rlItemFive.setAlpha(0.5f);
                }
            }
            // Each block is guarded by size: with six entries, days five and six are filled and
            // day seven keeps its layout visibility.
            if (data.size() > 5) {
                rlItemSix.setVisibility(View.VISIBLE);//第六天
                tvTipsSix.setText(context.getString(R.string.reward_num, data.get(5).getRewardNum()));
                // The reward-days tip comes only from the sixth entry, so lists shorter than six
                // leave it at its layout text.
                tvTipsReward.setText(data.get(5).getRewardDays() + "天");

                if (data.get(5).getIsReceive() == 0) {
                    //没领取
                    imgSelectSix.setVisibility(View.GONE);
                    rlItemSix.setAlpha(1f);
                } else {
                    //领取过
                    imgSelectSix.setVisibility(View.VISIBLE);
                    rlItemSix.setAlpha(0.5f);
                }
            }
            if (data.size() > 6) {
                rlItemSeven.setVisibility(View.VISIBLE);//第七天
                tvTipsSeven.setText(context.getString(R.string.reward_num, data.get(6).getRewardNum()));
                if (data.get(6).getIsReceive() == 0) {
                    //没领取
                    imgSelectSeven.setVisibility(View.GONE);
                    rlItemSeven.setAlpha(1f);
                } else {
                    //领取过
                    imgSelectSeven.setVisibility(View.VISIBLE);
                    rlItemSeven.setAlpha(0.5f);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().post(new YouthDialogEvent());
    }
}
