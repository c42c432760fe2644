// Plain stand-in for the AMap location SDK (com.amap.api.location), written from this project's callers.
package com.amap.api.location;

/** Request options; setters return this. Only onceLocation changes the stand-in's behaviour. */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;
    private long httpTimeOut = 30000L;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
