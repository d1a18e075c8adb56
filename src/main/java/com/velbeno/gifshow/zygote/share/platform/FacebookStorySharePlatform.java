/*
 * Shares an image or video to Facebook Stories. It builds an ADD_TO_STORY intent that carries a
 * readable file Uri, the file's MIME type and an application id, then launches it for a result
 * that goes back to the caller's listener. shareImage and shareVideo both hand off to shareFile,
 * which also writes a diagnostic log line and an analytics event through logAttribution and
 * reports the attempt to share stats. A cached experiment switch decides whether video shares use
 * an adjusted application id. The remaining overrides return fixed identity values such as
 * package, key, platform id and channel type.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.HashMap;

import aegon.chrome.base.ActivityLauncher;
import callback.ShareResultCallback;
import fileshare.ShareUriUtils;
import shareapi.SharePlatformCapability;
import app.share.ShareContentType;
import app.logging2.SocialLogger;
import app.share2.ShareStatsReporter;
import app.switches2.ExperimentClient;
import app.switches2.SwitchConfig;
import app.util7.ActivityContentHelper;

public class FacebookStorySharePlatform extends BaseSharePlatform implements SharePlatformCapability {

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        // Availability is decided by checkAvailable, given this class and a checker bound to this
        // instance.
        return checkAvailable(FacebookStorySharePlatform.class, new FacebookAvailabilityChecker(this));
    }

    public FacebookStorySharePlatform(KwaiActivity kwaiactivity) {
        super(kwaiactivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // Without Resources, the fixed English name is returned instead of the localized string.
        if (resources != null) {
            return ActivityContentHelper.getResString(resources, R.string.e5x);
        } else {
            return "Facebook Story";
        }
    }

    /**
     * The early-return branch reports its own stats because returning skips the report at the end.
     * That final report runs after both a successful launch and a caught exception.
     */
    public void shareFile(ShareModel sharemodel, final ShareListener sharelistener) {
        try {
            // VIDEO_LINK_TEXT content is rejected before any intent is built, and the listener
            // gets an error.
            if (sharemodel.getContentType() == ShareContentType.VIDEO_LINK_TEXT) {
                sharelistener.onError(new IllegalArgumentException("noWaterMark File is not exist"), new HashMap<>());
                ShareStatsReporter.reportShareToApp(sharemodel, "facebook_story");
                return;
            }
            Intent intent = new Intent("com.facebook.stories.ADD_TO_STORY");
            // FLAG_GRANT_READ_URI_PERMISSION, so the Facebook app can read the file Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String url = sharemodel.shareUrl;
            Uri uri = ShareUriUtils.getShareUri(activity, sharemodel.mediaFile, intent);
            // Deriving the MIME type dereferences mediaFile, so a null file throws here at the
            // latest. The catch block then sends onError.
            String mimeType = TextUtils.getMimeType(sharemodel.mediaFile.getAbsolutePath());
            intent.setDataAndType(uri, mimeType);
            String appId = "0000000000000000";
            // The experiment value is read once and cached in a static field, so later calls reuse
            // it. It defaults to false when the experiment gives no value.
            if (SwitchConfig.enableFbStoryQuickShare == null) {
                SwitchConfig.enableFbStoryQuickShare = ExperimentClient.getInstance().getValue(
                        SwitchConfig.SwitchKey.ENABLE_FB_STORY_QUICK_SHARE.getKey(), Boolean.class, Boolean.FALSE);
            }
            // With the switch on, only VIDEO content outside the POST_SHARE_EOY scene gets the
            // adjusted id. Images, other types and that scene keep the base id.
            if (SwitchConfig.enableFbStoryQuickShare.booleanValue() && sharemodel.getContentType() == ShareContentType.VIDEO
                    && !"POST_SHARE_EOY".equals(sharemodel.shareScene)) {
                // The id is parsed as a long, incremented and turned back into a string.
                appId = String.valueOf(Long.valueOf(appId).longValue() + 1L);
            }
            // A content_url extra is attached only for a non-empty url on content types other than
            // IMAGE and VIDEO. Both branches log the same details and differ only in the hasLink
            // flag passed to logAttribution.
            if (!TextUtils.isEmpty(url) && sharemodel.getContentType() != ShareContentType.IMAGE
                    && sharemodel.getContentType() != ShareContentType.VIDEO) {
                intent.putExtra("content_url", url);
                SocialLogger.INSTANCE.infoWithTag("shareFeature", "FacebookStorySharePlatform",
                        (new StringBuilder()).append("Send with url = ").append(url)
                                .append(", contentType = ").append(sharemodel.getContentType())
                                .append(", applicationId = ").append(appId).append(", file type = ")
                                .append(mimeType).append(", file path = ")
                                .append(sharemodel.mediaFile == null
                                        ? "" : sharemodel.mediaFile.getAbsolutePath())
                                .append(", file exist = ")
                                .append(sharemodel.mediaFile != null
                                        && sharemodel.mediaFile.exists())
                                .append(", appid = ").append(appId).toString());
                logAttribution(sharemodel, url, mimeType, appId, true);
            } else {
                SocialLogger.INSTANCE.infoWithTag("shareFeature", "FacebookStorySharePlatform",
                        (new StringBuilder()).append("Without url, Because of: contentType = ")
                                .append(sharemodel.getContentType()).append(", url = ").append(url)
                                .append(", applicationId = ").append(appId)
                                .append(", file type = ").append(mimeType)
                                .append(", file path = ")
                                .append(sharemodel.mediaFile == null
                                        ? "" : sharemodel.mediaFile.getAbsolutePath())
                                .append(", file exist = ")
                                .append(sharemodel.mediaFile != null
                                        && sharemodel.mediaFile.exists())
                                .append(", appid = ").append(appId).toString());
                logAttribution(sharemodel, url, mimeType, appId, false);
            }
            // The application id extra is set on both paths, after any adjustment above.
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appId);
            KwaiActivity kwaiActivity = activity;
            // Read permission is granted on the intent again right before launch, on top of the
            // flag set earlier.
            ShareUriUtils.grantReadPermission(intent);
            // Launches with request code 2449. The result callback forwards only cancel and
            // success to the listener, each with an empty map.
            ActivityLauncher.startForResult(kwaiActivity, this, sharemodel, intent, 2449, new ShareResultCallback() {
                @Override
                public void onCancel(Intent data) {
                    if (sharelistener != null) {
                        sharelistener.onCancel(FacebookStorySharePlatform.this, new HashMap<>());
                    }
                }

                @Override
                public void onSuccess(Intent data) {
                    if (sharelistener != null) {
                        sharelistener.onSuccess(FacebookStorySharePlatform.this, new HashMap<>());
                    }
                }
            });
        } catch (Exception exception) {
            // Any exception while building or launching is logged with its stack trace and sent to
            // the listener, so a failed share does not reach the caller as an exception.
            SocialLogger.INSTANCE.infoWithTag("shareFeature", "FacebookStorySharePlatform",
                    (new StringBuilder()).append("shareFile exp = ").append(Log.getStackTraceString(exception)).toString());
            if (sharelistener != null) {
                sharelistener.onError(exception, new HashMap<>());
            }
        }
        ShareStatsReporter.reportShareToApp(sharemodel, "facebook_story");
    }

    @Override
    public void shareImage(ShareModel sharemodel, ShareListener sharelistener) {
        shareFile(sharemodel, sharelistener);
    }

    @Override
    public void shareVideo(ShareModel sharemodel, ShareListener sharelistener) {
        shareFile(sharemodel, sharelistener);
    }

    /**
     * Logs a FacebookStoryShareFile event whose JSON payload holds the link flag, url (s), content
     * type value, MIME type (s1), application id (s2), file path and whether the file exists. A
     * missing file gives an empty path and a false existence flag.
     */
    public final void logAttribution(ShareModel sharemodel, String s, String s1, String s2, boolean flag) {
        try {
            HashMap hashmap = new HashMap<>();
            hashmap.put("hasLink", String.valueOf(flag));
            hashmap.put("url", s);
            hashmap.put("contentType", String.valueOf(sharemodel.getContentType().getValue()));
            hashmap.put("applicationId", s2);
            hashmap.put("fileType", s1);
            File mediaFile = sharemodel.mediaFile;
            hashmap.put("filePath", mediaFile == null ? "" : mediaFile.getAbsolutePath());
            File file = sharemodel.mediaFile;
            hashmap.put("fileExist", String.valueOf(file != null && file.exists()));
            LogManagerHolder.logManager.logEvent("FacebookStoryShareFile", Gsons.gson.toJson(hashmap));
        } catch (Exception exception) {
            // Failures are logged and swallowed so analytics cannot interrupt the share flow that
            // called this method.
            SocialLogger.INSTANCE.infoWithTag("shareFeature", "FacebookStorySharePlatform",
                    (new StringBuilder()).append("attributionLinkLogger Exp = ").append(Log.getStackTraceString(exception)).toString());
        }
    }

    @Override
    public boolean isWhitelisted() {
        return true;
    }

    @Override
    public String getPackageName() {
        // The main Facebook app package, which this story platform reports as its own.
        return "com.facebook.katana";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_facebook_story;
    }

    @Override
    public String getKey() {
        return "facebook_story";
    }
}
