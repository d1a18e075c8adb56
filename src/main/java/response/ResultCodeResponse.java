package response;

import com.google.gson.annotations.SerializedName;

/**
 * A backend answer that carries its result code (1 means success).
 */
public class ResultCodeResponse {

    @SerializedName("result")
    public int resultCode;
}
