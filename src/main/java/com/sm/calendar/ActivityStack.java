package com.sm.calendar;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * The activity in front, as utilcode tracks it; the reference holds null when none is.
 */
public class ActivityStack {

    public static WeakReference<Activity> topActivity() {
        return new WeakReference<>(ActivityUtils.getTopActivity());
    }
}
