// Plain stand-in for the AMap location SDK (com.amap.api.location), written from this project's callers.
package com.amap.api.location;

/** One fix: error code 0 with a city, or a non-zero error code with a null city. */
public class AMapLocation {
    /** Reported when no city is configured: no permission / location unavailable. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String city;

    public AMapLocation(int errorCode, String city) {
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
