/*
 * Serializable reply with a result code and the current settings as a string-to-Boolean map built
 * from a JSON object.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class SettingsResult implements Serializable {
    @SerializedName("result")
    public int mResult;
    @SerializedName("currentSettings")
    public Map<String, Boolean> mSettings;
}
