package locationapi;

/**
 * A stored location: latitude, longitude and the address line; kept as JSON in the preferences.
 */
public class LocationRecord {
    public double mLatitude;
    public double mLongitude;
    public String mAddress;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }
}
