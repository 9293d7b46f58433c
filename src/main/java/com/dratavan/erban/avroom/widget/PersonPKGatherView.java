/*
 * Drives the personal PK overlay of a room, made of a draggable full panel, a draggable mini
 * panel, a win animation and a result panel; each show method calls hideAll first, so only one is
 * visible at a time. setupPk stores a PKEntity and then either dismisses it, ends it, or starts a
 * one-second countdown that feeds the remaining time to both panels. At zero the final entity is
 * fetched from Pk2Model and endPk runs, playing the SVGA animation or skipping it before the
 * result panel appears; a click on that panel dismisses everything. Room member events update
 * online flags on the held entity.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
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
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.pk2.PKViewTools;
import com.dratavan.xchat_android_core.room.pk2.Pk2Model;
import com.dratavan.xchat_android_core.room.pk2.bean.MemberPkingVo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p> 个人PK汇总 </p>
 */
public class PersonPKGatherView extends BasePKGatherView {

    /**
     * These fields are filled by ButterKnife.bind in initView. The DragLayout wrappers are what
     * get shown, hidden and repositioned, not the panels inside them.
     */
    PersonPKView vPersonPk;
    DragLayout vDragPersonPk;
    PersonPKMiniView vMiniPersonPk;
    DragLayout vDragMiniPersonPk;
    PersonPKResultView vPersonPkResult;
    SVGAImageView vSvga;

    /**
     * Holds the current PK state, which the countdown, the cancel action, the member-event handler
     * and the end/result flow all share. setupPk replaces it, and so does the server result when
     * the countdown reaches zero; it stays unchanged when setupPk receives null.
     */
    private PKEntity pkEntity;

    /**
     * 倒计时结束后已从服务器获取结果
     */
    public boolean resultLoaded;

    /**
     * PK倒计时
     */
    private Disposable disposable;

