package bridge;

import com.google.gson.annotations.SerializedName;

/**
 * What a web function hands back to the page: a result code (1 is success, as the bridge
 * callbacks set it) and, when it failed, a message.
 */
public class FunctionResult {
    @SerializedName("result")
    public int mResult;

    @SerializedName("message")
    public String mMessage;
}
