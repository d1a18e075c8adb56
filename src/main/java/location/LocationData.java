/*
 * Holds a located position and its address parts in public fields that any code may set, each
 * returned unchanged by its getter.
 */
package location;

/**
 * A located position with the address parts the geocoder gave.
 */
public class LocationData {
    /**
     * Unset coordinates stay 0.0, which cannot be told apart from a real zero.
     */
    public double mLatitude;
    public double mLongitude;
    public String mAddress;
    public String mCity;
    public String mCountry;
    public String mProvince;
    public String mStreet;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getStreet() {
        return mStreet;
    }
}
