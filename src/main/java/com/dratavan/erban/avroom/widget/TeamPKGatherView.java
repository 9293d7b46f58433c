/*
 * Drives the team PK display in a room: a draggable full panel, a draggable mini panel, a result
 * panel and an SVGA animation layer. Each show method starts with hideAll, so one group is visible
 * at a time. updatePK stores the latest PKEntity and, for a running PK, starts a one-second
 * countdown whose ticks refresh both panels. At zero the result is fetched, and onPKFinished plays
 * the matching animation before the result panel. pkEntity and timerDisposable are shared by the
 * timer, the listeners and the show methods, and dragged panel positions are saved and restored
 * through PKViewTools.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.callback.SimpleSvgaCallback;
import com.dratavan.erban.common.widget.DragLayout;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk2.PKViewTools;
import com.dratavan.xchat_android_core.room.pk2.Pk2Model;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TeamPKGatherView extends BasePKGatherView {
    TeamPKView vTeamPk;
    DragLayout vDragTeamPk;
    TeamPKMiniView vMiniTeamPk;
    DragLayout vDragMiniTeamPk;
    TeamPKResultView vTeamPkResult;
    SVGAImageView vSvga;

    /**
     * Subscription of the current countdown, disposed before a new one starts, in stopTimer and on
     * detach, so at most one countdown writes to pkEntity.
     */
    private Disposable timerDisposable;
    /**
     * Set to true once the result is fetched after the countdown; nothing in this class reads or
     * resets it.
     */
    public boolean resultLoaded;

    /**
     * Last entity from updatePK or from the end-of-countdown request; the show methods leave
     * everything hidden while it is null.
     */
    private PKEntity pkEntity;

    public TeamPKGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_pk_gather, this);
        ButterKnife.bind(this);

        // A saved position replaces the mini panel's layout params with WRAP_CONTENT ones whose
        // left and top margins are the stored x and y, so the panel reopens where it was last
        // left. With no saved position, the layout's own placement stays.
        PKViewTools.LocalPosition miniTeamPKViewLocalViewLocations = PKViewTools.getInstance().getMiniTeamPKViewPositions();
        if (miniTeamPKViewLocalViewLocations != null) {
            BuglyLog.d("TeamPK", "mini pk view ：local view location exists : " + miniTeamPKViewLocalViewLocations.toString());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = miniTeamPKViewLocalViewLocations.getX();
            layoutParams.topMargin = miniTeamPKViewLocalViewLocations.getY();
            vDragMiniTeamPk.setLayoutParams(layoutParams);
        }
        vDragMiniTeamPk.setOnListener((x, y) -> {
            BuglyLog.d("TeamPK", "mini pk view ：local view location changed : " + x + "," + y);
            PKViewTools.getInstance().setMiniTeamPKViewPosition(x, y);
        });
        PKViewTools.LocalPosition teamPKViewLocalViewLocations = PKViewTools.getInstance().getTeamPKViewPositions();
        if (teamPKViewLocalViewLocations != null) {
            BuglyLog.d("TeamPK", "big pk view ：local view location exists : " + teamPKViewLocalViewLocations.toString());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = teamPKViewLocalViewLocations.getX();
            layoutParams.topMargin = teamPKViewLocalViewLocations.getY();
            vDragTeamPk.setLayoutParams(layoutParams);
        }
        vDragTeamPk.setOnListener((x, y) -> {
            BuglyLog.d("TeamPK", "big pk view ：local view location changed : " + x + "," + y);
            PKViewTools.getInstance().setTeamPKViewPosition(x, y);
        });

        vTeamPk.setOnListener(new TeamPKView.PKListener() {
            @Override
            public void onCancelPk() {
                BuglyLog.d("TeamPK", "onCancelPK()");
                // Without an entity there is no room uid or session to send, so the tap is
                // ignored.
                if (pkEntity == null) return;

                // Permission is checked locally before any dialog; other users only get a toast.
                if (!AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomAdmin()) {
                    BuglyLog.d("TeamPK", "cancelPK : no permission");
                    ToastUtil.show("仅房主/管理员可取消PK");
                    return;
                }

                // The dialog emits true only when the user confirms; an error emits false, and
                // neither cancel nor an error sends a request.
                Single.create((SingleOnSubscribe<Object>) it -> {
                    ((BaseMvpActivity) getContext()).getDialogManager().showOkCancelDialog(
                            "确认要取消当前PK？取消将不计算本次PK结果，请谨慎操作",
                            "确定", "取消",
                            () -> it.onSuccess(true));
                }).onErrorReturn(e -> {
                    BuglyLog.e("TeamPK", "cancelPK : show confirm error", e);
                    return false;
                }).subscribe(confirm -> {
                    if (!(Boolean) confirm) return;
                    BuglyLog.d("TeamPK", "cancelPK : request server");
                    // The request is bound to this view and is dropped if the view detaches. On
                    // success, stopTimer hides every panel and ends the countdown; on failure, the
                    // error message is toasted.
                    Pk2Model.get()
                            .cancelPk(pkEntity.getRoomUid(), pkEntity.getPkSession())
                            .compose(RxLifecycleAndroid.bindView(TeamPKGatherView.this))
                            .subscribe(new SingleObserver<Object>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Object o) {
                                    stopTimer();
                                    ToastUtil.show("本次PK已取消");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }
                            });
                });
            }

            @Override
            public void onRetract() {
                showMiniPK();
            }

            @Override
            public void onUserSelected(long uid) {
                showUserInfo(uid);
            }
        });

        vTeamPkResult.setOnListener(new TeamPKResultView.ResultListener() {
            @Override
            public void onUserSelected(long uid) {
                showUserInfo(uid);
            }

            @Override
            public void onClose() {
                stopTimer();
            }
        });
    }

    /**
     * A null is logged and ignored, keeping the previous entity and timer.
     */
    public void updatePK(PKEntity pkEntity) {
        if (pkEntity == null) {
            BuglyLog.e("TeamPK", "PK update error : null");
            return;
        }

        this.pkEntity = pkEntity;
        long restDuration = pkEntity.getRestDuration();
        // Disposing first means a repeated update restarts the countdown from the new rest
        // duration instead of running two timers.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Status 3 hides every panel and leaves no timer, and status 2 skips the countdown and
        // goes straight to the end sequence. Any other status counts down.
        if (this.pkEntity.getStatus() == 3) {
            stopTimer();
        } else if (this.pkEntity.getStatus() == 2) {
            BuglyLog.d("TeamPK", "PK update : start = end");
            onPKFinished();
        } else {
            // interval(0, 1s) emits 0, 1, 2… starting at once, take keeps restDuration + 1 values,
            // and map turns them into remaining seconds. For restDuration 3 the ticks are 3, 2, 1,
            // 0. They move to the main thread because onCountdownTick touches views.
            timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(restDuration + 1)
                    .map(aLong -> restDuration - aLong)
                    .compose(RxLifecycleAndroid.bindView(TeamPKGatherView.this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCountdownTick,
                            e -> BuglyLog.e("TeamPK", "PK timer abnormal", e));
        }
    }

    /**
     * Writes each remaining-seconds value back into pkEntity so both panels format the same
     * number.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        pkEntity.setRestDuration(aLong);

        // The user may switch between mini and full, but if neither draggable panel is visible,
        // the next tick brings the full panel back.
        if (!isPKShown()) {
            showBigPK();
        }

        // Both panels are refreshed even when hidden, so switching between them shows current time
        // and scores.
        vMiniTeamPk.setupView(pkEntity);
        vTeamPk.setupView(pkEntity);

        // 倒计时结束
        if (aLong == 0) {
            BuglyLog.d("TeamPK", "countdown is over : start request server");
            // Only on success does the fetched entity replace pkEntity, set resultLoaded and start
            // the end sequence. A failure is logged and leaves the panels as they are.
            Pk2Model.get().getPkResultAfterEnd(pkEntity.getPkSession())
                    .compose(RxLifecycleAndroid.bindView(this))
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Object o) {
                            BuglyLog.d("TeamPK", "countdown is over : request server success");
                            pkEntity = (PKEntity) o;
                            resultLoaded = true;
                            onPKFinished();
                        }

                        @Override
                        public void onError(Throwable e) {
                            BuglyLog.e("TeamPK", "countdown is over : request server fail", e);
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * isShown also requires every ancestor to be visible, so this is false when this whole view is
     * hidden, whatever the panels' own visibility.
     */
    public boolean isPKShown() {
        return vDragMiniTeamPk.isShown() || vDragTeamPk.isShown();
    }

    // 显示小型PK页面
    public void showMiniPK() {
        hideAll();
        if (pkEntity == null) return;

        vDragMiniTeamPk.setVisibility(VISIBLE);
        vMiniTeamPk.setVisibility(VISIBLE);
        vMiniTeamPk.setupView(pkEntity);
    }

    // 显示大型PK页面
    public void showBigPK() {
        hideAll();
        if (pkEntity == null) return;

        vDragTeamPk.setVisibility(VISIBLE);
        vTeamPk.setVisibility(VISIBLE);
        vTeamPk.setupView(pkEntity);
    }

    public void showPKEnd() {
        BuglyLog.d("TeamPK", "PK end");
        if (pkEntity == null) return;

        // Results 0 and 3 have no animation and go directly to the result panel.
        if (pkEntity.getPkResult() == 3 ||
                pkEntity.getPkResult() == 0) {
            showResult();
            return;
        }

        // 显示SVGA动画
        String name = null;
        if (pkEntity.getPkResult() == 1) {
            name = "svga/team_pk_win.svga";
        } else if (pkEntity.getPkResult() == 4) {
            name = "svga/team_pk_fail.svga";
        } else if (pkEntity.getPkResult() == 2) {
            name = "svga/team_pk_draw.svga";
        }

        if (pkEntity.getPkResult() == 3 || TextUtils.isEmpty(name)) {
            showResult();
            return;
        }

        BuglyLog.d("TeamPK", "PK end, show SVGA start");
        String finalName = name;
        // Wrapping the decode in a Single gives it a 3-second timeout and ties it to this view. A
        // slow or failed decode still leads to showResult through onError.
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            loadSvga(finalName, emitter);
        })
                .timeout(3, TimeUnit.SECONDS)
                .compose(RxLifecycleAndroid.bindView(TeamPKGatherView.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        BuglyLog.d("TeamPK", "load svga success");
                        vSvga.setVisibility(VISIBLE);
                        SVGADrawable drawable = new SVGADrawable((SVGAVideoEntity) o);
                        // One loop with clearsAfterStop leaves the view empty after playing, and
                        // onFinished then hides it and shows the result panel.
                        vSvga.setLoops(1);
                        vSvga.setClearsAfterStop(true);
                        vSvga.setImageDrawable(drawable);
                        vSvga.setCallback(new SimpleSvgaCallback() {
                            @Override
                            public void onFinished() {
                                super.onFinished();
                                BuglyLog.d("TeamPK", "SVGA finished");
                                vSvga.setVisibility(GONE);
                                showResult();
                            }
                        });
                        BuglyLog.d("TeamPK", "SVGAImageView.startAnimation();");
                        vSvga.startAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        BuglyLog.e("TeamPK", "PK end, show SVGA failed", e);
                        showResult();
                    }
                });
    }

    /**
     * Bridges the parser callback to the emitter; the isDisposed checks drop a callback that
     * arrives after the timeout or after the view was detached.
     */
    private void loadSvga(String name, SingleEmitter emitter) throws Exception {
        SVGAParser shareParser = SVGAParser.Companion.shareParser();
        shareParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(videoItem);
                }
            }

            @Override
            public void onError() {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable("error : shareParser.decodeFromAssets"));
                }
            }
        });
    }

    public void showResult() {
        hideAll();
        if (pkEntity == null) return;

        vTeamPkResult.setVisibility(VISIBLE);
        vTeamPkResult.setupView(pkEntity);
    }

    /**
     * Hides the drag containers as well as their panels, so callers can then show exactly one
     * group.
     */
    public void hideAll() {
        vDragTeamPk.setVisibility(GONE);
        vTeamPk.setVisibility(GONE);
        vTeamPkResult.setVisibility(GONE);
        vSvga.setVisibility(GONE);
        vDragMiniTeamPk.setVisibility(GONE);
        vMiniTeamPk.setVisibility(GONE);
    }

    public void onClick() {
        showBigPK();
    }

    /**
     * Used when the PK is cancelled and when the result panel is closed. Afterwards nothing is
     * visible, and no ticks arrive until the next updatePK.
     */
    public void stopTimer() {
        hideAll();

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void hideResult() {
        vTeamPkResult.setVisibility(GONE);
    }

    /**
     * hideAll clears the panels first, because showPKEnd does not hide them before starting the
     * animation. The session is then reported through popEndPkWindow, whose response is not used
     * here.
     */
    public void onPKFinished() {
        hideAll();
        showPKEnd();
        if(pkEntity!=null){
            Pk2Model.get().popEndPkWindow(pkEntity.getPkSession()).subscribe();
        }
    }
}
