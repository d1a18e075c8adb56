/*
 * Shares a file to Instagram stories. share dispatches by content type through shareByType.
 * shareToStory builds an ADD_TO_STORY intent with the file URI as its data, or a plain ACTION_SEND
 * with the URI as EXTRA_STREAM when no story handler resolves. It then grants read permission,
 * starts the intent with startShareIntent and reports the share under instagram_story.
 * Availability comes from InstagramStoryAvailability.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.TextUtils;

import app.share.model.ShareErrorCode;
import fileshare.ShareUriUtils;
import app.core.AppServices;
import app.share2.ShareStatsReporter;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class InstagramStoryPlatform extends DefaultSharePlatform {
    @Override
    public boolean isInstalled() {
        return checkAvailable(InstagramStoryPlatform.class, new InstagramStoryAvailability(this));
    }

    public InstagramStoryPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public void share(ShareModel shareModel, ShareListener shareListener) {
        shareByType(shareModel.getShareContentType(), shareModel, shareListener);
    }

    public void shareToStory(ShareModel shareModel, ShareListener shareListener, File file) {
        Uri uri;
        Intent intent;
        try {
            // A null or missing file ends the share with an onError carrying a plain Exception,
            // before any intent is built or any stats are reported.
            if (file == null || !file.exists()) {
                shareListener.onError(new Exception("share file not exists"), Collections.emptyMap());
                return;
            }
            Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
            storyIntent.setPackage("com.instagram.android");
            String mimeType = TextUtils.getMimeType(file.getAbsolutePath());
            storyIntent.setType(mimeType);
            // Handlers are looked up with MATCH_DEFAULT_ONLY for the ADD_TO_STORY action
            // and the file's guessed MIME type.
            List<ResolveInfo> queryIntentActivities = this.activity.getPackageManager().queryIntentActivities(storyIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // The URI is fetched before the branch because both the story intent and the fallback
            // send intent use it.
            Uri storyUri = ShareUriUtils.getShareUri(this.activity, file, storyIntent);
            if (!com.facebook.appevents.n.isEmpty(queryIntentActivities)) {
                // setDataAndType keeps the MIME type set above, where setData alone would clear
                // it.
                storyIntent.setDataAndType(storyUri, mimeType);
                intent = storyIntent;
                uri = storyUri;
            } else {
                // No story handler: fall back to a plain send to Instagram
                AppServices.reportShareError("分享到ins story 找不到对应渠道", ShareErrorCode.EMPTY_CODE);
                uri = storyUri;
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setPackage("com.instagram.android");
                sendIntent.putExtra("android.intent.extra.STREAM", uri);
                sendIntent.setType(mimeType);
                intent = sendIntent;
            }
            // Both branches reach this point, so read permission, launch and the instagram_story
            // report happen for either intent. An exception from any step is reported with
            // ShareErrorCode.EMPTY_CODE and passed to the listener if there is one.
            ShareUriUtils.grantReadPermission(intent);
            startShareIntent(intent, shareModel, shareListener);
            ShareStatsReporter.reportShareToApp(shareModel, "instagram_story");
        } catch (Exception e) {
            AppServices.reportShareError(e.getMessage(), ShareErrorCode.EMPTY_CODE);
            if (shareListener != null) {
                shareListener.onError(e, Collections.emptyMap());
            }
        }
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Instagram Story";
    }

    @Override
    public String getPackageName() {
        return "com.instagram.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_instagram_story;
    }

    @Override
    public String getKey() {
        return "instagram_story";
    }
}