    public PersonPKGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the layout, restores the saved positions of both drag containers and wires the
     * drag, user-click, cancel, retract and result listeners. It also subscribes to room events on
     * the main thread for as long as the view stays attached.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_person_pk_gather, this);
        ButterKnife.bind(this);
        //mini pk 移动视图位置
        PKViewTools.LocalPosition miniPosition = PKViewTools.getInstance().getMiniPersonPKViewPositions();
        // A saved position becomes the left and top margins of new WRAP_CONTENT FrameLayout
        // params, which replace the params from the layout; with no saved position the layout's
        // own placement stays. Example: a saved (40, 300) puts the mini panel 40px from the left
        // and 300px from the top.
        if (miniPosition != null) {
            BuglyLog.d("PersonPK", "mini pk view ：local view location exists : " + miniPosition.toString());
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.leftMargin = miniPosition.getX();
            llp.topMargin = miniPosition.getY();
            vDragMiniPersonPk.setLayoutParams(llp);
        }
        // Each new drag position is written through PKViewTools, so the next inflation restores
        // it.
        vDragMiniPersonPk.setOnListener((x, y) -> onMiniPositionChanged(x, y));
        //big pk 移动视图位置
        PKViewTools.LocalPosition bigPosition = PKViewTools.getInstance().getPersonPKViewPositions();
        if (bigPosition != null) {
            BuglyLog.d("PersonPK", "big pk view ：local view location exists : " + bigPosition.toString());
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llp.leftMargin = bigPosition.getX();
            llp.topMargin = bigPosition.getY();
            vDragPersonPk.setLayoutParams(llp);
        }
        vDragPersonPk.setOnListener((x, y) -> onBigPositionChanged(x, y));
        //事件监听
        vMiniPersonPk.setOnListener(new PersonPKMiniView.OnUserClickListener() {
            @Override
            public void onUserClick(long userId) {
                PersonPKGatherView.this.showUserInfo(userId);
            }
        });
        vPersonPk.setOnListener(new PersonPKView.OnPKActionListener() {
            @Override
            public void onCancelPkClick() {
                BuglyLog.d("PersonPK", "onCancelPK()");
                // With no PK there is nothing to cancel. The permission check then limits
                // cancelling to the room owner or admins; everyone else only sees a toast.
                if (pkEntity == null) {
                    return;
                }
                if (!AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomAdmin()) {
                    BuglyLog.d("PersonPK", "cancelPK : no permission");
                    ToastUtil.show("仅房主/管理员可取消PK");
                    return;
                }
                // The confirm dialog is wrapped in a Single, and pressing OK emits true, which
                // leads to the cancel request. A failure while showing the dialog is mapped to
                // false and ends with no request.
                Single.create((SingleOnSubscribe<Object>) emitter -> {
                    ((BaseMvpActivity) getContext()).getDialogManager().showOkCancelDialog("确认要取消当前PK？取消将不计算本次PK结果，请谨慎操作", "确定",
                            "取消", () -> {
                                emitter.onSuccess(true);
                            });
                })
                        .onErrorReturn(new Function<Throwable, Boolean>() {
                            @Override
                            public Boolean apply(Throwable throwable) throws Exception {
                                BuglyLog.e("PersonPK", "cancelPK : show confirm error", throwable);
                                return false;
                            }
                        })
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object confirm) throws Exception {
                                if (!(Boolean) confirm) return;
                                BuglyLog.d("PersonPK", "cancelPK : request server");
                                // The request is bound to this view's attachment, so a detached
                                // view gets no callback. On success the overlay and the countdown
                                // are torn down; on error the server's message is shown as a
                                // toast.
                                Pk2Model.get().cancelPk(pkEntity.getRoomUid(), pkEntity.getPkSession()).compose(RxLifecycleAndroid.bindView(PersonPKGatherView.this)).subscribe(new SingleObserver<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                        dismissPk();
                                        ToastUtil.show("本次PK已取消");
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ToastUtil.show(throwable.getMessage());
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onRetractClick() {
                // Retract only swaps to the mini panel. The countdown keeps running and keeps
                // updating both panels.
                showMiniPk();
            }
        });
        vPersonPkResult.setOnListener(new PersonPKResultView.OnResultClickListener() {
            @Override
            public void onResultClick() {
                dismissPk();
            }
        });

        //监听事件
        IMNetEaseManager.get().getChatRoomEventObservable().compose(RxLifecycleAndroid.bindView(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoomEvent);
    }

    /**
     * Static because it only writes the new drag position to the PKViewTools store. The mini and
     * big panels each keep their own saved position.
     */
    private static void onMiniPositionChanged(int x, int y) {
        BuglyLog.d("PersonPK", "mini pk view ：local view location changed : " + x + "," + y);
        PKViewTools.getInstance().setMiniPersonPKViewPosition(x, y);
    }

    private static void onBigPositionChanged(int x, int y) {
        BuglyLog.d("PersonPK", "big pk view ：local view location changed : " + x + "," + y);
        PKViewTools.getInstance().setPersonPKViewPosition(x, y);
    }

    /**
     * 监听玩家退出
     *
     * @param event event
     */
    private void onRoomEvent(RoomEvent event) throws Exception {
        if (pkEntity != null && pkEntity.getMemberPkingVos() != null) {
            // Event code 23 marks the matching member offline and 22 marks it online. A member
            // matches when its uid, written as a decimal string, equals the event account, and
            // only the first match changes. Other events are ignored, as is any event while the
            // entity or its member list is missing.
            if (event.getEvent() == 23) {
                //成员离开
                for (MemberPkingVo userInfo : pkEntity.getMemberPkingVos()) {
                    if (TextUtils.equals(String.valueOf(userInfo.getUid()), event.getAccount())) {
                        userInfo.setOnline(false);
                        break;
                    }
                }
            } else if (event.getEvent() == 22) {
                //成员连接
                for (MemberPkingVo userInfo : pkEntity.getMemberPkingVos()) {
                    if (TextUtils.equals(String.valueOf(userInfo.getUid()), event.getAccount())) {
                        userInfo.setOnline(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Entry point for each PK update; a null entity is logged and ignored, keeping the current
     * state and timer. Any running countdown is disposed before branching, so repeated updates
     * never stack timers. Status 3 dismisses the overlay, status 2 goes straight to endPk, and any
     * other status restarts the countdown from the entity's rest duration.
     */
    public void setupPk(PKEntity pkEntity) {
        if (pkEntity == null) {
            BuglyLog.e("PersonPK", "PK update error : null");
            return;
        }
        this.pkEntity = pkEntity;

        // Read once, so the timer's map step always counts down from a fixed start even though
        // onCountdownTick later overwrites the entity's rest duration.
        long restDuration = pkEntity.getRestDuration();

        //取消旧的定时器
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (pkEntity.getStatus() == 3) {
            //PK取消
            dismissPk();
        } else if (pkEntity.getStatus() == 2) {
            //PK结束
            BuglyLog.d("PersonPK", "PK update : start = end");
            endPk();
        } else {
            //PK开启定时器，间隔1秒倒计时
            disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(restDuration + 1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            // interval(0, 1s) emits 0, 1, 2… starting at once, and
                            // take(restDuration + 1) stops right after the zero tick. This step
                            // turns each index into the seconds left. Example: restDuration 5
                            // yields 5, 4, 3, 2, 1, 0 over about five seconds, while restDuration
                            // 0 yields a single immediate 0 that triggers the result request at
                            // once.
                            return restDuration - aLong;
                        }
                    }).compose(RxLifecycleAndroid.bindView(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Ticks arrive on the main thread because onCountdownTick touches
                            // views, and the subscription also ends when the view detaches.
                            onCountdownTick(aLong);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            BuglyLog.e("PersonPK", "PK timer abnormal", throwable);
                        }
                    });
        }
    }

    /**
     * Writes the remaining seconds back into pkEntity so both panels render from it. If neither
     * drag container is showing, it forces the big panel visible; isShown also checks ancestors,
     * so a hidden parent counts as not shown. At zero the final result is requested once. Success
     * replaces pkEntity with the returned entity, sets resultLoaded and calls endPk; failure is
     * only logged and leaves the last panel in place.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        //刷新显示
        pkEntity.setRestDuration(aLong);
        if (!isPkShown()) {
            showBigPk();
        }
        vMiniPersonPk.setupView(pkEntity);
        vPersonPk.setupView(pkEntity);
        if (aLong == 0) {
            //倒计时为0，请求后台
            BuglyLog.d("PersonPK", "countdown is over : start request server");
            Pk2Model.get().getPkResultAfterEnd(pkEntity.getPkSession()).compose(RxLifecycleAndroid.bindView(this)).subscribe(new SingleObserver<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(Object o) {
                    BuglyLog.d("PersonPK", "countdown is over : request server success");
                    pkEntity = (PKEntity) o;
                    resultLoaded = true;
                    endPk();
                }

                @Override
                public void onError(Throwable throwable) {
                    BuglyLog.e("PersonPK", "countdown is over : request server fail", throwable);
                }
            });
        }
    }

    /**
     * Stops the countdown when the view leaves the window, on top of the lifecycle binding on the
     * timer itself.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消定时器
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * True when either the big or the mini drag container is showing. The result panel and the
     * animation are not counted.
     */
    public boolean isPkShown() {
        return vDragPersonPk.isShown() || vDragMiniPersonPk.isShown();
    }

    /**
     * Switches to the mini panel; like the other show methods, it clears every container first.
     */
    public void showMiniPk() {
        hideAll();
        vDragMiniPersonPk.setVisibility(VISIBLE);
    }

    public void showBigPk() {
        hideAll();
        vDragPersonPk.setVisibility(VISIBLE);
    }

    /**
     * Result 3 skips the animation and goes straight to the result panel. Otherwise the win SVGA
     * is parsed with a three-second timeout, and a parse error or timeout falls back to the result
     * panel, so the result panel is reached on either path.
     */
    public void playPkEnd() {
        BuglyLog.d("PersonPK", "PK end");
        if (pkEntity == null) {
            return;
        }

        if (pkEntity.getPkResult() == 3) {
            //流局直接显示结果
            showResult();
        } else {
            //播放成功动画
            BuglyLog.d("PersonPK", "PK end, show SVGA start");
            Single.create((SingleOnSubscribe<Object>) emitter -> loadWinSvga(emitter))
                    .timeout(3, TimeUnit.SECONDS)
                    .compose(RxLifecycleAndroid.bindView(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Object o) {
                            showSvg((SVGAVideoEntity) o);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            BuglyLog.e("PersonPK", "PK end, show SVGA failed", throwable);
                            showResult();
                        }
                    });
        }
    }

    /**
     * Fills the animation's "touxiang" slot with the first member's avatar, circle-cropped by
     * Glide, then plays the animation once and clears it when done; onFinished hides the player
     * and shows the result panel. The avatar loads asynchronously and is not awaited, so the
     * animation starts at once. A null list, a null first member or an empty URL leaves the slot
     * without a custom image.
     */
    private void showSvg(SVGAVideoEntity svgaVideoEntity) {
        BuglyLog.d("PersonPK", "load svga success");
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        String avatarUrl = null;
        List<MemberPkingVo> members = pkEntity.getMemberPkingVos();
        if (members != null && members.size() > 0) {
            MemberPkingVo userInfo = members.get(0);
            if (userInfo != null) {
                avatarUrl = userInfo.getPicUrl();
            }
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            BuglyLog.d("PersonPK", "PK winner's Avatar : download resources start");
            GlideApp.with(PersonPKGatherView.this)
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BuglyLog.d("PersonPK", "PK winner's Avatar : glide onResourceReady");
                            if (resource != null) {
                                dynamicEntity.setDynamicImage(resource, "touxiang");
                            } else {
                                BuglyLog.w("PersonPK", "PK winner's Avatar : Bitmap = null");
                            }
                        }
                    });
        } else {
            BuglyLog.d("PersonPK", "PK winner's Avatar is empty");
        }

        vSvga.setVisibility(VISIBLE);

        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        vSvga.setLoops(1);
        vSvga.setClearsAfterStop(true);
        vSvga.setImageDrawable(drawable);
        vSvga.setCallback(new SimpleSvgaCallback() {
            @Override
            public void onFinished() {
                super.onFinished();
                BuglyLog.d("PersonPK", "SVGA finished");
                vSvga.setVisibility(GONE);
                showResult();
            }
        });
        BuglyLog.d("PersonPK", "SVGAImageView.startAnimation();");
        vSvga.startAnimation();
    }

    /**
     * Parses the bundled asset through the shared parser and passes the outcome to the Single. The
     * isDisposed checks drop results that arrive after the timeout or the view's detachment has
     * disposed the subscriber.
     */
    private void loadWinSvga(SingleEmitter<Object> emitter) throws Exception {
        SVGAParser shareParser = SVGAParser.Companion.shareParser();
        shareParser.decodeFromAssets("svga/person_pk_win.svga", new SVGAParser.ParseCompletion() {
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

    /**
     * Clears every panel, then fills the result panel from the entity if one exists; with no
     * entity the overlay is left empty.
     */
    public void showResult() {
        hideAll();
        if (pkEntity == null) {
            return;
        }
        vPersonPkResult.setVisibility(VISIBLE);
        vPersonPkResult.setupView(pkEntity);
    }

    /**
     * Hides all four containers; every show path calls this first so that only one panel is
     * visible.
     */
    public void hideAll() {
        vDragPersonPk.setVisibility(GONE);
        vPersonPkResult.setVisibility(GONE);
        vSvga.setVisibility(GONE);
        vDragMiniPersonPk.setVisibility(GONE);
    }

    /**
     * Bound to a click on the mini panel, which expands back to the big panel.
     */
    public void onClick() {
        showBigPk();
    }

    /**
     * Tears down the overlay and stops the countdown. It is reached from the cancel action, the
     * result panel click and status 3.
     */
    public void dismissPk() {
        hideAll();
        //取消定时器
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Hides only the result panel and leaves the other containers as they are.
     */
    public void hideResult() {
        vPersonPkResult.setVisibility(GONE);
    }

    /**
     * Starts the end sequence, then asks Pk2Model to pop the end window for this session. The
     * outcome of that request is not observed.
     */
    public void endPk() {
        hideAll();
        playPkEnd();
        if (pkEntity != null) {
            Pk2Model.get().popEndPkWindow(pkEntity.getPkSession()).subscribe();
        }
    }

}
