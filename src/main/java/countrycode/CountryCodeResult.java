package countrycode;

import com.google.gson.annotations.SerializedName;

import bridge.BridgeResult;

/**
 * The answer with a country's calling code (without "+") and its name.
 */
public class CountryCodeResult extends BridgeResult {
    @SerializedName("countryCode")
    public String mCountryCode;
    @SerializedName("countryName")
    public String mCountryName;
}
