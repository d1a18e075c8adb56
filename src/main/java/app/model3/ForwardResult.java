/*
 * Result data that Gson reads from the keys retcode, ret, platform and response: two integer codes
 * and two strings, Serializable for Java serialization.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ForwardResult implements Serializable {

    // return code
    @SerializedName("retcode")
    public int mResultCode;

    @SerializedName("ret")
    public int mResult;

    @SerializedName("platform")
    public String mPlatform;

    @SerializedName("response")
    public String mResponse;
}
