// Plain stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this project's callers.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Silent synthesizer. startSpeaking posts onSpeakBegin and then, after a delay proportional to the
 * text length (100 ms per character, at least 100 ms, at most 3 s), onCompleted(null), both on the
 * main Looper. Nothing is played.
 */
public class SpeechSynthesizer {
    static final long MS_PER_CHAR = 100L;
    static final long MIN_DELAY_MS = 100L;
    static final long MAX_DELAY_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private volatile boolean speaking;
    private Runnable pendingBegin;
    private Runnable pendingCompletion;

    private SpeechSynthesizer() {
    }

    /** Always succeeds; listener (if any) gets onInit(0) posted on the main Looper. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** Stores the value (a null value removes the key); returns true. */
    public synchronized boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /** Replaces any speech in progress; returns 0. */
    public synchronized int startSpeaking(String text, final SynthesizerListener listener) {
        cancelPending();
        int length = text == null ? 0 : text.length();
        long delay = Math.max(MIN_DELAY_MS, Math.min(MAX_DELAY_MS, MS_PER_CHAR * length));
        speaking = true;
        pendingBegin = new Runnable() {
            @Override
            public void run() {
                synchronized (SpeechSynthesizer.this) {
                    if (pendingBegin != this) {
                        return;
                    }
                    pendingBegin = null;
                }
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }
        };
        pendingCompletion = new Runnable() {
            @Override
            public void run() {
                synchronized (SpeechSynthesizer.this) {
                    if (pendingCompletion != this) {
                        return;
                    }
                    pendingCompletion = null;
                    speaking = false;
                }
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        };
        handler.post(pendingBegin);
        handler.postDelayed(pendingCompletion, delay);
        return 0;
    }

    /** Cancels pending callbacks; no onCompleted is delivered for the stopped text. */
    public synchronized void stopSpeaking() {
        cancelPending();
        speaking = false;
    }

    private void cancelPending() {
        if (pendingBegin != null) {
            handler.removeCallbacks(pendingBegin);
            pendingBegin = null;
        }
        if (pendingCompletion != null) {
            handler.removeCallbacks(pendingCompletion);
            pendingCompletion = null;
        }
    }
}
