package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap v1 location SDK (served by no registry): a platform fix with the
 * road and place name that LocationManagerProxy looked up for it.
 */
public class AMapLocation extends Location {
    private final String road;
    private final String poiName;

    public AMapLocation(Location location, String road, String poiName) {
        super(location);
        this.road = road;
        this.poiName = poiName;
    }

    public String getRoad() {
        return road;
    }

    public String getPoiName() {
        return poiName;
    }
}
