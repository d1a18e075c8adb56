/*
 * Share platform for Messenger that reports its install state through MessengerAvailability and is
 * always whitelisted. A link-text share builds a LINK_TEXT ShareItemConfig on the model and then
 * calls share, which passes the model's share content to shareByType with a wrapping listener. Tag
 * shares get a tag suffix on their default text; other share types take the base class text.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;
import app.response.ShareItemConfig;
import app.share.ShareContentType;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.utility.TextUtils;

import java.util.Map;

public class MessengerSharePlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {

    public MessengerSharePlatform(KwaiActivity activity) {
        super(activity);
    }

    @Override
    public boolean isInstalled() {
        return checkAvailable(MessengerSharePlatform.class, MessengerAvailability.INSTANCE);
    }

    @Override
    public boolean isWhitelisted() {
        return true;
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Messenger";
    }

    @Override
    public String getDefaultText(ShareModel shareModel) {
        String text = buildShareText(shareModel);
        String defaultText = "";
        // For shareType tag the result is never empty: it is the built text plus the tag suffix,
        // or title, space and URL plus the suffix. For example, title Cats, URL u and suffix S
        // give Cats uS. Any other type leaves defaultText empty, so the base class text is used.
        switch (shareModel.shareType) {
            case "tag": {
                String tagText = SharePlatformUtils.getTagSuffix(shareModel.tagInfo);
                if (TextUtils.isEmpty(text)) {
                    defaultText = shareModel.title + " " + shareModel.shareUrl;
                    defaultText = defaultText + tagText;
                } else {
                    defaultText = text + tagText;
                }
                break;
            }

        }
        if (TextUtils.isEmpty(defaultText)) {
            defaultText = super.getDefaultText(shareModel);
        }
        return defaultText;
    }

    public static final int defaultFlag = 0;

    @Override
    public void share(final ShareModel shareModel, final ShareListener shareListener) {
        // Success and cancel reach the caller only when a listener was given, so a null
        // shareListener is allowed.
        final ShareListener wrapper = new ShareListener() {
            @Override
            public void onError(Throwable e, Map<String, Object> resultParams) {
                // Errors are not passed on to the caller's listener.
            }

            @Override
            public void onSuccess(BaseSharePlatform sharePlatform, Map<String, Object> resultParams) {
                if (shareListener != null) {
                    shareListener.onSuccess(sharePlatform, resultParams);
                }
            }

            @Override
            public void onCancel(BaseSharePlatform sharePlatform, Map<String, Object> resultParams) {
                if (shareListener != null) {
                    shareListener.onCancel(sharePlatform, resultParams);
                }
            }
        };

        shareByType(shareModel.getShareContent(), shareModel, wrapper);
    }

    @Override
    public String getPackageName() {
        return "com.facebook.orca";
    }

    @Override
    public void shareLinkText(ShareModel shareModel, ShareListener shareListener) {
        // The config is stored on the caller's shareModel before share runs, so the model keeps
        // this LINK_TEXT style afterwards. When buildShareText is empty, the text falls back to
        // the title and URL joined by a space.
        ShareItemConfig shareItemConfig = new ShareItemConfig();
        shareItemConfig.mShortlink = shareModel.shareUrl;
        shareItemConfig.mShareItemStyle = new ShareItemConfig.ShareItemStyle();
        String smsBody = buildShareText(shareModel);
        if (TextUtils.isEmpty(smsBody)) {
            smsBody = String.format("%s %s", shareModel.title, shareModel.shareUrl);
        }
        shareItemConfig.mShareItemStyle.mShareContentType = ShareContentType.LINK_TEXT;
        shareItemConfig.mShareItemStyle.mShareText = smsBody;
        shareModel.shareItemConfig = shareItemConfig;
        share(shareModel, shareListener);
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_messenger;
    }

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public String getKey() {
        return "messenger";
    }
}
