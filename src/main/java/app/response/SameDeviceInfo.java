/*
 * Serializable flag read from sameDid; false when the key is missing.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameDeviceInfo implements Serializable {
    @SerializedName("sameDid")
    public boolean mSameDid;
}
