package locationimpl;

import locationapi.LocationRecord;

/**
 * A location read back from the store.
 */
public class LocationData extends LocationRecord {
    public LocationData(double latitude, double longitude, String address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }
}
