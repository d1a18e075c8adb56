// Stand-in for the maker's location library (pe, not served here): a last known position in degrees.
package pe;

public class LocationInfo {
    private final double mLatitude;
    private final double mLongitude;

    public LocationInfo(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
