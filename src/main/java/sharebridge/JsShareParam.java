package sharebridge;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * What a page asks to share through the share bridges: the link and its texts, the picture, the
 * platform(s) and the log info of the page's activity.
 */
public class JsShareParam {
    /** The platform of a direct share, e.g. "whatsapp". */
    @SerializedName("platform")
    public String platform;
    /** The platforms a page offers to choose from. */
    @SerializedName("platformName")
    public List<String> platformName;
    /** "image" shares the picture at imgUrl; anything else shares the link. */
    @SerializedName("type")
    public String type;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("siteUrl")
    public String siteUrl;
    @SerializedName("siteName")
    public String siteName;
    @SerializedName("caption")
    public String caption;
    @SerializedName("needShorten")
    public boolean mNeedShorten;
    @SerializedName("shareId")
    public String mShareId;
    @SerializedName("platformUid")
    public String mPlatformUid;
    @SerializedName("shareSource")
    public String mShareSource;
    @SerializedName("activityId")
    public String mActivityId;
    @SerializedName("activityName")
    public String mActivityName;
    @SerializedName("goodsInfo")
    public JsonObject mGoodsInfo;
    @SerializedName("shareTitleText")
    public String mShareTitleText;
    /** Per platform key, the share type to use there; the first entry naming a platform wins. */
    @SerializedName("shareTypeByPlatform")
    public List<Map<String, Integer>> mShareTypeByPlatform;
    @SerializedName("videoShareParams")
    public VideoShareParams mVideoShareParams;

    /** The video a page shares: its photo and its author. */
    public static class VideoShareParams {
        @SerializedName("photoId")
        public String mPhotoId;
        @SerializedName("userId")
        public String mUserID;
        @SerializedName("userName")
        public String mUserName;
    }
}
