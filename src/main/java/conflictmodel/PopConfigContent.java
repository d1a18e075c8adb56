package conflictmodel;

import com.google.gson.annotations.SerializedName;

/**
 * How one kind of popup takes part in conflict handling, as the server configures it.
 */
public class PopConfigContent {
    @SerializedName("priority")
    public int priority;
    @SerializedName("strategy")
    public String strategy;
    @SerializedName("delayTimeMS")
    public long delayTimeMS;
    @SerializedName("duplicatePolicy")
    public Integer duplicatePolicy;
    @SerializedName("reportStatus")
    public boolean reportStatus;
    @SerializedName("affectedByNewReflow")
    public boolean affectedByNewReflow;
    @SerializedName("showWhenGlobalBlockedOnSomeScene")
    public Boolean showWhenGlobalBlockedOnSomeScene;
}
