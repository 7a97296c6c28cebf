// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location, removed
// from the build: Play services cannot run here), the older entry LocationServices.FusedLocationApi.
package com.google.android.gms.location;

import android.location.Location;
import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}
