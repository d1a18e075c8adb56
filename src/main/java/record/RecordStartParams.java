/*
 * Gson payload for the recorder start event, carrying only the task id.
 */
package record;

import com.google.gson.annotations.SerializedName;

public final class RecordStartParams {
    @SerializedName("taskId")
    public String taskId = "";
}
