/*
 * Checks device and network helpers. `DeviceId` derives a UUID from ANDROID_ID, stores it in the
 * "device_id.xml" prefs under "device_id", and a new process reads it back from there before
 * looking at ANDROID_ID. Without an ANDROID_ID the UUID is random and stored the same way.
 * `NetworkDetector` registers connectivity callbacks, reports only changes of network type, and
 * unregisters them on `stop`.
 */
package com.evveza.wy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.evveza.wy.device.DeviceId;
import com.evveza.wy.device.RadioVersionUtils;
import com.evveza.wy.net.NetworkDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The device id, the emulator flag and the network watcher the engine is built with. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndNetworkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new process: the id is computed again, from the prefs if stored there. */
    private UUID deviceIdInNewProcess() throws Exception {
        // Clearing the static `deviceUuid` by reflection forces the next `DeviceId` to recompute,
        // while the prefs stay as they are.
        Field cached = DeviceId.class.getDeclaredField("deviceUuid");
        cached.setAccessible(true);
        cached.set(null, null);
        return new DeviceId(app).getDeviceUuid();
    }

    @Test
    public void deviceIdComesFromAndroidIdAndStaysStored() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        UUID id = deviceIdInNewProcess();
        // `nameUUIDFromBytes` gives the name-based MD5 UUID of the UTF-8 bytes, so the same
        // ANDROID_ID always yields the same id.
        assertEquals(UUID.nameUUIDFromBytes("5f1e2d3c4b5a6978".getBytes("utf8")), id);
        // A second instance in the same process returns the statically cached id.
        assertEquals(id, new DeviceId(app).getDeviceUuid());
        assertEquals(id.toString(), app.getSharedPreferences("device_id.xml", 0).getString("device_id", null));

        // The ANDROID_ID changes, yet the id does not: stored prefs win over ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals(id, deviceIdInNewProcess());
    }

    @Test
    public void withoutAnAndroidIdTheDeviceIdIsRandomAndStored() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        UUID id = deviceIdInNewProcess();
        // Version 4 is the random UUID kind.
        assertEquals(4, id.version());
        assertEquals(id.toString(), app.getSharedPreferences("device_id.xml", 0).getString("device_id", null));
    }

    @Test
    public void emptyBasebandMeansEmulator() {
        // Only the empty radio version counts as empty; any real version string does not.
        ShadowBuild.setRadioVersion("");
        assertTrue(RadioVersionUtils.isRadioVersionEmpty());
        ShadowBuild.setRadioVersion("M8994F-2.6.36.2.20");
        assertFalse(RadioVersionUtils.isRadioVersionEmpty());
    }

    @Test
    public void networkDetectorReportsTheNetworkType() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<NetworkDetector.NetWorkStatus> seen = new ArrayList<>();
        NetworkDetector detector = new NetworkDetector(app);
        detector.setListener(seen::add);
        // Each callback sees two "available" calls and one "lost", yet `seen` holds only wifi then
        // none, so the repeated "available" reports nothing.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onLost(connectivity.getActiveNetwork());
        }
        detector.stop();
        assertEquals(Arrays.asList(NetworkDetector.NetWorkStatus.wifi, NetworkDetector.NetWorkStatus.none), seen);
        // `stop` unregisters every callback the detector registered.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }
}
