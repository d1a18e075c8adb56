/*
 * Gson holder whose one field is read from the frameUpload key.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;
import app.response.FrameUploadData;

public class FrameUploadConfig {
    @SerializedName("frameUpload")
    public FrameUploadData mFrameUpload;
}
