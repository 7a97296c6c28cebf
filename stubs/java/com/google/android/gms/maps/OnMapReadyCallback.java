// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, removed from the build: Play
// services cannot run here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
