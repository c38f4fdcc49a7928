package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AMap v1 location SDK (served by no registry). It hands on to the
 * platform's LocationManager: "lbs" asks the network provider, and each fix reaches the
 * listener as an AMapLocation whose road and place name come from the platform's Geocoder.
 */
public class LocationManagerProxy {
    private final Context context;
    private final LocationManager locationManager;
    private final Map<AMapLocationListener, LocationListener> requests =
            new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static LocationManagerProxy instance;

    /** One proxy per application until destory(), so each listener is registered once. */
    public static LocationManagerProxy getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationManagerProxy(context.getApplicationContext());
        }
        return instance;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        LocationListener forward = requests.get(listener);
        if (forward == null) {
            forward = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(toAMapLocation(location));
                }
            };
            requests.put(listener, forward);
        }
        locationManager.requestLocationUpdates("lbs".equals(provider)
                ? LocationManager.NETWORK_PROVIDER : provider, minTime, minDistance, forward);
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forward = requests.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    public void destory() {
        for (LocationListener forward : requests.values()) {
            locationManager.removeUpdates(forward);
        }
        requests.clear();
        instance = null;
    }

    private AMapLocation toAMapLocation(Location location) {
        String road = "";
        String poiName = "";
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                road = address.getThoroughfare() == null ? "" : address.getThoroughfare();
                poiName = address.getFeatureName() == null ? "" : address.getFeatureName();
            }
        } catch (IOException e) {
            // no address for this point: road and place name stay empty
        }
        return new AMapLocation(location, road, poiName);
    }
}
