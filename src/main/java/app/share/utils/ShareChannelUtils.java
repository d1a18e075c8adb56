package app.share.utils;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.TextUtils;

import java.util.Map;

/**
 * Which share goes by a web page's channel, and whether a panel shows the share effect.
 */
public final class ShareChannelUtils {

    private ShareChannelUtils() {
    }

    /**
     * A share that a web page starts carries "h5_share_item_type" = "true" in its extra params
     * (the share bridges add it); it takes the web page's chain whatever its item type.
     */
    public static boolean isChannelShare(String shareItemType, Map<String, String> extraParams) {
        return extraParams != null && "true".equals(extraParams.get("h5_share_item_type"));
    }

    /** True when the model's panel data names a channel that shows the effect. */
    public static boolean isShowEffectEnabled(ShareModel shareModel) {
        return shareModel != null && shareModel.panelData != null
                && !TextUtils.isEmpty(shareModel.panelData.mShowEffectCapable);
    }
}
