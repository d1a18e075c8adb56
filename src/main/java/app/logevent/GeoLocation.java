/*
 * Plain holder for a position, as latitude and longitude, plus its place name and address parts;
 * it has no behavior.
 */
package app.logevent;

public class GeoLocation {

  public double latitude;
  public double longitude;
  public String poiName;
  public String address;
  public String province;
  public String city;
  public String district;
  public String countryCode;
  public String country;
  public String street;
  public String county;
  public String unnormalized;
}
