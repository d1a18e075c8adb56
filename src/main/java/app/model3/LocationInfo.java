/*
 * Gson binding of a location result: an id, a name, an icon, a geographic description, their
 * highlight strings and a photo count, with the numbers read as longs.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
public class LocationInfo {

  @SerializedName("locationId")
  public long mLocationId;

    @SerializedName("location")
    public String mLocation;

  @SerializedName("icon")
  public String mIcon;

  @SerializedName("locationHighlight")
  public String mLocationHighlight;

  @SerializedName("geoDesc")
  public String mGeoDesc;

  @SerializedName("geoDescHighlight")
  public String mGeoDescHighlight;

  @SerializedName("photoCount")
  public long mPhotoCount;
}
