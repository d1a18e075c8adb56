package heartbeat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Heart-beat degrade settings, stored as JSON by the A/B helpers: heart beat types that are not
 * reported, and whether the others are reported only while the app is in the foreground.
 */
public class HeartBeatDegradeConfig {
    @SerializedName("disabledTypes")
    public List<Integer> disabledTypes;
    @SerializedName("foregroundOnly")
    public boolean foregroundOnly;
}
