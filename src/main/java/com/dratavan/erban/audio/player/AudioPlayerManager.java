/*
 * A singleton that wraps one MediaPlayer at a time, along with the listener of the current clip.
 * play stops any earlier clip and prepares the new one asynchronously. Once prepared, the clip
 * starts and progress is posted every 200 ms on the main looper. Completion, error and stop all go
 * through release, which cancels the progress posts, frees the player and clears both fields, so
 * isPlaying turns false.
 */
package com.dratavan.erban.audio.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip at a time from its address, on the device's media player. Playing a clip
 * stops the one before it.
 */
public class AudioPlayerManager {

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    private static final long PROGRESS_INTERVAL = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayListener listener;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Rescheduling ends once the clip is paused or released, so the loop stops by itself.
            if (player != null && player.isPlaying()) {
                listener.onProgress(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public void play(String url, final AudioPlayListener listener) {
        // Stops first, so the old clip's listener gets onStop before the fields are replaced.
        stop();
        this.listener = listener;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            listener.onPrepared();
            handler.post(progress);
        });
        player.setOnCompletionListener(mp -> {
            // Released before the callback, so a listener that calls play again starts from a
            // cleared state.
            release();
            listener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            listener.onError("播放失败(" + what + ")");
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onError(e.getMessage());
        }
    }

    /** Whether a clip plays or is being readied. */
    public boolean isPlaying() {
        return player != null;
    }

    /** Stops the clip that plays (or is being readied), if any. */
    public void stop() {
        if (player == null) {
            return;
        }
        // Kept aside because release clears listener before onStop can be called.
        AudioPlayListener stopped = listener;
        release();
        stopped.onStop();
    }

    private void release() {
        handler.removeCallbacks(progress);
        player.release();
        player = null;
        listener = null;
    }
}
