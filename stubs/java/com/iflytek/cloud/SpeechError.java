// Plain stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this project's callers.
package com.iflytek.cloud;

/** An error passed to SynthesizerListener.onCompleted; the stand-in itself never reports one. */
public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(errorCode + ": " + description);
    }
}
