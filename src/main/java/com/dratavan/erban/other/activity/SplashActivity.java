/*
 * Launch screen that only runs as the root of a fresh task. On first run it shows a privacy
 * dialog, and the user's answer comes back through onFinish. Otherwise, or after consent, it
 * starts the initial and version-config loads. It then either goes straight to MainActivity or
 * shows the stored splash picture with a four-second countdown. The countdown end, the skip button
 * and a tap on the picture each open MainActivity and finish. The two click paths cancel the timer
 * first, so its onFinish cannot start MainActivity a second time.
 */
package com.dratavan.erban.other.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.binding.SplashAdBaseBinding;
import com.dratavan.erban.other.CloseSplashEvent;
import com.dratavan.erban.other.dialog.PrivacyDialog;
import com.dratavan.erban.utils.ChannelUtils;
import com.dratavan.erban.utils.WindowUtils;
import com.dratavan.xchat_android_core.domain.DomainEvent;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.manager.IMMessageManager;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends RxAppCompatActivity implements View.OnClickListener, PrivacyDialog.OnPrivacyListener {

    private static final String TAG = "SplashActivity";
    private SplashAdBaseBinding binding;
    private PrivacyDialog privacyDialog;
    private CountDownTimer countDownTimer;

    private SplashComponent splashComponent;

    private volatile boolean skipping = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.initWindow(this);
        // When another activity already sits below this one in its task, the splash finishes at
        // once and shows nothing.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.activityImage.setOnClickListener(this);
        binding.skipLayout.setOnClickListener(this);
        // On recreation from saved state the launch intent is replaced with an empty one, so
        // extras from the first launch are not read again.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        initSplash();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    protected void initSplash() {
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        // Defaults to true, so a fresh install sees the dialog; onFinish stores false only once
        // the user agrees.
        boolean isFirstShowPrivacyDialog = (Boolean) SharedPreferenceUtils.get("show_privacy_agreement", true);
        if (isFirstShowPrivacyDialog && !ActivityUtil.isActivityDestroy(this)) {
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(this);
            }
            // Back and outside touches cannot dismiss the dialog, so the only way on is a choice
            // reported to onFinish.
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setOnPrivacyListener(this);
            privacyDialog.show();
        } else {
            loadSplashAd();
        }
    }

    private void loadSplashAd() {
        // Both loads are fired without waiting; the decision below reads the locally stored splash
        // data, not their results.
        InitialModel.get().init(true)
                .subscribe();
        MarketVerifyModel.get().loadVersionConfigFromServer()
                .subscribe();

        splashComponent = InitialModel.get().getLocalSplashVo();
        // With no stored splash or no picture URL, the ad is skipped and MainActivity opens
        // straight away.
        if (splashComponent == null || TextUtils.isEmpty(splashComponent.getPict())) {
            binding.skipLayout.setVisibility(View.GONE);
            MainActivity.start(this);
            finish();
        } else {
            binding.skipLayout.setVisibility(View.VISIBLE);
            startCountDown();
            GlideApp.with(SplashActivity.this).load(splashComponent.getPict())
                    .apply(RequestOptions.bitmapTransform(new CloseSplashEvent()))
                    .into(binding.activityImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_skip:
                // Clicks that arrive before loadSplashAd has stored splash data are ignored.
                if (splashComponent == null) {
                    return;
                }

                skipping = true;
                cancelCountDown();
                MainActivity.start(this);
                finish();
                break;
            case R.id.iv_activity:
                if (splashComponent == null) {
                    return;
                }
                String link = splashComponent.getLink();
                int type = splashComponent.getType();
                // The picture only navigates when the splash has both a link and a non-zero type;
                // both go to MainActivity as the url and type extras.
                if (TextUtils.isEmpty(link) || type == 0)
                    return;

                skipping = true;
                cancelCountDown();
                Intent intent = new Intent();
                intent.putExtra("url", link);
                intent.putExtra("type", type);
                MainActivity.start(this, intent);
                finish();
                break;
        }
    }

    @Override
    public void onFinish(boolean choose) {
        if (choose) {
            String channel = ChannelUtils.getChannel(SplashActivity.this);
            SharedPreferenceUtils.put("show_privacy_agreement", false);
            IMMessageManager.get().setFirstInstall(true);
            // For the qq channel the splash is not loaded; after 100 ms the app restarts its own
            // launch activity and kills the current process, so the next start reads the stored
            // consent.
            if (!channel.equals("qq")) {
                loadSplashAd();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(launchIntent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 100);
            }
        } else {
            // Declining the privacy terms backs out of the activity.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops the timer's onFinish from starting MainActivity after this
        // activity is gone; then the dialog and the event bus registration from onCreate are
        // released.
        cancelCountDown();
        if (privacyDialog != null) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog.cancel();
            privacyDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

     private void startCountDown() {
        // Any running timer is cancelled first, so only one countdown drives the skip text.
        cancelCountDown();
        //倒计时
        long duration = 4000;
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 3999 ms left shows 4, 1001 ms shows 2.
                int second = (int) Math.ceil(millisUntilFinished / 1000.0);
                binding.skipText.setText(String.valueOf(second));
            }

            @Override
            public void onFinish() {
                // The timer ran out without a click, so MainActivity opens the same way the skip
                // button does.
                MainActivity.start(SplashActivity.this);
                finish();
            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxNetInit(DomainEvent event) {
        if (event == null)
            return;

        switch (event.getType()) {
        }
    }
}
