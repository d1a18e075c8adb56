package sharebridge;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A page's share request: what to share (text, link, image, a photo), to which platform or
 * platforms, whether the link is shortened first, and where the share comes from.
 */
public class ShareBridgeParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("param")
    public Param mParam;

    /** The share itself. */
    public static class Param implements Serializable {
        private static final long serialVersionUID = 1L;

        /** "image" shares imgUrl's picture; anything else shares text and link. */
        @SerializedName("type")
        public String type;
        @SerializedName("platform")
        public String platform;
        /** The platforms the panel offers, in order. */
        @SerializedName("platformName")
        public List<String> platformName;
        @SerializedName("caption")
        public String caption;
        @SerializedName("siteName")
        public String siteName;
        @SerializedName("siteUrl")
        public String siteUrl;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("shareTitleText")
        public String mShareTitleText;
        @SerializedName("shareId")
        public String mShareId;
        @SerializedName("needShorten")
        public boolean mNeedShorten;
        @SerializedName("shareSource")
        public String mShareSource;
        @SerializedName("activityId")
        public String mActivityId;
        @SerializedName("activityName")
        public String mActivityName;
        @SerializedName("platformUid")
        public String mPlatformUid;
        @SerializedName("goodsInfo")
        public JsonObject mGoodsInfo;
        /** Per platform key, the share type to use there (1: share the video as a photo). */
        @SerializedName("shareTypeByPlatform")
        public List<Map<String, Integer>> mShareTypeByPlatform;
        @SerializedName("videoShareParams")
        public VideoShareParams mVideoShareParams;
    }

    /** The photo a video share is about. */
    public static class VideoShareParams implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("photoId")
        public String mPhotoId;
        @SerializedName("userId")
        public String mUserID;
        @SerializedName("userName")
        public String mUserName;
    }
}
