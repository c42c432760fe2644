/*
 * Speaks text aloud through a single, lazily built SpeechSynthesizer, playing a raw sound cue
 * through AudioPlayer first. init must be called before anything else: it creates the synthesizer
 * once, sets cloud-engine parameters and keeps the Context that AudioPlayer is fetched with.
 * speakText either starts the cue and speech, repeating after each completion when looping, or
 * stops both and reports completion. A main-looper Handler holds the delayed cue stop that follows
 * a non-looping report, and speakText clears it before starting again.
 */
package com.sm.calendar.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.peldaria.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class AudioUtils {

    private static AudioUtils audioUtils;
    private SpeechSynthesizer mySynthesizer;
    /**
     * Assigned only after the synthesizer is created. It is the context passed to every
     * AudioPlayer.getInstance call.
     */
    private Context mContext;
    /**
     * Bound to the main looper, so the delayed cue stop runs on the main thread whichever thread
     * scheduled it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AudioUtils getInstance() {
        if (audioUtils == null) {
            synchronized (AudioUtils.class) {
                if (audioUtils == null) {
                    audioUtils = new AudioUtils();
                }
            }
        }
        return audioUtils;
    }

    /**
     * Only logs the init result code. Nothing else waits for or reacts to it.
     */
    private InitListener myInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.i("xunfei", "InitListener init() code = " + code);
        }
    };

    /**
     * Returns early once a synthesizer exists, so contexts from later calls are ignored. If
     * creation returns null, the instance stays empty and a later init tries again.
     */
    public void init(Context context) {
        if (mySynthesizer != null) {
            return;
        }
        mySynthesizer = SpeechSynthesizer.createSynthesizer(context, myInitListener);
        if (mySynthesizer == null) {
            return;
        }
        setParam();
        mContext = context;
    }
    
    private void setParam() {
        // Clears earlier parameters first, so the values below form the whole set.
        mySynthesizer.setParameter("params", null);
        mySynthesizer.setParameter("engine_type", "cloud");
        mySynthesizer.setParameter("tts_data_notify", "1");
        mySynthesizer.setParameter("voice_name", "xiaoyan");
        mySynthesizer.setParameter("speed", "50");
        mySynthesizer.setParameter("pitch", "50");
        mySynthesizer.setParameter("volume", "50");
        mySynthesizer.setParameter("stream_type", "3");
        mySynthesizer.setParameter("request_audio_focus", "false");
        mySynthesizer.setParameter("audio_format", "pcm");
        // Synthesized audio is also saved as PCM under msc/tts.pcm on external storage.
        mySynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }
    
    /**
     * With start false, it stops the cue and speech and reports completion at once. With start
     * true and looping true, it replays cue and text until a start-false call.
     */
    public void speakText(String content, boolean looping, boolean start, OnVoiceCompleted onVoiceCompleted) {
        if (mySynthesizer == null) {
            return;
        }
        if (start) {
            if (mySynthesizer.isSpeaking()) {
                mySynthesizer.stopSpeaking();
            }
            // A cue stop still pending from the previous report must not cut this one short.
            handler.removeCallbacksAndMessages(null);
            AudioPlayer.getInstance(mContext).playRaw(R.raw.report, true);
            try {
                // Blocks the calling thread for 500 ms, so the cue is heard before speech starts.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mySynthesizer.startSpeaking(content, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {

                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onSpeakProgress(int percent, int beginPos, int endPos) {

                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    // speechError is not checked, so a failed synthesis loops or finishes the same
                    // way a successful one does.
                    if (looping) {
                        AudioPlayer.getInstance(mContext).stop();
                        // Re-enters with the same arguments: it replays the cue, waits 500 ms
                        // again and speaks again. onVoiceCompleted is not called while looping.
                        speakText(content, looping, start, onVoiceCompleted);
                    } else {
                        if (onVoiceCompleted != null) {
                            onVoiceCompleted.onVoiceCompleted();
                        }
                        // The callback fires first. The cue is stopped 2 s later, without holding
                        // up this (main) thread.
                        handler.postDelayed(() -> AudioPlayer.getInstance(mContext).stop(), 2000);
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

                }

                @Override
                public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

                }
            });
        } else {
            mySynthesizer.stopSpeaking();
            AudioPlayer.getInstance(mContext).stop();
            if (onVoiceCompleted != null) {
                onVoiceCompleted.onVoiceCompleted();
            }
        }
    }
    
    /**
     * Stops the cue even when no synthesizer exists, and it swallows any exception. Unlike
     * speakText with start false, it does not invoke a completion callback.
     */
    public void stop() {
        try {
            AudioPlayer.getInstance(mContext).stop();
            if (mySynthesizer == null) {
                return;
            }
            mySynthesizer.stopSpeaking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public interface OnVoiceCompleted {
        void onVoiceCompleted();
    }
}
