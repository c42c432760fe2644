// Plain stand-in for the AMap location SDK (com.amap.api.location), written from this project's callers.
package com.amap.api.location;

/** Receives fixes from AMapLocationClient, on the main Looper. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
