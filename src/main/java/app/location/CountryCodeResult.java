package app.location;

import annotation.JsonName;

import app.bridge.BridgeResult;

/**
 * Bridge result with a country code and name, read from the JSON keys countryCode and countryName.
 */
public final class CountryCodeResult extends BridgeResult {

    @JsonName("countryCode")
    private String mCountryCode;

    @JsonName("countryName")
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
