// Stand-in for Google Play services' location Priority (play-services-location, removed from the
// build: Play services cannot run here).
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {}
}
