// Plain stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this project's callers.
package com.iflytek.cloud;

import android.os.Bundle;

/** Progress callbacks for one startSpeaking call, delivered on the main Looper. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onBufferProgress(int percent, int beginPos, int endPos, String info);
}
