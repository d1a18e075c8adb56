/*
 * Gson-mapped wrapper carrying the thirdData JSON value as an uninterpreted string.
 */
package app.account2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyInfo implements Serializable {
    @SerializedName("thirdData")
    public String mThirdData;
}
