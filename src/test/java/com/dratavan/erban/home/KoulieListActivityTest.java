/*
 * Checks that a voice card in KoulieListActivity plays its clip served by the test backend, using
 * Robolectric's ShadowMediaPlayer. The clip's length is computed from its downloaded bytes and
 * registered with the shadow player so playback lasts that long in looper time, and the player the
 * activity creates is captured to check its state. tapPlay and icon act on the first card only,
 * the icon being identified by the resource it was created from.
 */
package com.dratavan.erban.home;

import static com.dratavan.erban.home.HomeTabsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.home.activity.KoulieListActivity;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KoulieListActivityTest {

    @Test
    public void aVoiceCardPlaysItsServedClipToTheEndAndStopsOnASecondTap() throws Exception {
        BackendServer.start();
        String clip = UriProvider.getBaseUrl() + "/voice/90002.wav";
        int clipMs;
        try (InputStream in = new URL(clip).openStream()) {
            // At 8000 one-byte samples a second there are 8 bytes per millisecond: a 48,044-byte
            // file gives (48044 - 44) / 8 = 6000 ms.
            clipMs = (in.readAllBytes().length - 44) / 8; // 8 kHz, 8-bit mono after the 44-byte header
        }
        // Registers that duration with no preparation delay, so playback ends after clipMs of
        // looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(clipMs, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the most recently created player so its state can be checked.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);

        KoulieListActivity activity = Robolectric.buildActivity(KoulieListActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        await(() -> cards.getChildCount() == 2);
        assertEquals("6''", HomeTabsTest.text(cards.getChildAt(0), R.id.tv_voice_duration));
        // The second card has no voice, so its voice layout is gone.
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.layout_voice).getVisibility());

        tapPlay(cards);
        await(() -> icon(cards) == R.drawable.icn_koulie_voice_pause);
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.svga_voice_wave).getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        // Advancing the looper by the clip length lets playback complete, after which the card
        // shows the play icon and the player is in END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clipMs));
        await(() -> icon(cards) == R.drawable.icn_koulie_voice_play);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());

        tapPlay(cards);
        await(() -> icon(cards) == R.drawable.icn_koulie_voice_pause);
        // A tap while playing stops it: the icon returns to play, the player is in END and the
        // wave hides.
        tapPlay(cards);
        await(() -> icon(cards) == R.drawable.icn_koulie_voice_play);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.svga_voice_wave).getVisibility());
    }

    private static void tapPlay(RecyclerView cards) {
        cards.getChildAt(0).findViewById(R.id.iv_voice_status).performClick();
    }

    private static int icon(RecyclerView cards) {
        ImageView status = cards.getChildAt(0).findViewById(R.id.iv_voice_status);
        // The shadow drawable tells which resource the icon was created from, so play and pause
        // are told apart by resource id.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }
}
