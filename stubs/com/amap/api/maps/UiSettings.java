package com.amap.api.maps;

/** Stand-in for the AMap 3D map SDK: the stand-in map draws no controls. */
public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
