/*
 * onCreate builds the posts list in code, puts it into the pager as its only page, and then starts
 * two independent server requests for the uid extra: the profile and the posts. Either can finish
 * first, since each callback fills only its own views. Both are tied to the activity's lifecycle,
 * and a failure of one leaves the other unaffected.
 */
package com.dratavan.erban.ui.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.UserInfoBinding;
import com.dratavan.erban.home.adapter.UserDetailDynamicAdapter;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.community.DynamicModel;
import com.dratavan.xchat_android_core.community.bean.UserDynamicItem;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's page: their profile and, in its pager, their posts, both loaded from the server. A
 * failed load shows the server's message.
 */
public class UserInfoActivity extends RxAppCompatActivity {

    public static final String EXTRA_UID = "uid";

    private UserInfoBinding binding;
    /**
     * Created empty in onCreate and refilled by showDynamics, so it exists before either request
     * answers.
     */
    private UserDetailDynamicAdapter adapter;

    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_userinfo_v2);
        binding.ivUserBack.setOnClickListener(v -> finish());

        // Built in code and handed to SinglePageAdapter as the view it shows.
        RecyclerView dynamics = new RecyclerView(this);
        dynamics.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserDetailDynamicAdapter(this, new ArrayList<>());
        dynamics.setAdapter(adapter);
        binding.vpUserInfo.setAdapter(new SinglePageAdapter(dynamics));

        // A missing extra gives uid 0, which is still sent to both requests.
        long uid = getIntent().getLongExtra(EXTRA_UID, 0);
        UserModel.get().getUserInfoFromServer(uid)
                .compose(bindToLifecycle())
                .subscribe(this::showUser, e -> ToastUtil.show(e.getMessage()));
        DynamicModel.get().getUserDynamics(uid)
                .compose(bindToLifecycle())
                .subscribe(this::showDynamics, e -> ToastUtil.show(e.getMessage()));
    }

    private void showUser(UserInfo userInfo) {
        // The nick appears twice: in the title and in the nick field.
        binding.tvUserInfoTitle.setText(userInfo.getNick());
        binding.tvNick.setText(userInfo.getNick());
        binding.tvErbanId.setText(getString(R.string.user_erban_id, userInfo.getErbanNo()));
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.avatarBg);
    }

    private void showDynamics(List<WorldDynamicBean> list) {
        // Each bean is wrapped as a UserDynamicItem, in the same order; setNewData then replaces
        // whatever the adapter held.
        List<UserDynamicItem> items = new ArrayList<>();
        for (WorldDynamicBean dynamic : list) {
            items.add(new UserDynamicItem(dynamic));
        }
        adapter.setNewData(items);
    }

    /** The pager's one page: the posts. */
    private static class SinglePageAdapter extends PagerAdapter {
        /**
         * The same view instance is returned every time the pager asks for page 0.
         */
        private final View page;

        SinglePageAdapter(View page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A View can have only one parent, so adding it again depends on destroyItem having
            // removed it first.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page is its own key, so the match is by identity.
            return view == object;
        }
    }
}
