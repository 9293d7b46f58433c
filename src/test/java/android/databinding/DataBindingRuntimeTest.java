package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.ProfileBinding;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The runtime's part in the app's bindings: one binding per root, and rebinding on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    @Test
    public void aBoundRootKeepsItsBindingAndAChangeOnScreenIsBoundOnTheNextTurn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_me, null);
        ProfileBinding binding = DataBindingUtil.bind(root);
        assertSame(binding, DataBindingUtil.bind(root));

        // Attaching binds what the binding holds so far: no wallet yet.
        activity.setContentView(root);
        assertEquals("0", binding.goldNumText.getText().toString());

        WalletInfo wallet = new WalletInfo();
        wallet.setGoldNum(7);
        binding.setWalletInfo(wallet);
        assertEquals("0", binding.goldNumText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", binding.goldNumText.getText().toString());
    }
}
