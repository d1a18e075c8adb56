package config;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the reflow (returning-user) check hit, and the new reflow info the server handed out.
 */
public class ReflowInfo {
    @SerializedName("isHit")
    public boolean mIsHit;
    @SerializedName("newReflowInfo")
    public String mNewReflowInfo;
}
