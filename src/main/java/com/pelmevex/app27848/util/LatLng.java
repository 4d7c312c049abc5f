/*
 * An immutable latitude and longitude pair. The constructor checks no ranges.
 */
package com.pelmevex.app27848.util;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
