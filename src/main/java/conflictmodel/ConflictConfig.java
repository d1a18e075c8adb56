package conflictmodel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Popup conflict settings: one entry per popup type, and the settings for all of them.
 */
public class ConflictConfig {
    @SerializedName("popConfig")
    public HashMap<String, PopConfigContent> popConfig;
    @SerializedName("globalConfig")
    public PopConfigContent globalConfig;
}
