package com.dratavan.erban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dratavan.erban.binding.ProfileBindingImpl;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** The mapper's classes that are not named after their layout. */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        String[] pairs = {"activity_cp_model_setting", "ActivityModelSelectBindingImpl",
                "activity_cp_room_invite", "ActivityInviteBindingImpl", "activity_room_title_edit", "EditTitleDescBinding",
                "activity_select_friend", "TitleIndicatorPagerBinding", "activity_setting", "AccountSettingBinding",
                "activity_splash", "SplashAdBinding", "fragment_jiaohua_prize_help", "TabContentBindingImpl",
                "fragment_jiaohua_prize_record", "RadioTabBindingImpl", "fragment_main_home", "HomeRoomBindingImpl",
                "fragment_main_party", "WeekStarBindingImpl", "fragment_me", "ProfileBindingImpl",
                "fragment_msg", "IndicatorBindingImpl", "fragment_user_data", "VoiceBarBinding",
                "fragment_user_info_gift", "RecyclerBinding", "fragment_userinfo_v2", "UserInfoBinding",
                "fragment_wallet_gold", "WalletGoldBinding", "fragment_xrexylerview", "SwipeListBinding",
                "fragment_pk_person", "FragmentPkPersonBindingImpl", "fragment_pk_team", "FragmentPkTeamBindingImpl",
                "fragment_pk_team_mic", "FragmentPkTeamMicBindingImpl"};
        for (int i = 0; i < pairs.length; i += 2) {
            RENAMED.put(pairs[i], pairs[i + 1]);
        }
    }

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light_NoActionBar);
    private final DataBinderMapper mapper = new DataBinderMapperImpl();

    private static String defaultName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    @Test
    public void everyLayoutOfTheMapperBindsFromItsTaggedRootToTheMappersClass() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            if (layoutId == 0) {
                continue;
            }
            assertEquals(name, field.getInt(null), layoutId);
            ViewDataBinding binding;
            if (name.equals("activity_wallet")) {
                // A <merge> layout: its two roots come through the mapper's View[] way in.
                FrameLayout parent = new FrameLayout(context);
                binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);
                assertEquals(2, parent.getChildCount());
                assertSame(parent.getChildAt(0), binding.getRoot());
                assertSame(binding, DataBindingUtil.getBinding(parent.getChildAt(1)));
            } else {
                View root = inflater.inflate(layoutId, null);
                binding = DataBindingUtil.bind(root);
                assertSame(root, binding.getRoot());
            }
            assertEquals(name, RENAMED.getOrDefault(name, defaultName(name)), binding.getClass().getSimpleName());
            binding.executePendingBindings();
            assertFalse(name, binding.hasPendingBindings());
            count++;
        }
        assertEquals(176, count);
        for (Field field : BR.class.getFields()) {
            assertEquals(field.getName(), mapper.convertBrIdToString(field.getInt(null)));
        }
    }

    @Test
    public void theMeTabShowsTheWalletsFormattedAndHandsClicksToTheListener() {
        ProfileBindingImpl binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.fragment_me, null));
        WalletInfo wallet = new WalletInfo();
        wallet.setGoldNum(1234.5);
        wallet.setDiamondNum(3.456);
        RadishWalletInfo radish = new RadishWalletInfo();
        radish.setAmount(7);
        View[] clicked = new View[1];
        binding.setWalletInfo(wallet);
        binding.setRadishWalletInfo(radish);
        binding.setClickListener(view -> clicked[0] = view);
        binding.executePendingBindings();
        assertEquals("1234.5", binding.goldNumText.getText().toString());
        assertEquals("3.46", binding.diamondNumText.getText().toString());
        assertEquals("7", binding.radishAmountText.getText().toString());
        binding.walletItem.performClick();
        assertSame(binding.walletItem, clicked[0]);
    }

    @Test
    public void aRootWithoutItsLayoutsTagIsRefused() {
        View untagged = new View(context);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_about));
        View other = new View(context);
        other.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, other, R.layout.activity_about));
    }
}
