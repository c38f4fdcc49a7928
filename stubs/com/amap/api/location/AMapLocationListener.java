package com.amap.api.location;

import android.location.LocationListener;

/** Stand-in for the AMap v1 location SDK: receives each fix as an AMapLocation. */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
