/*
 * Serializable Gson model of three shielding interval values as longs.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShieldingIntervalConfig implements Serializable {

    private static final long serialVersionUID = -3421113862435896433L;
    /**
     * Defaults to -1 when the key is absent, while the two fields below default to 0.
     */
    @SerializedName("checkFilterInterval")
    public long mCheckFilterInterval = -1L;
    @SerializedName(value = "enableShieldingInterval")
    public long mEnableShieldingInterval;
    @SerializedName(value = "skipShieldingInterval")
    public long mSkipShieldingInterval;

}
