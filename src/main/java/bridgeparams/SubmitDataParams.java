package bridgeparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data a page hands back to the screen that opened it: a captcha's token or a tutorial's record
 * source, by type.
 */
public class SubmitDataParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    public String mType;
    @SerializedName("data")
    public Data mData;

    public String getType() {
        return mType;
    }

    public Data getData() {
        return mData;
    }

    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("token")
        public String mToken;
        @SerializedName("recordSource")
        public String mRecordSource;

        public String getToken() {
            return mToken;
        }

        public String getRecordSource() {
            return mRecordSource;
        }
    }
}
