/*
 * Gson-mapped trustDeviceOn flag; the fixed serialVersionUID keeps Java-serialized instances
 * readable across class changes.
 */
package app.account2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TrustDeviceInfo implements Serializable {
    private static final long serialVersionUID = -3421113862435896477L;

    @SerializedName("trustDeviceOn")
    public boolean mTrustDeviceOn;

}
