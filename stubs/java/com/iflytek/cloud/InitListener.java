// Plain stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this project's callers.
package com.iflytek.cloud;

/** Told once when a synthesizer has been created; code 0 means success. */
public interface InitListener {
    void onInit(int code);
}
