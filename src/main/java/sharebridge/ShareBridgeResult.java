package sharebridge;

import com.google.gson.annotations.SerializedName;

import bridge.BridgeResult;

/**
 * The answer to a share: result 1 shared, 0 cancelled, 412 failed, with the short link it used.
 */
public class ShareBridgeResult extends BridgeResult {
    @SerializedName("data")
    public Data mData;

    public void setData(Data data) {
        mData = data;
    }

    public static class Data {
        @SerializedName("shortUrl")
        public String mShortUrl;

        public void setShortUrl(String shortUrl) {
            mShortUrl = shortUrl;
        }
    }
}
