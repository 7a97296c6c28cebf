// Stand-in for Google Play services' Api (play-services-base, removed from the build: Play services
// cannot run here): names an API a GoogleApiClient is built for; LocationServices.API is the only one.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
