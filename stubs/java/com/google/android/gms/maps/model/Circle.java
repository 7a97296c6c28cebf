// Stand-in for Google Maps' Circle (play-services-maps, removed from the build: Play services
// cannot run here): a circle GoogleMap.addCircle placed on the map.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    /** For the map's view, which draws the circle with these colours and stroke. */
    public CircleOptions getOptions() {
        return options;
    }
}
