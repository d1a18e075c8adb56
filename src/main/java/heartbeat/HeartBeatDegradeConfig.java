package heartbeat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.logevent.FilterConfig;

/**
 * Heart-beat degrade settings, stored as JSON by the A/B helpers: heart beat types that are not
 * reported, and whether the others are reported only while the app is in the foreground; the
 * type, event, page and action filters of FilterConfig come with it.
 */
public class HeartBeatDegradeConfig extends FilterConfig {
    @SerializedName("disabledTypes")
    public List<Integer> disabledTypes;
    @SerializedName("foregroundOnly")
    public boolean foregroundOnly;
}
