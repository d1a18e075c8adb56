package containerresult;

import com.google.gson.annotations.SerializedName;

import bridge.BridgeResult;

/**
 * The answer naming the page's container: "WebActivity", "DraggableFragment", or "UNKNOWN".
 */
public class ContainerTypeResult extends BridgeResult {
    @SerializedName("type")
    public String mType;

    public ContainerTypeResult(String type) {
        mResult = 1;
        mType = type;
    }
}
