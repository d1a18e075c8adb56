/*
 * Carries per-request details for a CDN image load that do not fit the stat event's own fields;
 * the reporter fills it and turns it into a JSON string for the event's extra message.
 */
package app.image.cdnstat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extra fields serialized by Gson into the CDN stat event's extra message. Each SerializedName gives the
 * key.
 */
public final class CdnExtraMessage implements Serializable {
    /**
     * Fixed so that serialized instances stay compatible with Java serialization while the class's
     * fields stay the same.
     */
    private static final long serialVersionUID = -177802887694980666L;

    @SerializedName("http_code")
    public int mHttpCode;
    @SerializedName("request_id")
    public String mRequestId;
    @SerializedName("protocol")
    public String mProtocol;
    @SerializedName("cdn_cache")
    public String mCdnCache;

    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("page")
    public String mSubmitPage;
    @SerializedName("image_source")
    public String mImageSource;
    @SerializedName("biz_ft")
    public String mBizFt;
    @SerializedName("biz_extra")
    public String mBizExrta;
    @SerializedName("is_animated")
    public boolean mIsAnimated;
    /**
     * Copied from the request statistics and written to JSON like every other field here.
     */
    @SerializedName("kimg_proxy")
    public boolean mKimgProxy;
}
