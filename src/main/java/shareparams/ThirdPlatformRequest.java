package shareparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's question which share platforms are installed: for a share type (1, 3: direct share;
 * 6, 7, 8: image share), at most count of them.
 */
public class ThirdPlatformRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("shareType")
        public int mShareType;
        @SerializedName("count")
        public int mCount;
    }
}
