/*
 * Bridge result carrying a country code and a country name, which Gson maps from the JSON keys
 * countryCode and countryName through the annotations; the setters let code fill the same fields
 * directly.
 */
package app.location;

import com.google.gson.annotations.SerializedName;

import bridge.BridgeResult;

public final class CountryCodeResult extends BridgeResult {

    @SerializedName("countryCode")
    private String mCountryCode;

    @SerializedName("countryName")
    private String mCountryName;

    public final String getMCountryCode() {
        return this.mCountryCode;
    }

    public final String getMCountryName() {
        return this.mCountryName;
    }

    public final void setMCountryCode(String str) {
        this.mCountryCode = str;
    }

    public final void setMCountryName(String str) {
        this.mCountryName = str;
    }
}
