package logmodel;

/**
 * Location block of the common log package; extra is a JSON object string.
 */
public class LocationInfo {
    public String address;
    public String latitude;
    public String longitude;
    public String city;
    public String country;
    public String province;
    public String street;
    public String extra;
}
