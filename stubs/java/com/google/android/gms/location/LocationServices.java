// Stand-in for Google Play services' LocationServices (play-services-location, removed from the
// build: Play services cannot run here); its clients hand on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = client -> {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return FusedLocationProviderClient.lastKnown(client.getContext());
    };

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
