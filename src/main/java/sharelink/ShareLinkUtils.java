package sharelink;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

/**
 * A web page's share link and the log params its share carries.
 */
public final class ShareLinkUtils {

    private ShareLinkUtils() {
    }

    /**
     * The page's url with its share id (share_id) when it has one; the share chain makes it short
     * when the model asks for that.
     */
    public static String buildShareUrl(String siteUrl, String shareId, boolean shorten, BaseSharePlatform.ShareListener listener) {
        return TextUtils.isEmpty(shareId) ? siteUrl : SharePlatformUtils.appendParam(siteUrl, "share_id", shareId);
    }

    /** The page's params among the share's log params; empty values are left out. */
    public static void fillExtras(ShareModel model, String activityId, String activityName, String shareSource, String h5Url, String bridgeName) {
        if (!TextUtils.isEmpty(activityId)) {
            model.putShareParam("activity_id", activityId);
        }
        if (!TextUtils.isEmpty(activityName)) {
            model.putShareParam("activity_name", activityName);
        }
        if (!TextUtils.isEmpty(shareSource)) {
            model.putShareParam("share_source", shareSource);
        }
        if (!TextUtils.isEmpty(h5Url)) {
            model.putShareParam("h5_url", h5Url);
        }
        model.putShareParam("bridge_name", bridgeName);
    }
}
