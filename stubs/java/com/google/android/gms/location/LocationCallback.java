// Stand-in for Google Play services' LocationCallback (play-services-location, removed from the
// build: Play services cannot run here); FusedLocationProviderClient calls it with each fix.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
