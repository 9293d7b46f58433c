/*
 * Callbacks that AudioPlayerManager makes as one clip goes from preparing to playing to its end.
 */
package com.dratavan.erban.audio.player;

/**
 * Told how the clip AudioPlayerManager plays goes: ready and started, its position (ms) while it
 * plays, played to the end, failed, or stopped.
 */
public interface AudioPlayListener {

    void onPrepared();

    void onProgress(long progress);

    void onCompletion();

    void onError(String error);

    void onStop();
}
