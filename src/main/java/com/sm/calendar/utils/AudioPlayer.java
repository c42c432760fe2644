package com.sm.calendar.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time (the cue before a voice report).
 */
public class AudioPlayer {

    private static AudioPlayer instance;
    private final Context context;
    private MediaPlayer player;

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /** Replaces whatever is playing with the raw resource. */
    public synchronized void playRaw(int rawId, boolean looping) {
        stop();
        player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setLooping(looping);
        player.start();
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
