package app.image.cdnstat;

import annotation.JsonName;

import java.io.Serializable;

/**
 * Extra fields serialized by Gson into the CDN stat event's extra message. Each JsonName gives the
 * key.
 */
public final class CdnExtraMessage implements Serializable {
    private static final long serialVersionUID = -177802887694980666L;

    @JsonName("http_code")
    public int mHttpCode;
    @JsonName("request_id")
    public String mRequestId;
    @JsonName("protocol")
    public String mProtocol;
    @JsonName("cdn_cache")
    public String mCdnCache;

    @JsonName("error_msg")
    public String mErrorMsg;
    @JsonName("page")
    public String mSubmitPage;
    @JsonName("image_source")
    public String mImageSource;
    @JsonName("biz_ft")
    public String mBizFt;
    @JsonName("biz_extra")
    public String mBizExrta;
    @JsonName("is_animated")
    public boolean mIsAnimated;
    @JsonName("kimg_proxy")
    public boolean mKimgProxy;
}
