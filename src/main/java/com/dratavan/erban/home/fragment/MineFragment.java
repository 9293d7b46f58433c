/*
 * Shows a user's profile page from a data-bound layout. It fills the nickname, ID, gender and age,
 * follow and fan counts, constellation, level and badges from user info fetched from the server,
 * and shows the cached wallet balances. The shared state is `userId`, `binding` and the last
 * loaded `userInfo`. `initiate` registers for EventBus events, reads the uid and calls `refresh`,
 * which does nothing until `binding` exists and `userId` is nonzero. Login, user-info and wear
 * events switch `userId` to the logged-in uid and reload. Wallet events rebind only the balances.
 * Clicks open other screens, and some results come back through `onActivityResult`.
 */
package com.dratavan.erban.home.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.pairing.PairingLikeDataActivity;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.binding.ProfileBinding;
import com.dratavan.erban.bills.activities.BillGiftIncomeGroupActivity;
import com.dratavan.erban.decoration.view.DecorationStoreActivity;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.erban.ui.login.BinderPhoneActivity;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.relation.FansListActivity;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.user.AboutActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.withdraw.ExchangeGoldWithDrawActivity;
import com.dratavan.erban.utils.NickUtils;
import com.dratavan.erban.utils.WindowUtils;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.GetWalletInfoEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.radish.RadishModel;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;
import com.dratavan.xchat_android_core.radish.event.RadishWalletInfoUpdateEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.union.UnionMemberVo;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.user.event.UpdateWearEvent;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.ScreenUtil;
import com.dratavan.xchat_android_library.utils.ToastUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Stays 0 when no uid has been supplied, and `refresh` skips all loading in that case. It is
     * set from the arguments, from `setUserId`, or from the current login uid when an event
     * arrives.
     */
    private long userId;
    /**
     * Null until `onFindViews` runs; `refresh` checks this before it starts a load.
     */
    private ProfileBinding binding;
    /**
     * The last user info the server returned. It is null until the first success, and the ID-copy
     * and union clicks do nothing while it is null.
     */
    private UserInfo userInfo;
    private Disposable disposable;
    /**
     * Becomes true once the bind-phone screen returns `RESULT_OK`. After that, a withdraw click no
     * longer reopens bind-phone, even if the cached user still reports no bound phone.
     */
    private boolean bindPhoneReturned;
    /**
     * Kept distinct from code 20, which the follow and fan lists use, so `onActivityResult` can
     * tell the two flows apart.
     */
    private final int bindPhoneRequestCode = 200;

    /**
     * With no arguments `userId` stays 0, so nothing loads until `setUserId` or one of the
     * subscribed events supplies a uid.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    public static MineFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        // The key must match the one read back in `initiate`.
        bundle.putLong("userId", userId);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onFindViews() {
        // Every later view access goes through this binding of the inflated root view.
        binding = DataBindingUtil.bind(mView);
    }

    @Override
    public void onSetListener() {
        // Routes each click handler declared in the layout to `onClick` below.
        binding.setClick(this);
    }

    @Override
    public void initiate() {
        // Paired with the unregister in `onDestroy`. EventBus throws if the same subscriber is
        // registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Falls back to 0 when the key is absent, which leaves `refresh` inert.
            userId = getArguments().getLong("userId", 0);
        }
        // Publishes the uid to the shared UI manager, even when it is 0.
        UserInfoUiMgr.get().setUid(userId);
        // Applied only on Android M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtils.setStatusBarMode(getActivity(), false);
        }
        refresh();
    }

    public void refresh() {
        if (userId == 0) {
            return;
        }
        if (binding == null) {
            return;
        }
        // The timestamp is saved before the request starts, so it records the attempt rather than
        // a successful load.
        DemoCache.saveUserinfoTime(System.currentTimeMillis());
        loadData();
    }

    public void setUserId(long userId) {
        this.userId = userId;
        UserInfoUiMgr.get().setUid(this.userId);
    }

    /**
     * The user-info request is asynchronous and tied to the fragment lifecycle, so its callback is
     * dropped once the fragment ends. Meanwhile the cached wallet values are bound synchronously,
     * so the balances can appear before the profile does.
     */
    public void loadData() {
        UserModel.get().getUserInfoFromServer(userId)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        onUserInfoLoaded(userInfo);
                    }

                    public void onUserInfoLoaded(UserInfo userInfo) {
                        MineFragment.this.userInfo = userInfo;
                        bindUserInfo(userInfo);
                    }

                    // Errors are ignored: `userInfo` and the views keep whatever they showed
                    // before.
                    @Override
                    public void onErrorMsg(String msg) {

                    }
                });
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        RadishWalletInfo radishWalletInfo = RadishModel.get().getRadishWalletInfo();
        if (walletInfo != null) {
            binding.setWalletInfo(walletInfo);
            // Pushes the new value into the views now instead of waiting for the next frame.
            binding.executePendingBindings();
        }
        if (radishWalletInfo != null) {
            binding.setRadishWalletInfo(radishWalletInfo);
            binding.executePendingBindings();
        }

    }

    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // The shared UI manager receives the user before any view is filled.
        UserInfoUiMgr.get().setValue(userInfo);
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.ivHeadPortrait);
        String name = NickUtils.formatNick(userInfo.getNick());
        binding.tvNick.setText(name);
        // The displayed text carries an "ID:" prefix; the copy action uses the bare number
        // instead.
        binding.tvErbanId.setText("ID:" + userInfo.getErbanNo());
        //年龄的背景,性别以及text的颜色
        Drawable drawable = ContextCompat.getDrawable(mContext, userInfo.getGender() == 1 ?
                R.drawable.icon_userinfo_boy : R.drawable.icon_userinfo_gril);
        binding.tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        binding.tvAge.setBackgroundResource(userInfo.getGender() == 1 ?
                R.drawable.bg_gender_shape_boy : R.drawable.bg_gender_shape_gril);


        binding.tvAge.setText(String.format("%d", userInfo.getAge()));
        //关注,粉丝
        binding.tvFollowNum.setText(String.valueOf(userInfo.getFollowNum() < 0 ? 0 : userInfo.getFollowNum()));
        binding.tvFansNum.setText(String.valueOf(userInfo.getFansNum() >= 0 ? userInfo.getFansNum() : 0));
        //进行星座的显示
        String constellation = StarUtils.getConstellation(new Date(userInfo.getBirth()));
        if (constellation == null) {
            binding.tvConstellation.setVisibility(View.GONE);
        } else {
            binding.tvConstellation.setText(constellation);
            binding.tvConstellation.setVisibility(View.VISIBLE);
        }
        //等级
        bindUserLevel(userInfo.getUserLevelVo());
        //处理靓号的显示
        boolean prettyErbanNo = userInfo.isHasPrettyErbanNo();
        binding.ivPrettyNumber.setVisibility(prettyErbanNo ? View.VISIBLE : View.GONE);
        //初始化官方用户标签
        binding.ivOfficial.setVisibility(userInfo.isOfficial() ? View.VISIBLE : View.GONE);
        //是否是新人
        binding.ivNewUser.setVisibility(userInfo.isNewUser() && !userInfo.isOfficial() ? View.VISIBLE : View.GONE);
        //进行贵族的显示
        NobleInfo nobleInfo = userInfo.getNobleInfo();
        // When noble info is present, the badge image is chosen by noble level. Otherwise the
        // badge is collapsed and its image cleared, so a previous user's badge cannot remain.
        if (nobleInfo != null) {
            updateNobleBadge(true);
            NobleUtil.loadResource(NobleUtil.getBadgeByLevel(nobleInfo.getLevel()), binding.ivNobleBadge);
        } else {
            //无贵族
            updateNobleBadge(false);
            binding.ivNobleBadge.setImageDrawable(null);
        }

        UnionMemberVo unionMemberVo = userInfo.getUnionMemberVo();
        // The union row appears only when the user has union member data.
        binding.llUnionType.setVisibility(unionMemberVo != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Both level icons are hidden first, so icons from an earlier bind do not linger. The
     * charm-level icon is never shown again here. The user-level icon is shown only when the
     * experience URL is non-empty.
     */
    private void bindUserLevel(UserLevelVo vo) {
        binding.ivCharmLevel.setVisibility(View.GONE);
        binding.ivUserLevel.setVisibility(View.GONE);
        if (vo == null) {
            return;
        }
        //设置经验值
        String experUrl = vo.getExperUrl();
        if (!TextUtils.isEmpty(experUrl)) {
            binding.ivUserLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, experUrl, binding.ivUserLevel);
        }

    }

    /**
     * With a noble badge, the view is a visible 22dp square and the constellation text turns to
     * the 30%-opacity white. Without one, the view is INVISIBLE and sized 0x0, so it takes no
     * space, and the text is plain white. The cast requires the badge's parent to be a
     * LinearLayout.
     */
    private void updateNobleBadge(boolean hasNoble) {
        binding.ivNobleBadge.setVisibility(hasNoble ? View.VISIBLE : View.INVISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivNobleBadge.getLayoutParams();
        lp.width = hasNoble ? ScreenUtil.dip2px(mContext, 22) : 0;
        lp.height = hasNoble ? ScreenUtil.dip2px(mContext, 22) : 0;
        int gray = ContextCompat.getColor(mContext, R.color.white_op_30);
        binding.tvConstellation.setTextColor(hasNoble ? gray : Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        // Several cases share a branch because the layout provides both a number view and a title
        // view, or both a text and an icon, for one action.
        switch (v.getId()) {
            //自己的页面或者别人的页面
            case R.id.tv_nick:
            case R.id.iv_head_portrait:
                UserNavigator.startUserInfo(mContext, userId);
                break;
            //我的关注
            case R.id.tv_follow_num:
            case R.id.tv_follow_num_title:
                // The `is_attent` extra set to true opens the follow list; the fan case starts the
                // same activity without it. Both use request code 20, so an OK return reloads the
                // counts.
                Intent intent = new Intent(mContext, FansListActivity.class);
                intent.putExtra("is_attent", true);
                startActivityForResult(intent, 20);
                break;
            //普通用户时候的编辑
            case R.id.iv_edit:
                // Passes the fragment itself, so a result from the edit screen comes back to this
                // fragment.
                UserNavigator.startUserInfoModify(this, 1, userId);
                break;
            //我的粉丝
            case R.id.tv_fans_num:
            case R.id.tv_fans_num_title:
                startActivityForResult(new Intent(mContext, FansListActivity.class), 20);
                break;
            //收支记录
            case R.id.userinfo_gift:
                // Each analytics event is logged before its screen is opened.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_BUDGET,"我的_更多_礼物收支");
                BillGiftIncomeGroupActivity.startActivity(getActivity(), (byte) 3);
                break;
            //vip特权
            case R.id.userinfo_vip:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_VIP,"我的_更多_vip特权");
                CommonWebViewActivity.start(mContext, UriProvider.getNoble());
                break;
            //个性装扮
            case R.id.userinfo_custom_setting:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_DRESS,"我的_更多_个性装扮");
                // Uses the logged-in uid rather than the `userId` field, which can differ when the
                // field came from arguments.
                DecorationStoreActivity.start(getActivity(), AuthModel.get().getCurrentUid());
                break;
            //设置
            case R.id.userinfo_common_setting:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_SETTING,"我的_更多_设置");
                UserNavigator.startSetting(mContext);
                break;
            //等级特权
            case R.id.userinfo_level:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_GRADE,"我的_更多_我的等级");
                CommonWebViewActivity.start(mContext, UriProvider.getUserLevelUrl());
                break;
            //家族
            case R.id.userinfo_family:
                CommonWebViewActivity.start(mContext, UriProvider.getFamilyIndexUrl());
                break;
            //我的公会
            case R.id.userinfo_union:
                CommonWebViewActivity.start(mContext, UriProvider.myUnionUrl());
                break;
            //关于
            case R.id.userinfo_about:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_ABOUT_HELP,"我的_更多_关于_帮助");
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // 实名认证
            case R.id.userinfo_common_approve:
                CommonWebViewActivity.start(mContext, UriProvider.getTutuRealNamePage());
                break;
            case R.id.userinfo_who_like_me:
                PairingLikeDataActivity.start(mContext);
                break;
            //复制ID
            case R.id.tv_erban_id:
            case R.id.iv_copy_erban_id:
                // Does nothing until the profile has loaded, since the number comes from
                // `userInfo`.
                if (userInfo == null) return;
                copyToClipboard(userInfo.getErbanNo() + "");
                break;
            //充值
            case R.id.ll_gold:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_CHARGE,"我的_更多_充值");
                ChargeActivity.start(mContext);
                break;
            //获取水晶
            case R.id.ll_radish_diamond:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_MORE_ACQUIRE_YINDOU,"我的_更多_获取水晶");
                CommonWebViewActivity.start(mContext, UriProvider.getSilverUrl());
                break;
            //提现
            case R.id.ll_diamond:
                // Decides from the cached login user: with no cache, nothing happens. With no
                // bound phone and no earlier bind return, the bind-phone screen opens. With a
                // bound phone and a payment password set, the withdraw screen opens. Anything else
                // goes to phone verification. For example, a bound phone with no payment password
                // leads to verification, and so does an unbound phone after `bindPhoneReturned` is
                // set.
                UserInfo cache = UserModel.get().getCacheLoginUserInfo();
                if (cache == null) {
                    return;
                }
                if (!cache.isBindPhone() && !bindPhoneReturned) {
                    startActivityForResult(new Intent(mContext, BinderPhoneActivity.class), bindPhoneRequestCode);
                } else if (cache.isBindPhone() && cache.isBindPaymentPwd()) {
                    startActivity(new Intent(getActivity(), ExchangeGoldWithDrawActivity.class));
                } else {
                    VerifyPhoneActivity.start(mContext, true);
                }
                break;
            //公会
            case R.id.ll_union_type:
                if (userInfo == null) {
                    return;
                }
                UnionMemberVo unionMemberVo = userInfo.getUnionMemberVo();
                // Unlike the union row in `bindUserInfo`, this reads the union data from the
                // stored `userInfo`.
                if (unionMemberVo != null)
                    CommonWebViewActivity.start(mContext, UriProvider.myUnionUrl());
                break;


            default:
                break;
        }
    }

    /**
     * Any exception is swallowed, so a failed copy shows no toast and no error.
     */
    private void copyToClipboard(String text) {
        try {
            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            manager.setPrimaryClip(clipData);
            ToastUtil.show("复制成功");
        } catch (Exception ignored) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Replaces any uid passed through the arguments with the logged-in uid before reloading.
        userId = AuthModel.get().getCurrentUid();
        refresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoCompleteEvent(CurrentUserInfoCompleteEvent event) {
        // Same as the login handler: the logged-in uid wins, then `refresh` applies its usual
        // guards.
        userId = AuthModel.get().getCurrentUid();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateWearEvent wearEvent) {
        // A wear update reloads the whole profile, not just the decoration.
        userId = AuthModel.get().getCurrentUid();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRadishWalletInfoUpdate(RadishWalletInfoUpdateEvent event) {
        // Only the balance binding changes; with no `executePendingBindings` call, the views
        // update on the next frame.
        RadishWalletInfo walletInfo = RadishModel.get().getRadishWalletInfo();
        if (walletInfo != null) {
            binding.setRadishWalletInfo(walletInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        // Reads the wallet from `PayModel` rather than the event, and skips a null wallet so the
        // previous balance stays.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            binding.setWalletInfo(walletInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletInfo(GetWalletInfoEvent event){
        // Handled exactly like `onWalletInfoUpdate`: re-reads the model's current wallet.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            binding.setWalletInfo(walletInfo);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. A cancelled bind-phone screen leaves
        // `bindPhoneReturned` false, so the next withdraw click opens bind-phone again.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 20) {
            refresh();
        } else if (requestCode == bindPhoneRequestCode) {
            bindPhoneReturned = true;
            // After a successful bind, phone verification opens straight away.
            VerifyPhoneActivity.start(mContext, true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in `initiate`, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
