// Plain stand-in for the AMap location SDK (com.amap.api.location), written from this project's callers.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Device stand-in. startLocation posts, on the main Looper after DELAY_MS, one AMapLocation whose
 * city is the Java system property "amap.city" (read when the fix is delivered). With the property
 * unset or empty the fix has error code 12 and a null city. Nothing repeats; the client stops
 * after the fix when the option asks for a single location.
 */
public class AMapLocationClient {
    public static final String CITY_PROPERTY = "amap.city";
    static final long DELAY_MS = 300L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        started = true;
        pending = new Runnable() {
            @Override
            public void run() {
                if (pending != this) {
                    return;
                }
                pending = null;
                if (option.isOnceLocation()) {
                    started = false;
                }
                String city = System.getProperty(CITY_PROPERTY);
                AMapLocation fix = TextUtils.isEmpty(city)
                        ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, null)
                        : new AMapLocation(0, city);
                AMapLocationListener l = listener;
                if (l != null) {
                    l.onLocationChanged(fix);
                }
            }
        };
        handler.postDelayed(pending, DELAY_MS);
    }

    /** Cancels a fix not yet delivered. */
    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        started = false;
    }

    /** Releases the client: a pending fix is cancelled and the listener dropped. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }
}
