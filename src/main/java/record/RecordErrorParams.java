/*
 * Gson payload for the recorder error event: the task id, the error type and the message, each
 * defaulting to an empty string.
 */
package record;

import com.google.gson.annotations.SerializedName;

public final class RecordErrorParams {
    @SerializedName("taskId")
    public String taskId = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("msg")
    public String msg = "";
}
