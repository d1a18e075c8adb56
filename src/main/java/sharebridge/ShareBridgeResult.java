package sharebridge;

import com.google.gson.annotations.SerializedName;

import bridge.FunctionResult;

/**
 * The directShare bridge's answer: the result code (1 shared, 0 cancelled, else failed), its
 * message, and the short link that was shared.
 */
public class ShareBridgeResult extends FunctionResult {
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
