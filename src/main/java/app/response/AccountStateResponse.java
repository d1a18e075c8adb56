/*
 * Gson response model that adds one raw account state string to the toast and cascading-delete
 * fields it inherits.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class AccountStateResponse extends BaseResponse {

    @SerializedName("state")
    public String mState;
}
