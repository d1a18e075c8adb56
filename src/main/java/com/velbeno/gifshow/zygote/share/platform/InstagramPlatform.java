/*
 * Shares content to the Instagram app through Android ACTION_SEND intents, and reports itself
 * installed when InstagramVideoAvailability finds a video send handler. shareDefault and
 * shareSecondary both call shareViaIntent, which builds an intent with a subject and either a file
 * stream or text. launchShare then points the intent at Instagram's ShareHandlerActivity when one
 * resolves and starts it for a result, passing success and cancel on to the ShareListener.
 * getDefaultText builds default text per share object type and prefers buildShareText output.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.utility.TextUtils;

import callback.ShareResultCallback;
import fileshare.ShareUriUtils;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;
import app.share2.ShareStatsReporter;
import log.upload.ExceptionLogger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class InstagramPlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        // getClass() means a subclass such as InstagramChatPlatform passes its own class here,
        // while the probe still looks for the video send handler.
        return checkAvailable(getClass(), new InstagramVideoAvailability(this));
    }

    public InstagramPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    // Targets Instagram's share handler activity when one is found
    @Override
    public void applyIntentFlags(Intent intent) {
        // Only handlers found with MATCH_DEFAULT_ONLY are checked; if no class name contains
        // ShareHandlerActivity, the intent is left unchanged.
        List<ResolveInfo> queryIntentActivities = this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (queryIntentActivities.size() > 0) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                String str = resolveInfo.activityInfo.name;
                if (!TextUtils.isNullOrEmpty(str) && str.contains("ShareHandlerActivity")) {
                    intent.setClassName("com.instagram.android", str);
                    // setFlags replaces every flag already on the intent, leaving only
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return;
                }
            }
        }
    }

    /**
     * A null shareObjectType throws NullPointerException before the switch. Each branch yields a
     * string, and a null or empty result falls back to super.getDefaultText.
     */
    @Override
    public String getDefaultText(ShareModel shareModel) {
        String str;
        String type = shareModel.shareObjectType;
        Objects.requireNonNull(type);
        int typeIndex;
        switch (type) {
            case "profile":
                typeIndex = 0;
                break;
            case "tag":
                typeIndex = 1;
                break;
            case "live":
                typeIndex = 2;
                break;
            case "photo":
                typeIndex = 3;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // For a profile, "title:description" (or just description when the title is empty) plus
        // the URL on a new line is used only if buildShareText returns nothing. For example, title
        // "Hi", description "clip" and URL "u" give "Hi:clip\nu".
        if (typeIndex == 0) {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isNullOrEmpty(shareModel.title)) {
                sb.append(shareModel.description);
            } else {
                sb.append(shareModel.title);
                sb.append(":");
                sb.append(shareModel.description);
            }
            if (!TextUtils.isNullOrEmpty(shareModel.shareUrl)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(shareModel.shareUrl);
            }
            str = buildShareText(shareModel);
            if (TextUtils.isNullOrEmpty(str)) {
                str = sb.toString();
            }
        } else if (typeIndex == 1) {
            String shareText = buildShareText(shareModel);
            String extraText = SharePlatformUtils.buildExtraText(shareModel.extraInfo);
            if (TextUtils.isNullOrEmpty(shareText)) {
                // When buildShareText gives nothing, a tag share starts with the description and a
                // space, and appendPair adds the URL and the extra-info text.
                str = ExceptionLogger.appendPair(new StringBuilder().append(shareModel.description).append(" "), shareModel.shareUrl, extraText);
            } else {
                str = aegon.chrome.base.o_2.concat(shareText, extraText);
            }
        } else if (typeIndex == 2) {
            // A live share never consults buildShareText; it is always description and URL joined
            // by one space.
            str = String.format("%s %s", shareModel.description, shareModel.shareUrl);
        } else if (typeIndex == 3) {
            // Unlike the profile case, the title and colon are appended even when the title is
            // empty, so sb is never empty and the URL always follows a newline.
            StringBuilder sb = new StringBuilder();
            sb.append(shareModel.title);
            sb.append(":");
            sb.append(shareModel.description);
            if (!TextUtils.isNullOrEmpty(shareModel.shareUrl)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(shareModel.shareUrl);
            }
            str = buildShareText(shareModel);
            if (TextUtils.isNullOrEmpty(str)) {
                str = sb.toString();
            }
        } else {
            // An unknown type gives an empty string, which the check below turns into the parent's
            // default text.
            str = "";
        }
        if (TextUtils.isNullOrEmpty(str)) {
            return super.getDefaultText(shareModel);
        }
        return str;
    }

    /**
     * Both entry points pass true, so the text prefers buildShareText output over the assembled
     * title, description and URL.
     */
    public void shareSecondary(ShareModel shareModel, ShareListener shareListener) {
        shareViaIntent(shareModel, shareListener, true);
    }

    public void shareDefault(ShareModel shareModel, ShareListener shareListener) {
        shareViaIntent(shareModel, shareListener, true);
    }

    /**
     * z decides whether buildShareText may replace the assembled text; when z is false, or the
     * call returns empty, the assembled text is used. Any exception while building or launching
     * goes to shareListener.onError with an empty map. The stats report after the try runs in both
     * outcomes.
     */
    public final void shareViaIntent(ShareModel shareModel, ShareListener shareListener, boolean z) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.instagram.android");
            if (shareModel.shareFile != null) {
                intent.setType(TextUtils.getMimeType(shareModel.shareFile.getAbsolutePath()));
            } else {
                intent.setType("text/plain");
            }
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isNullOrEmpty(shareModel.title)) {
                sb.append(shareModel.description);
            } else {
                sb.append(shareModel.title);
                sb.append(":");
                sb.append(shareModel.description);
            }
            if (!TextUtils.isNullOrEmpty(shareModel.shareUrl)) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(shareModel.shareUrl);
            } else {
                // A missing URL is written back to the model as "", so buildShareText and the
                // stats report below see an empty string for the rest of this share.
                shareModel.shareUrl = "";
            }
            String str = null;
            if (z) {
                String buildShareText = buildShareText(shareModel);
                if (!TextUtils.isNullOrEmpty(buildShareText)) {
                    str = buildShareText;
                }
            }
            if (str == null) {
                str = sb.toString();
            }
            // For file shares the text is sent only as the subject, and the file goes in
            // EXTRA_STREAM.
            intent.putExtra("android.intent.extra.SUBJECT", str);
            if (shareModel.shareFile != null) {
                intent.putExtra("android.intent.extra.STREAM", ShareUriUtils.getShareUri(this.activity, shareModel.shareFile, intent));
            } else {
                intent.putExtra("android.intent.extra.TEXT", str);
            }
            ShareUriUtils.grantReadPermission(intent);
            launchShare(intent, shareModel, shareListener);
        } catch (Exception e) {
            if (shareListener != null) {
                shareListener.onError(e, new HashMap<>());
            }
        }
        ShareStatsReporter.reportShareToApp(shareModel, getKey());
    }

    public final void launchShare(Intent intent, ShareModel shareModel, ShareListener shareListener) {
        // Repeats the handler search from applyIntentFlags but only sets the class name, so
        // FLAG_ACTIVITY_NEW_TASK from shareViaIntent stays. With no match, the intent stays
        // limited to the package.
        List<ResolveInfo> queryIntentActivities = this.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (queryIntentActivities.size() > 0) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                String str = resolveInfo.activityInfo.name;
                if (!TextUtils.isNullOrEmpty(str) && str.contains("ShareHandlerActivity")) {
                    intent.setClassName("com.instagram.android", str);
                    break;
                }
            }
        }
        // Success and cancel results reach the listener with this platform and a new empty map. A
        // null listener turns them into no-ops.
        aegon.chrome.base.ActivityLauncher.startForResult(this.activity, this, shareModel, intent, 2449, new ShareResultCallback() {
            @Override
            public void onSuccess(Intent resultIntent) {
                ShareListener listener = shareListener;
                if (listener != null) {
                    listener.onSuccess(InstagramPlatform.this, new HashMap<>());
                }
            }

            @Override
            public void onCancel(Intent resultIntent) {
                ShareListener listener = shareListener;
                if (listener != null) {
                    listener.onCancel(InstagramPlatform.this, new HashMap<>());
                }
            }
        });
    }

    @Override
    public boolean isWhitelisted() {
        return true;
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Instagram";
    }

    @Override
    public String getPackageName() {
        return "com.instagram.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_instagram;
    }

    @Override
    public String getKey() {
        return "instagram";
    }
}
