/*
 * Runs the honour treasure box screen. Key info is fetched for the current user id, and the open
 * button sends batches of 1, 10 or 100 to TreasureBoxManager.openHonourBox along with the user id,
 * current room owner id and login ticket, or toggles OpenHonourBoxService for automatic opening.
 * OpenHonourBoxService.isAuto and isAutoWorking are static state shared with that service, and the
 * checkbox and button image are derived from them. Honour auto-open and key-purchase events are
 * received only while the screen is resumed, and room events can close it or set the gold balance.
 * The buy and shortage dialogs are opened with TreasureBoxManager.TYPE_HONOUR.
 */
package com.dratavan.erban.treasure_box.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.ActivityTreasureBoxHonourBinding;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.treasure_box.service.OpenHonourBoxService;
import com.dratavan.erban.treasure_box.widget.dialog.BuyKeyDialog;
import com.dratavan.erban.treasure_box.widget.dialog.KeyShortageDialog;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.treasure_box.event.HonourAutoOpenBoxEvent;
import com.dratavan.treasure_box.event.HonourBuyKeyEvent;
import com.dratavan.treasure_box.manager.TreasureBoxManager;
import com.dratavan.treasure_box.bean.HonourBuyKeyResultInfo;
import com.dratavan.treasure_box.bean.HonourKeyInfo;
import com.dratavan.treasure_box.bean.OpenBoxHonourResult;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.annotation.LayoutRes;
import com.dratavan.xchat_android_library.utils.MoneyUtils;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开宝箱
 */
@LayoutRes(R.layout.activity_treasure_box_honour)
public class TreasureBoxHonourActivity extends BaseBindingActivity<ActivityTreasureBoxHonourBinding> {

    private Intent serviceIntent;
    /**
     * Starting price shown by the buy dialog until getHonourKeyInfo returns and applyKeyInfo
     * replaces it.
     */
    private int keyPrice = 20;
    /**
     * The single source for the key checks in checkKeyAvailable and the auto branch of openBox. It
     * is written only through setRemainKeys so the label matches.
     */
    private volatile int remainKeys;
    private volatile double goldBalance;

    /**
     * Created on the first egg animation and kept for later runs.
     */
    private AnimationDrawable eggAnimation;
    private ImageView boxImageView;

    public static void start(Context context) {
        Intent intent = new Intent(context, TreasureBoxHonourActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because window features cannot be requested once a
        // content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Fills the width but wraps the height, so the window is no taller than its layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        subscribeRoomEvents();
    }

    @Override
    protected void init() {
        serviceIntent = new Intent(this, OpenHonourBoxService.class);
        mBinding.setClick(this);
        boxImageView = mBinding.ivBox;
        // 自动开未运行时，isAuto 恢复为 true
        OpenHonourBoxService.isAuto = !OpenHonourBoxService.isAutoWorking||OpenHonourBoxService.isAuto;
        // Checked means isAuto is false. The listener below keeps that inversion, and openBoxes
        // passes !isChecked, so single opens and the service read the same setting.
        mBinding.checkBox.setChecked(!OpenHonourBoxService.isAuto);
        mBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    OpenHonourBoxService.isAuto  = !isChecked;
                }
        );
        // When the service is still running from an earlier visit, auto mode is shown as selected.
        mBinding.rbAuto.setChecked(OpenHonourBoxService.isAutoWorking);

        mBinding.rgOpenMode.setOnCheckedChangeListener(this::onOpenModeChanged);

        // Key info is requested for the current user id. On failure only a toast appears and the
        // key count is not changed (0 on a fresh screen), so opening leads to the buy dialog.
        TreasureBoxManager.getInstance().getHonourKeyInfo(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(this::applyKeyInfo, this::onKeyInfoError);
    }

    /**
     * Leaving auto mode while the service runs stops it and restores both images. Selecting auto
     * starts nothing until the open button is tapped.
     */
    private void onOpenModeChanged(RadioGroup group, int id) {
        if (id != R.id.rb_auto) { // 单次开、百次开、十次开
            if (OpenHonourBoxService.isAutoWorking) {
                // 停止服务
                stopService(serviceIntent);

                // 更新界面
                mBinding.ivOpen.setImageResource(R.drawable.auto_open_box);
                mBinding.ivBox.setImageResource(R.drawable.box_close);
            }
        }
    }

    private void applyKeyInfo(HonourKeyInfo keyInfo) throws Exception {
        setRemainKeys(keyInfo.getKeyNum());
        keyPrice = keyInfo.getKeyPrice();
    }

