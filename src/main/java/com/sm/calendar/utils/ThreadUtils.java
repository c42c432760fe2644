/*
 * Runs the stored ThreadCall, mRun, on one thread and hands its result through the shared cache
 * field to a second callback on another thread. toMain goes from a new background thread to the UI
 * thread, and toWork goes from the UI thread to a new background thread. The UI thread is reached
 * through the activity that ActivityStack.topActivity() gives. When that activity is null, the
 * second callback never runs, and in toWork mRun never runs either.
 */
package com.sm.calendar.utils;

import android.app.Activity;

import com.sm.calendar.ActivityStack;

public class ThreadUtils {
    /**
     * Holds the latest mRun result. Every toMain or toWork call overwrites it, and the second
     * callback reads whatever it holds when that callback runs.
     */
    public Object cache;
    ThreadCall mRun;

    public ThreadUtils(ThreadCall run) {
        this.mRun = run;
    }

    public void toMain(final ThreadCall mainRun) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                cache = mRun.run(null);
                Activity activity = (Activity) ActivityStack.topActivity().get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mainRun.run(cache);
                        }
                    });
                }
            }
        });
        thread.start();
    }

    public void toWork(final ThreadCall workRun) {
        Activity activity = (Activity) ActivityStack.topActivity().get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cache = mRun.run(null);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            workRun.run(cache);
                        }
                    });
                    thread.start();
                }
            });
        }
    }

    public interface ThreadCall {
        public Object run(Object input);
    }
}
