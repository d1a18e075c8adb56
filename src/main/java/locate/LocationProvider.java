package locate;

import location.LocationData;

/**
 * The last position the app was told of; null while no location source has reported one.
 */
public final class LocationProvider {
    private static volatile LocationData sLastLocation;

    private LocationProvider() {
    }

    public static LocationData getLastLocation() {
        return sLastLocation;
    }
}