    private void onKeyInfoError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, for example after returning from ChargeActivity. If no wallet
        // is cached, the previous goldBalance is shown.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            goldBalance = walletInfo.getGoldNum();
        }
        mBinding.tvGoldNum.setText(MoneyUtils.format(goldBalance));
        // Matches the toggle in openBox: stop image while auto-opening runs, auto image otherwise.
        mBinding.ivOpen.setImageResource(OpenHonourBoxService.isAutoWorking ? R.drawable.stop_open_box : R.drawable.auto_open_box);
        // Registration lasts only until onPause, so honour events posted while paused do not reach
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.iv_open:
                openBox();
                break;

            case R.id.stv_buy:
                showBuyDialog();
                break;

            case R.id.stv_record:
                HonourBoxPrizeRecordActivity.start(this, mBinding.getRoot().getHeight(), mBinding.getRoot().getWidth());
                break;

            case R.id.stv_help:
                HonourBoxHelpActivity.start(this, mBinding.getRoot().getHeight(), mBinding.getRoot().getWidth());
                break;

            case R.id.stv_jackpot:
                HonourBoxPrizeActivity.start(this, mBinding.getRoot().getHeight(), mBinding.getRoot().getWidth());
                break;

            case R.id.stv_recharge:
                ChargeActivity.start(this);
                break;
            default:
                break;

        }
    }

    /**
     * For the fixed counts the button is disabled before openBoxes, which enables it again after a
     * shortage, a result or an error. For auto mode the service is started or stopped instead.
     */
    private void openBox() {
        // Clears any animation frame left from an earlier open before the mode is handled.
        boxImageView.setImageResource(R.drawable.box_close);
        switch (mBinding.rgOpenMode.getCheckedRadioButtonId()) {
            case R.id.rb_open_once:
                mBinding.ivOpen.setEnabled(false);
                openBoxes(1);
                break;

            case R.id.rb_open_ten:
                mBinding.ivOpen.setEnabled(false);
                openBoxes(10);
                break;

            case R.id.rb_open_hundred:
                mBinding.ivOpen.setEnabled(false);
                openBoxes(100);
                break;

            case R.id.rb_auto:
                if (OpenHonourBoxService.isAutoWorking) {
                    stopService(serviceIntent);
                    mBinding.ivOpen.setImageResource(R.drawable.auto_open_box);
                    mBinding.ivBox.setImageResource(R.drawable.box_close);
                } else {
                    // Only a count of exactly 0 stops the service from starting. Two keys, for
                    // example, are enough to begin auto-opening.
                    if (remainKeys==0){
                        ToastUtil.show("请先购买锤子");
                    }else {
                        startService(serviceIntent);
                        mBinding.ivOpen.setImageResource(R.drawable.stop_open_box);
                        mBinding.ivBox.setImageResource(R.drawable.honour_egg6);
                    }

                }
                break;
        }
    }

    private void showBuyDialog() {
        // This screen passes the honour box type to the dialog, unlike the two-argument form used by
        // the ordinary box screen.
        new BuyKeyDialog(this, keyPrice, TreasureBoxManager.TYPE_HONOUR).show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @return true 锤子不足 会弹出弹框; false 锤子足够
     */
    private boolean checkKeyAvailable(int openNum) {
        // Example: 0 keys opens the buy dialog. 4 keys against openNum 100 shows the shortage
        // dialog with 100 and 96. 100 or more keys returns false and opening continues.
        if (remainKeys == 0) {
            showBuyDialog();
            return true;
        } else if (remainKeys < openNum) {
            // The honour box type, as passed to BuyKeyDialog on this screen.
            new KeyShortageDialog(this, openNum, openNum - remainKeys, TreasureBoxManager.TYPE_HONOUR).show();
            return true;
        }
        return false;
    }

    /**
     * Clears earlier posts so every open restarts the timing: animation at 100 ms, box reset at
     * 3000 ms, both counted from this call.
     */
    private void scheduleAnimations() {
        boxImageView.removeCallbacks(closeBoxRunnable);
        boxImageView.removeCallbacks(eggAnimRunnable);

        boxImageView.postDelayed(eggAnimRunnable, 100);
        boxImageView.postDelayed(closeBoxRunnable, 3000);
    }

    /**
     * Initialised as fields bound to this instance, so removeCallbacks matches the exact objects
     * that postDelayed received.
     */
    private Runnable closeBoxRunnable = this::resetBoxImage;
    private void resetBoxImage(){
        mBinding.ivBox.setImageResource(R.drawable.box_close);
    }


    private Runnable eggAnimRunnable = this::playEggAnimation;
    private void playEggAnimation() {
        if (eggAnimation == null) {
            // The cast requires anim_honour_egg to be an animation-list drawable.
            eggAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_honour_egg);
        } else {
            // Stopping first makes start replay from the first frame, since start does nothing
            // while the animation is running.
            eggAnimation.stop();
        }
        mBinding.ivBox.setImageDrawable(eggAnimation);
        eggAnimation.start();
    }

    /**
     * Reached from openBox and from a successful purchase that asks to open. The animation is
     * scheduled before the request. The result is held for 1 second and observed on the main
     * thread before the handlers touch views.
     */
    private void openBoxes(int openNum) {
        if (checkKeyAvailable(openNum)) {
            mBinding.ivOpen.setEnabled(true);
            return;
        }

        scheduleAnimations();
        // Arguments in order: current user id, the isAuto flag (true when the box is unchecked),
        // the uid of mCurrentRoomInfo, the count and the login ticket. This requires a current
        // room to be set.
        TreasureBoxManager.getInstance().openHonourBox(AuthModel.get().getCurrentUid(),!mBinding.checkBox.isChecked(),AvRoomDataManager.get().mCurrentRoomInfo.getUid(),openNum, AuthModel.get().getTicket())
                .compose(bindToLifecycle())
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOpenResult, this::onOpenError);
    }

    private void onOpenError(Throwable throwable) throws Exception {
        mBinding.ivOpen.setEnabled(true);
        if (throwable instanceof FailReasonException) {
            int errorCode = ((FailReasonException) throwable).getCode();
        }
        toast(throwable.getMessage());
    }

    /**
     * Uses the server's remaining key count rather than subtracting the batch size locally.
     */
    private void onOpenResult(OpenBoxHonourResult openBoxResult) throws Exception {
        mBinding.prizeView.showPrizes(openBoxResult.getPrizeItemList());
        setRemainKeys(openBoxResult.getRemainKeyNum());
        mBinding.ivOpen.setEnabled(true);
    }

    private void setRemainKeys(int num) {
        remainKeys = num;
        // Concatenating with a string prevents setText(int) from treating the count as a resource
        // id.
        mBinding.tvKeyNum.setText("" + remainKeys);
    }

    private void setGoldBalance(double goldNum) {
        goldBalance = goldNum;
        mBinding.tvGoldNum.setText(MoneyUtils.format(goldBalance));
        // Writes the balance back to the shared wallet info, once it is loaded, so onResume later
        // reads the same value.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        // When no wallet is cached, only the field and label are updated.
        if (walletInfo != null) walletInfo.setGoldNum(goldNum);
    }

    /**
     * Delivered on the main thread, so views are updated directly. A failure, or a success leaving
     * 0 keys, restores the auto image on the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAutoOpenBoxEvent(HonourAutoOpenBoxEvent event) {
        if (event.isSuccess()) {
            OpenBoxHonourResult result = event.getResult();
            mBinding.prizeView.showPrizes(result.getPrizeItemList());
            setRemainKeys(result.getRemainKeyNum());

            if (result.getRemainKeyNum() == 0) {
                mBinding.ivOpen.setImageResource(R.drawable.auto_open_box);
            }
        } else {
            mBinding.ivOpen.setImageResource(R.drawable.auto_open_box);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBuyKeyEvent(HonourBuyKeyEvent buyKeyEvent) {
        if (buyKeyEvent.isSuccess()) {
            HonourBuyKeyResultInfo keyInfo = buyKeyEvent.getKeyInfo();
            int goldNum = keyInfo.getGoldNum();
            setRemainKeys(keyInfo.getKeyNum());
            setGoldBalance(goldNum);

            if (buyKeyEvent.shouldOpen()) {
                openBoxes(buyKeyEvent.getOpenCount());
            }
        } else if (buyKeyEvent.getErrorCode() == 2103) {
            PayModel.get().getWalletInfo()
                    .subscribe(this::onWalletUpdated, e -> toast(e.getMessage()));
        }
    }

    private void onWalletUpdated(WalletInfo walletInfo) throws Exception {
        setGoldBalance(walletInfo.getGoldNum());
    }

    /**
     * Subscribed once in onCreate and bound to the activity lifecycle, so it stays active while
     * the screen is paused.
     */
    private void subscribeRoomEvents() {
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(this::onRoomEvent);
    }

    /**
     * Event 2 finishes the screen, event 37 carries wallet info for the balance, and other values
     * fall through.
     */
    private void onRoomEvent(RoomEvent event) throws Exception {
        switch (event.getEvent()) {
            case 2:
                finish();
                break;

            case 37:
                setGoldBalance(event.getWalletInfo().getGoldNum());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending animation and reset posts so they cannot touch the views after the
        // activity is destroyed.
        boxImageView.removeCallbacks(eggAnimRunnable);
        boxImageView.removeCallbacks(closeBoxRunnable);
    }
}
