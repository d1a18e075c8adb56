package shareparams;

import com.google.gson.annotations.SerializedName;

/**
 * The getAvailableShareThirdPlatforms bridge's argument: which kind of share (1 and 3 direct, 6 to
 * 8 image) and how many installed platforms to list at most.
 */
public class ThirdPlatformRequest {
    @SerializedName("param")
    public Param mParam;

    public static class Param {
        @SerializedName("shareType")
        public int mShareType;
        @SerializedName("count")
        public int mCount;
    }
}
