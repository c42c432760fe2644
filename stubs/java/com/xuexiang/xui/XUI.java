// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;

/**
 * Library entry point. {@link #init(Application)} remembers the application so later calls have a
 * context; {@link #initTheme(Activity)} is the per-screen theming hook, which this stand-in keeps
 * as a safe no-op (the activity's own manifest theme stays in effect).
 */
public final class XUI {

    private static volatile Application sApplication;

    private XUI() {
    }

    /** Stores the application; a null argument is rejected. */
    public static void init(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application == null");
        }
        sApplication = application;
    }

    /**
     * Called before setContentView. Applies no theme of its own; it never throws, whether or not
     * {@link #init(Application)} has been called, and a null activity is ignored.
     */
    public static void initTheme(Activity activity) {
        if (activity == null) {
            return;
        }
        if (sApplication == null) {
            android.content.Context app = activity.getApplicationContext();
            if (app instanceof Application) {
                sApplication = (Application) app;
            }
        }
    }
}
