/*
 * Builds and launches Android share intents for one target app per subclass, and reports each
 * attempt to the share stats. share() passes the model's content type to shareByType, which
 * rejects platforms that are not whitelisted and routes the rest to shareImage, shareVideo or
 * shareLink. Those build an ACTION_SEND intent, and startShareIntent launches it through the host
 * activity with a result listener that is told the outcome. Subclasses supply the key, package,
 * display name and installed check, and may add intent flags through applyIntentFlags. Installed
 * checks share a static per-class cache that re-runs each check at most every two minutes.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.collection.ArrayMap;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.utility.TextUtils;

import abtest.HeavyConfigHelper;
import app.account.AccountSession;
import app.core.AppServices;
import app.device.DeviceInfo2;
import app.share.model.ShareErrorCode;
import fileshare.FileTypeUtils;
import fileshare.ShareUriUtils;
import app.response.ShareItemConfig;
import app.response.SharePanelResponse;
import app.share.ShareContentType;
import app.share2.ShareStatsReporter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class BaseSharePlatform {
    /**
     * Host activity used to launch intents, load strings and resolve file URIs. The no-argument
     * constructor leaves it null, so the share methods need it set before they run.
     */
    public KwaiActivity activity;

    public enum ShareChannelType {
        IM,
        FUNCTION,
        THIRD_PARTY;
    }

    public interface Availability {
        boolean isAvailable();
    }

    public interface ShareListener {
        void onCancel(BaseSharePlatform target, Map<String, Object> map);

        void onError(Throwable error, Map<String, Object> map);

        void onSuccess(BaseSharePlatform target, Map<String, Object> map);
    }

    /**
     * A null context is reported as a share error but is still stored; construction does not fail.
     */
    public BaseSharePlatform(KwaiActivity context) {
        if (context == null) {
            AppServices.reportShareError("context cant be null", ShareErrorCode.EMPTY_CODE);
        }
        this.activity = context;
    }

    public BaseSharePlatform() {
    }

    public abstract ShareChannelType getChannelType();

    public int getSecondaryId() {
        return -1;
    }

    public int getTertiaryId() {
        return -1;
    }

    public abstract String getKey();

    /**
     * Maps the platform key to the upper-case channel name, for example "copylink" to "COPY_LINK",
     * "save" to "SAVE_TO_LOCAL" and "im_batch_friends" to "BATCH_SENDING". A null key throws
     * NullPointerException at requireNonNull.
     */
    public String getChannelKey() {
        String result = getKey();
        Map<String, SharePanelResponse.SharePanelData> map = SharePlatformUtils.panelDataByKey;
        Objects.requireNonNull(result);
        String channelKey;
        switch (result) {
            case "open_sd_card":
                channelKey = "OPEN_SD_CARD";
                break;
            case "MESSENGER_LITE":
                channelKey = "MESSENGER_LITE";
                break;
            case "messenger":
                channelKey = "MESSENGER";
                break;
            case "telegram":
                channelKey = "TELEGRAM";
                break;
            case "delete":
                channelKey = "DELETE";
                break;
            case "facebook_story":
                channelKey = "FACEBOOK_STORY";
                break;
            case "im_conversation":
                channelKey = "IM_CONVERSATION";
                break;
            case "google":
                channelKey = "GOOGLE";
                break;
            case "youtube":
                channelKey = "YOUTUBE";
                break;
            case "report":
                channelKey = "REPORT";
                break;
            case "twitter":
                channelKey = "TWITTER";
                break;
            case "GB_WHATS_APP":
                channelKey = "GB_WHATS_APP";
                break;
            case "twitter_lite":
                channelKey = "TWITTER_LITE";
                break;
            case "instagram_story":
                channelKey = "INSTAGRAM_STORY";
                break;
            case "INSTAGRAM_CHAT":
                channelKey = "INSTAGRAM_CHAT";
                break;
            case "copylink":
                channelKey = "COPY_LINK";
                break;
            case "private_or_public":
                channelKey = "PRIVATE_OR_PUBLIC";
                break;
            case "pinterest":
                channelKey = "PINTEREST";
                break;
            case "mv":
                channelKey = "MV";
                break;
            case "vk":
                channelKey = "VK";
                break;
            case "bbm":
                channelKey = "BBM";
                break;
            case "imo":
                channelKey = "IMO";
                break;
            case "pin":
                channelKey = "PIN";
                break;
            case "sms":
                channelKey = "SMS";
                break;
            case "LINE":
                channelKey = "LINE";
                break;
            case "duet":
                channelKey = "DUET";
                break;
            case "more":
                channelKey = "MORE";
                break;
            case "save":
                channelKey = "SAVE_TO_LOCAL";
                break;
            case "instagram":
                channelKey = "INSTAGRAM";
                break;
            case "SCREENSHOT":
                channelKey = "SCREENSHOT";
                break;
            case "email":
                channelKey = "EMAIL";
                break;
            case "phone":
                channelKey = "PHONE";
                break;
            case "unpin":
                channelKey = "UNPIN";
                break;
            case "viber":
                channelKey = "VIBER";
                break;
            case "FACEBOOK_LITE":
                channelKey = "FACEBOOK_LITE";
                break;
            case "kakaotalk":
                channelKey = "KAKAOTALK";
                break;
            case "facebook":
                channelKey = "FACEBOOK";
                break;
            case "WHATS_APP_STATUS":
                channelKey = "WHATS_APP_STATUS";
                break;
            case "block_or_unblock":
                channelKey = "BLOCK_OR_UNBLOCK";
                break;
            case "im_friend_more":
                channelKey = "IM_FRIEND_MORE";
                break;
            case "im_friend":
                channelKey = "IM_FRIEND";
                break;
            case "dislike":
                channelKey = "DISLIKE";
                break;
            case "im_batch_friends":
                channelKey = "BATCH_SENDING";
                break;
            case "whatsapp":
                channelKey = "WHATS_APP";
                break;
            default:
                // Fall back to the keys of the registered platforms
                channelKey = "";
                // The first registered platform with an equal key wins, and its key is upper-cased
                // with Locale.ROOT so the result does not change with the device language.
                for (int i = 0; i < ((ArrayList) ShareAdapterFactory.getPlatforms()).size(); i++) {
                    BaseSharePlatform p = (BaseSharePlatform) ((ArrayList) ShareAdapterFactory.getPlatforms()).get(i);
                    if (TextUtils.equals(result, p.getKey())) {
                        channelKey = p.getKey().toUpperCase(Locale.ROOT);
                        break;
                    }
                }
                break;
        }
        // If no case and no registered platform matched, channelKey stays empty and the raw key is
        // returned unchanged.
        if (!TextUtils.isEmpty(channelKey)) {
            return channelKey;
        }
        return result;
    }

    /**
     * Joins a fixed string resource and the share URL with a newline; a null shareUrl is appended
     * as the text "null".
     */
    public String getDefaultText(ShareModel model) {
        return DeviceInfo2.getApplication().getString(R.string.ec6) + "\n" + model.shareUrl;
    }

    /**
     * Returns an empty string for a null model, when no "shareCopywriting" config is set, or when
     * any step throws (a config without this platform's key included). Otherwise the platform's
     * text from the config, with its placeholders filled in.
     */
    public String buildShareText(ShareModel model) {
        String resultStr = "";
        if (model != null) {
            HeavyConfigHelper.keys.add("shareCopywriting");
            if (!TextUtils.isEmpty(HeavyConfigHelper.preferences.getString("shareCopywriting", ""))) {
                try {
                    HeavyConfigHelper.keys.add("shareCopywriting");
                    // If the config has no entry for getKey(), get() returns null and the call
                    // throws before resultStr is assigned, so the method returns "".
                    resultStr = com.google.gson.JsonParser.parseString(HeavyConfigHelper.preferences.getString("shareCopywriting", "")).getAsJsonObject().get(getKey()).getAsString();
                    if (!TextUtils.isEmpty(resultStr)) {
                        String shareTail = "";
                        String shareUrl = model.shareUrl;
                        if (!TextUtils.isEmpty(shareUrl)) {
                            // Text-only platforms drop the URL placeholder rather than filling it
                            // in.
                            if (this instanceof TextOnlySharePlatform) {
                                resultStr = resultStr.replace("${url}", "");
                            } else {
                                resultStr = resultStr.replace("${url}", shareUrl);
                            }
                        }
                        // An exception from here on leaves resultStr holding the text substituted
                        // so far, because the catch block does not reset it.
                        String userId = AccountSession.currentUser.getName();
                        if (!TextUtils.isEmpty(userId)) {
                            // The user name is padded with a space on each side, so
                            // "Hi${username}!" with name "Ann" becomes "Hi Ann !".
                            resultStr = resultStr.replace("${username}", " " + userId + " ");
                        }
                        String deviceType = Build.MODEL;
                        if (!TextUtils.isEmpty(deviceType)) {
                            // The pattern includes the leading space, so "on ${devicetype}"
                            // becomes "onPixel" for model "Pixel".
                            resultStr = resultStr.replace(" ${devicetype}", deviceType);
                        }
                        // shareTail is never set, so this branch always runs and removes "
                        // ${photonumber}" together with its leading space.
                        if (TextUtils.isEmpty(shareTail)) {
                            resultStr = resultStr.replace(" ${photonumber}", "");
                        }
                        String author = model.author;
                        if (!TextUtils.isEmpty(author)) {
                            resultStr = resultStr.replace(" ${author}", author);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return resultStr;
    }

    /**
     * By default only FacebookSharePlatform instances pass, and shareByType refuses every other
     * platform unless a subclass overrides this.
     */
    public boolean isWhitelisted() {
        return this instanceof FacebookSharePlatform;
    }

    /**
     * Runs only when the model has no share text yet, and stores a new config whose shortlink is
     * the share URL.
     */
    public void prepareShareModel(ShareModel model) {
        if (TextUtils.isEmpty(model.getShareText())) {
            ShareItemConfig shareConfig = new ShareItemConfig();
            shareConfig.mShortlink = model.shareUrl;
            shareConfig.mShareItemStyle = new ShareItemConfig.ShareItemStyle();
            // For example, title "Hi" and URL "u" give "Hi u"; a null title gives "null u".
            String shareText = String.format("%s %s", model.title, model.shareUrl);
            File targetFile = model.shareFile;
            if (targetFile == null || !targetFile.exists()) {
                shareConfig.mShareItemStyle.mShareContentType = ShareContentType.LINK_TEXT;
                shareConfig.mShareItemStyle.mShareText = shareText;
            } else {
                // An existing file that is not an image gets a style with no content type and no
                // text set.
                if (FileTypeUtils.isImageFile(model.shareFile) || FileTypeUtils.isImagePath(model.shareFile.getAbsolutePath())) {
                    shareConfig.mShareItemStyle.mShareContentType = ShareContentType.IMAGE_LINK_TEXT;
                    shareConfig.mShareItemStyle.mShareText = shareText;
                }
            }
            model.shareItemConfig = shareConfig;
        }
    }

    public abstract boolean isInstalled();

    public abstract int getPlatformId();

    public abstract String getDisplayName(Resources resources);

    public abstract String getPackageName();

    /**
     * Exceptions from shareByType, including a NullPointerException from a null content type, go
     * to listener.onError with an empty map when a listener is given.
     */
    public void share(ShareModel shareModel, ShareListener listener) {
        try {
            shareByType(shareModel.getShareContentType(), shareModel, listener);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e, Collections.emptyMap());
            }
        }
        // Stats are reported after the attempt whether or not it threw, and some share paths also
        // report from inside.
        ShareStatsReporter.reportShareToApp(shareModel, getKey());
    }

    /**
     * Lets the subclass add flags, grants read access to URIs in the intent, and launches it with
     * request code 2449; the result goes to listener through IntentActivityResultListener.
     */
    public void startShareIntent(Intent intent, ShareModel shareModel, ShareListener listener) {
        applyIntentFlags(intent);
        KwaiActivity kwaiActivity = this.activity;
        ShareUriUtils.grantReadPermission(intent);
        aegon.chrome.base.ActivityLauncher.startForResult(kwaiActivity, this, shareModel, intent, 2449, new IntentActivityResultListener(this, listener));
    }

    public void applyIntentFlags(Intent intent) {
    }

    public void shareImage(ShareModel model, ShareListener listener) {
        Objects.requireNonNull(model);
        shareMediaFile(model, listener, TextUtils.isEmpty((String) null) || !new File((String) null).exists() ? model.shareFile : new File((String) null));
    }

    public void shareVideo(ShareModel model, ShareListener listener) {
        shareMediaFile(model, listener, model.shareFile);
    }

    /**
     * Sends plain text to this platform's package. Empty text, or text that is a single space,
     * falls back to getDefaultText.
     */
    public void shareLink(ShareModel model, ShareListener listener) {
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setPackage(getPackageName());
            sendIntent.setType("text/plain");
            applyIntentFlags(sendIntent);
            String text = model.getShareText();
            if (TextUtils.isEmpty(text) || TextUtils.equals(" ", text)) {
                text = getDefaultText(model);
            }
            sendIntent.putExtra("android.intent.extra.TEXT", text);
            ShareUriUtils.grantReadPermission(sendIntent);
            startShareIntent(sendIntent, model, listener);
            ShareStatsReporter.reportShareToApp(model, getKey());
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e, new HashMap<>());
            }
        }
    }

    /**
     * A null or missing file reports "share file not exists" to the listener and stops before any
     * intent is built. The MIME type comes from the file path, and the file goes in EXTRA_STREAM
     * as a URI from ShareUriUtils.
     */
    public void shareMediaFile(ShareModel model, ShareListener listener, File targetFile) {
        try {
            if (targetFile == null || !targetFile.exists()) {
                listener.onError(new Exception("share file not exists"), Collections.emptyMap());
                return;
            }
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setPackage(getPackageName());
            sendIntent.setType(TextUtils.getMimeType(targetFile.getAbsolutePath()));
            // Turns a null URL into "" so the default text does not end in "null".
            model.shareUrl = !TextUtils.isEmpty(model.shareUrl) ? model.shareUrl : "";
            String text = model.getShareText();
            if (TextUtils.isEmpty(text) || TextUtils.equals(" ", text)) {
                text = getDefaultText(model);
            }
            // Pure IMAGE and VIDEO shares send empty subject and text; only the *_LINK_TEXT types
            // keep a caption.
            if (model.getShareContentType() == ShareContentType.VIDEO || model.getShareContentType() == ShareContentType.IMAGE) {
                text = "";
            }
            sendIntent.putExtra("android.intent.extra.SUBJECT", text);
            sendIntent.putExtra("android.intent.extra.TEXT", text);
            sendIntent.putExtra("android.intent.extra.STREAM", ShareUriUtils.getShareUri(this.activity, targetFile, sendIntent));
            ShareUriUtils.grantReadPermission(sendIntent);
            startShareIntent(sendIntent, model, listener);
            ShareStatsReporter.reportShareToApp(model, getKey());
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e, Collections.emptyMap());
            }
        }
    }

    /**
     * A platform that fails isWhitelisted gets onError, so listener must not be null here.
     */
    public void shareByType(ShareContentType shareType, ShareModel shareModel, ShareListener listener) {
        if (!isWhitelisted()) {
            listener.onError(new Exception("platform not in whitelist"), new HashMap<>());
            return;
        }
        // Content types other than the five listed do nothing, and the listener is never called
        // for them.
        switch (shareType) {
            case IMAGE_LINK_TEXT:
            case IMAGE:
                shareImage(shareModel, listener);
                break;
            case VIDEO_LINK_TEXT:
            case VIDEO:
                shareVideo(shareModel, listener);
                break;
            case LINK_TEXT:
                shareLink(shareModel, listener);
                break;
            default:
                break;
        }
    }

    // Caches the wrapped check's result and re-runs it at most every two minutes.
    public static class CachedAvailability implements Availability {
        /**
         * Held weakly so the cache does not keep the checker alive; once it is collected,
         * isAvailable returns false until checkAvailable stores a new one.
         */
        public WeakReference<Availability> cachedChecker;
        /**
         * Epoch milliseconds of the last real check. It starts at 0, so the first call always runs
         * the check.
         */
        public long lastCheckTime;
        public boolean lastResult;

        @Override // com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform.Availability
        public boolean isAvailable() {
            Availability currentAvailability = this.cachedChecker.get();
            if (currentAvailability == null) {
                return false;
            }
            boolean expired = false;
            long currentTime = System.currentTimeMillis();
            // The check re-runs only when more than 120000 ms have passed: checked at t=0 s, a
            // call at t=90 s returns the cached result and a call at t=130 s runs it again.
            if (currentTime - this.lastCheckTime > 120000) {
                this.lastCheckTime = currentTime;
                expired = true;
            }
            if (expired) {
                this.lastResult = currentAvailability.isAvailable();
            }
            return this.lastResult;
        }
    }

    /**
     * One cache entry per class key, shared by every instance of that class.
     */
    public static final ArrayMap<Class, CachedAvailability> availabilityCache = new ArrayMap<>();

    /**
     * Returns the cached result for key, creating the entry on first use.
     */
    public boolean checkAvailable(Class key, Availability availabilityChecker) {
        CachedAvailability value = availabilityCache.getOrDefault(key, null);
        if (value == null) {
            value = new CachedAvailability();
            availabilityCache.put(key, value);
        }
        // A live checker that is already stored is kept, so checkers passed in later calls are
        // ignored until the first one is collected.
        if (value.cachedChecker == null || value.cachedChecker.get() == null) {
            value.cachedChecker = new WeakReference<>(availabilityChecker);
        }
        return value.isAvailable();
    }

    /**
     * Shares text, plus the file as a stream when it exists, using buildShareText and falling back
     * to "title url" when it is empty.
     */
    public void shareLinkText(ShareModel shareModel, ShareListener listener) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            File targetFile = shareModel.shareFile;
            if (targetFile == null || !targetFile.exists()) {
                intent.setType("text/plain");
            } else {
                intent.setType(TextUtils.getMimeType(shareModel.shareFile.getAbsolutePath()));
                intent.putExtra("android.intent.extra.STREAM", ShareUriUtils.getShareUri(this.activity, shareModel.shareFile, intent));
            }
            String shareText = buildShareText(shareModel);
            TextUtils.isEmpty("");
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty(shareText) ? String.format("%s %s", shareModel.title, shareModel.shareUrl) : shareText);
            // With no package name the intent is wrapped in a system chooser, so the user picks
            // the target app; otherwise it is sent straight to this platform's package.
            if (TextUtils.isEmpty(getPackageName())) {
                intent = Intent.createChooser(intent, this.activity.getString(R.string.e53));
            } else {
                intent.setPackage(getPackageName());
            }
            applyIntentFlags(intent);
            KwaiActivity kwaiActivity = this.activity;
            // Unlike startShareIntent, this launch does not grant URI read permission, and it
            // reports through ShareActivityResultListener.
            aegon.chrome.base.ActivityLauncher.startForResult(kwaiActivity, this, shareModel, intent, 2449, new ShareActivityResultListener(this, listener));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e, new ArrayMap<>());
            }
        }
        // Reported even when building or launching the intent threw.
        ShareStatsReporter.reportShareToApp(shareModel, getKey());
    }
}
