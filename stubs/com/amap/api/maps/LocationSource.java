package com.amap.api.maps;

import android.location.Location;

/** Stand-in for the AMap 3D map SDK: where the map gets the user's location from. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
