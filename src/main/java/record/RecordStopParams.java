/*
 * Gson payload for the recorder stop event.
 */
package record;

import com.google.gson.annotations.SerializedName;

public final class RecordStopParams {
    @SerializedName("taskId")
    public String taskId = "";

    /**
     * Serialized under the key tempFilePath, although the field is named filepath.
     */
    @SerializedName("tempFilePath")
    public String filepath = "";

    @SerializedName("fileSize")
    public long fileSize;

    @SerializedName("duration")
    public long duration;
}
