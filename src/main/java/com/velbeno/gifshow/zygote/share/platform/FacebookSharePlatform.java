/*
 * Shares content to Facebook through the Facebook SDK share dialog. share routes by content type
 * through shareByType with a wrapper listener. shareImage, shareVideo and shareLink each build a
 * photo, video or link ShareContent and end in shareContent, which shows the dialog. shareLinkText
 * takes the image path or the link path depending on whether the media file is an existing image.
 * The callbackManager field is shared across calls: shareContent creates it once, registers the
 * SDK callback on it under request code 2449, and a one-shot activity result hook feeds results
 * back to it.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import android.util.Log;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.util.Map;

import callback.ActivityResultCallback;
import androidx.collection.ArrayMap;
import app.device.DeviceInfo2;
import com.facebook.FacebookCallback;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import fileshare.ShareUriUtils;
import fileshare.FileTypeUtils;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;
import app.response.ShareItemConfig;
import app.share.ShareContentType;
import app.logging2.SocialLogger;
import app.share2.ShareStatsReporter;
import app.util7.ActivityContentHelper;

public class FacebookSharePlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {

    /**
     * Created on the first shareContent call and reused afterwards; results from the share dialog
     * reach the SDK callback only through this manager.
     */
    public CallbackManager callbackManager;

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        return checkAvailable(FacebookSharePlatform.class, new FacebookAvailabilityCheck(this));
    }

    public FacebookSharePlatform(KwaiActivity kwaiactivity) {
        super(kwaiactivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        if (resources != null) {
            // A null Resources falls back to the literal name instead of the string resource.
            return ActivityContentHelper.getResString(resources, R.string.e5y);
        } else {
            return "Facebook";
        }
    }

    @Override
    public String getDefaultText(ShareModel sharemodel) {
        // Every known share scene currently falls back to an empty default text.
        switch (sharemodel.shareScene) {
            // A null shareScene makes this String switch throw NullPointerException before any
            // case is reached.
            case "profile":
            case "tag":
            case "live":
            case "photo":
            default:
                return "";
        }
    }

    @Override
    public void shareImage(ShareModel sharemodel, ShareListener sharelistener) {
        // Blank text or a single space falls back to getDefaultText.
        String s = sharemodel.getShareText();
        if (TextUtils.isEmpty(s) || TextUtils.isEqual(" ", s)) {
            s = getDefaultText(sharemodel);
        }
        // No separate image path is provided, so the media file is used.
        String imagePath = null;
        // imagePath is always null here, so the check reduces to whether mediaFile is non-null and
        // exists; otherwise the listener gets an error and nothing is decoded or shown.
        if (TextUtils.isEmpty(imagePath) || !(new File(imagePath)).exists()) {
            if (sharemodel.mediaFile == null || !sharemodel.mediaFile.exists()) {
                sharelistener.onError(new Exception("fb imageLinkTextShare not exist"), new ArrayMap<>());
                return;
            }
        }
        // With imagePath null this always decodes mediaFile, loading the whole file into one
        // Bitmap in memory.
        Bitmap bitmap = !TextUtils.isEmpty(imagePath) && (new File(imagePath)).exists()
                ? BitmapFactory.decodeFile(imagePath)
                : BitmapFactory.decodeFile(sharemodel.mediaFile.getAbsolutePath());
        SharePhoto photo = (new SharePhoto.Builder()).setBitmap(bitmap).build();
        SharePhotoContent.Builder builder = (new SharePhotoContent.Builder()).addPhoto(photo);
        SharePhotoContent content;
        // VIDEO and IMAGE content types share the photo alone; any other type attaches the share
        // text as a hashtag, even when that text is empty.
        if (sharemodel.getContentType() == ShareContentType.VIDEO || sharemodel.getContentType() == ShareContentType.IMAGE) {
            content = builder.build();
        } else {
            ShareHashtag hashtag = (new ShareHashtag.Builder()).setHashtag(s).build();
            builder.setShareHashtag(hashtag);
            content = builder.build();
        }
        shareContent(sharemodel, sharelistener, content);
    }

    @Override
    public void shareLinkText(ShareModel sharemodel, ShareListener sharelistener) {
        // The config holds the short link, then the content type and text chosen below, and is set
        // on the model before delegating to shareImage or shareLink.
        ShareItemConfig shareitemconfig = new ShareItemConfig();
        shareitemconfig.mShortlink = sharemodel.shareUrl;
        shareitemconfig.mShareItemStyle = new ShareItemConfig.ShareItemStyle();
        String s = buildShareText(sharemodel);
        // When buildShareText yields nothing, title and URL are joined by one space: for title
        // "Hi" and URL "u" the text is "Hi u", and a null title prints as "null".
        if (TextUtils.isEmpty(s)) {
            s = String.format("%s %s", sharemodel.shareTitle, sharemodel.shareUrl);
        }
        boolean flag;
        // The image route needs a non-null, existing file recognised as an image either by
        // FileTypeUtils.isImageFile or by its path.
        if (sharemodel.mediaFile != null && sharemodel.mediaFile.exists()
                && (FileTypeUtils.isImageFile(sharemodel.mediaFile)
                || FileTypeUtils.isImagePath(sharemodel.mediaFile.getAbsolutePath()))) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            shareitemconfig.mShareItemStyle.mShareContentType = ShareContentType.IMAGE_LINK_TEXT;
            shareitemconfig.mShareItemStyle.mShareText = s;
            sharemodel.shareItemConfig = shareitemconfig;
            shareImage(sharemodel, sharelistener);
            return;
        }
        shareitemconfig.mShareItemStyle.mShareContentType = ShareContentType.LINK_TEXT;
        shareitemconfig.mShareItemStyle.mShareText = s;
        sharemodel.shareItemConfig = shareitemconfig;
        shareLink(sharemodel, sharelistener);
    }

    @Override
    public void shareVideo(ShareModel sharemodel, ShareListener sharelistener) {
        File mediaFile = sharemodel.mediaFile;
        // A media file that is an image is rerouted to shareImage, so a video request holding a
        // picture still posts a photo.
        if (FileTypeUtils.isImageFile(mediaFile) || FileTypeUtils.isImagePath(mediaFile.getAbsolutePath())) {
            shareImage(sharemodel, sharelistener);
            return;
        }
        String s = sharemodel.getShareText();
        if (TextUtils.isEmpty(s) || TextUtils.isEqual(" ", s)) {
            s = getDefaultText(sharemodel);
        }
        // The video is passed to the SDK as a share Uri built by ShareUriUtils, not as a raw file
        // path.
        ShareVideo video = (new ShareVideo.Builder())
                .setLocalUrl(ShareUriUtils.getShareUri(activity, sharemodel.mediaFile, null)).build();
        ShareVideoContent.Builder builder = (new ShareVideoContent.Builder()).setVideo(video);
        ShareVideoContent content;
        // Same rule as in shareImage: only non-VIDEO, non-IMAGE types carry the share text as a
        // hashtag.
        if (sharemodel.getContentType() == ShareContentType.VIDEO || sharemodel.getContentType() == ShareContentType.IMAGE) {
            content = builder.build();
        } else {
            ShareHashtag hashtag = (new ShareHashtag.Builder()).setHashtag(s).build();
            builder.setShareHashtag(hashtag);
            content = builder.build();
        }
        shareContent(sharemodel, sharelistener, content);
    }

    @Override
    public void share(final ShareModel sharemodel, final ShareListener sharelistener) {
        // Success and cancel pass straight to the caller's listener when it is non-null; an error
        // is not passed on but triggers the base class share with the original listener.
        ShareListener fallbackListener = new ShareListener() {
            @Override
            public void onSuccess(BaseSharePlatform platform, Map<String, Object> map) {
                if (sharelistener != null) {
                    sharelistener.onSuccess(platform, map);
                }
            }

            @Override
            public void onCancel(BaseSharePlatform platform, Map<String, Object> map) {
                if (sharelistener != null) {
                    sharelistener.onCancel(platform, map);
                }
            }

            @Override
            public void onError(Throwable throwable, Map<String, Object> map) {
                // Any failure falls back to the generic share flow.
                FacebookSharePlatform.super.share(sharemodel, sharelistener);
            }
        };
        // Dispatch goes through the inherited shareByType using the model's content type, with the
        // wrapper as listener.
        shareByType(sharemodel.getContentType(), sharemodel, fallbackListener);
    }

    @Override
    public void shareLink(ShareModel sharemodel, ShareListener sharelistener) {
        String s = sharemodel.getShareText();
        if (TextUtils.isEmpty(s) || TextUtils.isEqual(" ", s)) {
            s = getDefaultText(sharemodel);
        }
        // The share text, possibly empty, becomes the hashtag of the link post.
        ShareHashtag sharehashtag = (new ShareHashtag.Builder()).setHashtag(s).build();
        ShareLinkContent sharelinkcontent = (new ShareLinkContent.Builder())
                .setContentUrl(Uri.parse(sharemodel.shareUrl)).setShareHashtag(sharehashtag).build();
        String.format("start linkTextShare shareText: %s , shareUrl: %s ", s, sharemodel.shareUrl);
        shareContent(sharemodel, sharelistener, sharelinkcontent);
    }

    public final void shareContent(final ShareModel sharemodel, final ShareListener sharelistener, ShareContent sharecontent) {
        // The SDK is initialised with the application context on every call, before the dialog is
        // built.
        FacebookSdk.sdkInitialize(DeviceInfo2.getApplication());
        final KwaiActivity kwaiActivity = activity;
        ShareDialog shareDialog = new ShareDialog(kwaiActivity);
        // Lazy creation keeps a single manager for all shares made through this platform instance.
        if (callbackManager == null) {
            callbackManager = new CallbackManagerImpl();
        }
        // The hook removes itself on its first result, so each shareContent call handles one
        // activity result. It forwards that result under 2449 whatever request code arrived,
        // matching the code the sharer callback is registered under.
        kwaiActivity.registerActivityResultCallback(new ActivityResultCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                kwaiActivity.unregisterActivityResultCallback(this);
                callbackManager.onActivityResult(2449, resultCode, data);
            }
        });
        CallbackManager manager = callbackManager;
        FacebookCallback callback = new FacebookCallback() {
            @Override
            public void onCancel() {
                if (sharelistener != null) {
                    sharelistener.onCancel(FacebookSharePlatform.this, new ArrayMap<>());
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The SDK result is cast to Sharer.Result and its post id is returned under key
                // postId; the map is built only when a listener exists.
                com.facebook.share.Sharer.Result result = (com.facebook.share.Sharer.Result) o;
                if (sharelistener != null) {
                    ArrayMap<String, Object> resultMap = new ArrayMap<>();
                    resultMap.put("postId", result.getPostId());
                    sharelistener.onSuccess(FacebookSharePlatform.this, resultMap);
                }
            }

            @Override
            public void onError(FacebookException exception) {
                // The stack trace is logged and also stored in the model's errorMessage before the
                // listener hears of the error.
                SocialLogger.INSTANCE.infoWithTag("shareFeature", "FacebookSharePlatform",
                        (new StringBuilder()).append("FacebookException = ")
                                .append(Log.getStackTraceString(exception)).toString());
                sharemodel.errorMessage = Log.getStackTraceString(exception);
                if (sharelistener != null) {
                    sharelistener.onError(exception, new ArrayMap<>());
                }
            }
        };
        // 2449 must lie outside the request codes the Facebook SDK reserves, or an
        // IllegalArgumentException is thrown before anything is shown.
        if (FacebookSdk.isFacebookRequestCode(2449)) {
            throw new IllegalArgumentException("Request code 2449 cannot be within the range reserved by the Facebook SDK.");
        }
        shareDialog.setRequestCode(2449);
        // registerSharerCallback needs the SDK implementation; this holds for the lazily created
        // manager unless the public field was set to another type.
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        com.facebook.share.internal.ShareInternalUtility.registerSharerCallback(2449, manager, callback);
        // AUTOMATIC lets the SDK choose how the dialog is presented.
        ShareDialog.Mode mode = ShareDialog.Mode.AUTOMATIC;
        // Invalid share data is reported through the FacebookCallback onError instead of being
        // ignored.
        shareDialog.setShouldFailOnDataError(true);
        shareDialog.show(sharecontent, mode);
        // Stats are reported as soon as the dialog is shown, before the user completes or cancels.
        ShareStatsReporter.reportShareToApp(sharemodel, "facebook");
    }

    @Override
    public String getPackageName() {
        return "com.facebook.katana";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_facebook;
    }

    @Override
    public String getKey() {
        return "facebook";
    }
}
