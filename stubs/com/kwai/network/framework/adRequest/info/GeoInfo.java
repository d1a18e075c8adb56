// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): where the device is, when known.
package com.kwai.network.framework.adRequest.info;

public class GeoInfo {
    public String address = "";
    public double latitude;
    public double longitude;
}
