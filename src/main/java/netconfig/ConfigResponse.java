package netconfig;

import com.google.gson.annotations.SerializedName;

import app.api2.LogPolicyHolder;

/**
 * The log server's answer to a config request: when to ask again, the upload policy and whether
 * the client is connected for real-time logs.
 */
public class ConfigResponse {
    @SerializedName("nextRequestPeriodInMs")
    public long mLowFreqNextRequestPeriodInMs;
    @SerializedName("logPolicy")
    public LogPolicyHolder mLogPolicy;
    @SerializedName("connected")
    public boolean mConnected;
}
