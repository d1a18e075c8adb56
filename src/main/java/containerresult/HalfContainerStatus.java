package containerresult;

import com.google.gson.annotations.SerializedName;

import bridge.BridgeResult;

/**
 * The answer telling a page whether its container is a half page (1) or full (0), and its height
 * in dp.
 */
public class HalfContainerStatus extends BridgeResult {
    @SerializedName("half")
    public int mHalf;
    @SerializedName("height")
    public int mHeight;

    public HalfContainerStatus() {
        mResult = 1;
    }

    public void setHalf(int half) {
        mHalf = half;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
