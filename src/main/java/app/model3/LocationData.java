/*
 * Latitude and longitude held as strings, Serializable, with no Gson key names.
 */
package app.model3;

import java.io.Serializable;

public class LocationData implements Serializable {

    public String mLatitude;

    public String mLongitude;
}
