/*
 * A mutable record of one upload task's timings, sizes and outcome, turned into JSON by
 * toJsonObject for logging.
 */
package obiwan.upload;

import com.google.gson.JsonObject;

public class UploadReport {
    public String taskId;
    public long createdAtMs;
    /**
     * Starts true. UploadCostReporter sets it false for a non-zero error code.
     */
    public boolean success = true;
    public long startTimeMs;
    public long uploadStartMs;
    public long zipCostMs;
    /**
     * Zipped length divided by original length, set by FileSizeCollector; a smaller value means a
     * smaller zip relative to its source.
     */
    public float zipRate;
    public long originalFileLength;
    public long originalFileCount;
    public long zipedFileLength;
    public long uploadCostMs;
    public long totalCostMs;
    public int errorCode;
    public String errorMsg;


    public UploadReport(String taskId) {
        this.taskId = taskId;
    }

    /**
     * createdAtMs, startTimeMs and uploadStartMs are not written to the JSON.
     */
    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("task_id", taskId);
        json.addProperty("is_success", success);
        json.addProperty("zip_cost_ms", zipCostMs);
        json.addProperty("zip_rate", zipRate);
        json.addProperty("original_file_length", originalFileLength);
        json.addProperty("original_file_count", originalFileCount);
        json.addProperty("ziped_file_length", zipedFileLength);
        json.addProperty("upload_cost_ms", uploadCostMs);
        json.addProperty("total_cost_ms", totalCostMs);
        // The error fields appear only for failed reports, so a success produces nine properties
        // and a failure produces eleven.
        if (success == false) {
            json.addProperty("error_code", errorCode);
            json.addProperty("error_msg", errorMsg);
        }
        return json;
    }
}
