/*
 * Checks a share request, resolves it to a concrete share platform, fills a ShareModel and runs
 * that model through an interceptor chain chosen by item type. share() rejects requests that lack
 * type or item type. When the contacts permission and a permission flag are both present, it swaps
 * the whatsapp and sms ids for their direct ids, then hands off to shareToThirdPlatform. That
 * method derives the model's resource type from the position string and builds the interceptor
 * list, returning early for a channel share.
 */
package com.velbeno.gifshow.zygote.share;

import android.content.pm.PackageManager;

import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.SmsDirectSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.WhatsappDirectSharePlatform;
import com.velbeno.utility.TextUtils;
import androidx.core.content.ContextCompat;
import app.device.DeviceInfo2;
import app.share.utils.ShareChannelUtils;
import app.share.task.ShareTask;
import app.share.task.ShareChainNodeA;
import app.share.task.ShareChainNodeD;
import app.share.node.ShareChainNodeB;
import app.share.node.ShareChainNodeMiniGame;
import app.share.chain.ShareInterceptor;
import app.share.chain.InterceptorChain;
import app.share.chain.ShareCallbackInterceptor;
import app.share.chain.ShortenUrlInterceptor;
import share.log.ShareLogInterceptor;
import app.logging2.SocialLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ShareHandler {

    /**
     * A mutable request that the caller fills field by field before calling share(); only activity
     * is fixed at construction.
     */
    public static class ShareRequest {

        public final KwaiActivity activity;

        /**
         * Serves as the gate for the direct platform swap and, on a direct whatsapp or sms
         * platform, as the phone number.
         */
        public String permissionFlag;

        public String shareItemType;

        public String type;

        public Object businessData;

        public String platformName;

        public BaseSharePlatform.ShareListener platformCallback;

        public ShareModelCallback modelCallback;

        public Map<String, String> extraParams;

        /**
         * A panel shows unless the caller turns it off; share() copies the value into the new
         * ShareModel.
         */
        public boolean showPanel = true;
        public boolean directShare;

        public ShareRequest(KwaiActivity activity) {
            this.activity = activity;
        }

        /**
         * Creates the map on first use and returns this for chaining; a repeated key replaces the
         * earlier value.
         */
        public ShareRequest addParam(String key, String value) {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            extraParams.put(key, value);
            return this;
        }
    }

    /**
     * Lets the caller fill in the model after the platform is resolved and before the share chain
     * starts.
     */
    public interface ShareModelCallback {
        void onModelReady(ShareModel shareModel);
    }

    public static void share(final ShareRequest request) {
        ShareModel shareModel = new ShareModel();
        shareModel.showPanel = request.showPanel;

        SocialLogger.INSTANCE.infoWithTag("shareFeature", "DirectToShareFunction",
                "shareToThirdPlatform mBusinessData = " + request.businessData + ", platformName =" +
                        request.platformName + ", type = " + request.type + ", mShareItemType = " + request.shareItemType);

        //处理待验证数据
        boolean isBusinessDataValid = false;
        // Requires a non-null type and a non-empty item type; the later switch on position relies
        // on type being non-null.
        if (request.type != null && !TextUtils.isEmpty(request.shareItemType)) {

            ShareChannelUtils.isChannelShare(request.shareItemType, request.extraParams);
            isBusinessDataValid = true;

        } else if (request.platformCallback != null) {
            // The caller's callback gets the error with an empty map, but the request still falls
            // through to the crash report below and stops.
            request.platformCallback.onError(new IllegalArgumentException("please check params"), new HashMap<String, Object>());
        }

        if (!isBusinessDataValid) {
            CrashReporter.throwException(new IllegalArgumentException(
                    "business data error + , ShareItemType = " + request.shareItemType
                            + ", Type = " + request.type + ", BusinessData = " + request.businessData));
            return;
        }

        int platformId = ShareAdapterFactory.getPlatformId(request.platformName);

        // Needs both a runtime READ_CONTACTS grant and a non-empty permissionFlag. Example: if the
        // name maps to platform_id_whatsapp and both hold, the id becomes
        // platform_id_whatsapp_direct; without both, the id is kept.
        if (ContextCompat.checkSelfPermission(DeviceInfo2.getApplication(), "android.permission.READ_CONTACTS")
                == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(request.permissionFlag)) {
            //使用直接分享替换对应通道
            if (platformId == R.id.platform_id_whatsapp) {
                platformId = R.id.platform_id_whatsapp_direct;

            } else if (platformId == R.id.platform_id_sms) {
                platformId = R.id.platform_id_sms_direct;
            }
        }
        final BaseSharePlatform platform = ShareAdapterFactory.createPlatform(platformId, request.activity);

        // If no platform is created, the error is reported and the share stops before the model
        // callback or the chain runs.
        if (platform == null) {
            CrashReporter.throwException(new IllegalArgumentException("platform is null, platformName = " + request.platformName));
            return;
        }

        // The direct platforms take permissionFlag as the recipient phone number.
        if (platform instanceof WhatsappDirectSharePlatform) {
            ((WhatsappDirectSharePlatform) platform).phoneNumber = request.permissionFlag;

        } else if (platform instanceof SmsDirectSharePlatform) {
            ((SmsDirectSharePlatform) platform).phoneNumber = request.permissionFlag;
        }

        // Runs before shareToThirdPlatform, which then overwrites position, shareItemType,
        // extraParams and directShare on the model, so any value the callback puts in those fields
        // is replaced.
        if (request.modelCallback != null) {
            request.modelCallback.onModelReady(shareModel);
        }
        shareToThirdPlatform(request.activity, shareModel, request.shareItemType, request.type, request.platformCallback, platform, request.directShare, request.extraParams);
    }

    /**
     * Copies the request fields into the model, wraps the model in a ShareTask, maps the position
     * to a resource type and starts an InterceptorChain at index 0.
     */
    private static void shareToThirdPlatform(
            final KwaiActivity activity,
            ShareModel shareModel,
            String shareItemType,
            String type,
            BaseSharePlatform.ShareListener platformCallback,
            BaseSharePlatform sharePlatform,
            boolean directShare,
            Map<String, String> extraParams) {

        String position = type;
        shareModel.position = type;
        shareModel.shareItemType = shareItemType;
        shareModel.extraParams = extraParams;

        // model and shareModel are the same object, so setting directShare here also changes
        // shareModel.
        ShareModel model = shareModel;
        model.directShare = directShare;

        ShareTask shareTask = new ShareTask(activity, shareModel, shareItemType);
        shareModel.position = type;

        shareTask.platformCallback = platformCallback;
        shareTask.platform = sharePlatform;

        // Only an 'unknown' resource type is replaced; one already set, for example by the model
        // callback, is kept. A position not listed, such as 'MINI_GAME', leaves it as 'unknown'.
        if (TextUtils.equals(model.resourceType, "unknown")) {
            Objects.requireNonNull(position);
            switch (position) {
                case "PROFILE_ME":
                case "PROFILE_OTHER":
                    model.resourceType = "profile";
                    break;
                case "LIVE_WATCH":
                case "LIVE_PREVIEW":
                case "LIVE_PUSH":
                    model.resourceType = "live";
                    break;

                case "POST_SUCCESS_NOTICE":

                    model.resourceType = "photo";
                    break;
                case "TRENDING_FEED":
                case "FOLLOW_FEED":
                case "DISCOVER_FEED":
                case "RECOMMEND_USER_FEED":
                case "FOR_YOU_FEED":
                case "HOT_TOPIC_FEED":
                case "SEARCH_FEED":
                case "PROFILE_LIKE_FEED":
                case "PROFILE_PRODUCE_FEED":
                case "PROFILE_FAVORITE_FEED":
                case "NEARBY_FEED":
                case "OTHER_FEED":
                case "POST_PAGE":
                case "MV_TAG_FEED":
                case "MUSIC_TAG_FEED":
                case "MAGIC_FACE_TAG_FEED":
                case "HASHTAG_FEED":
                case "POI_TAG_FEED": {
                    model.resourceType = "photo";
                    break;
                }
                case "HASHTAG":
                    model.resourceType = "tag";
                    break;
                case "POI_TAG":
                    model.resourceType = "location";
                    break;
                case "MUSIC_TAG":
                    model.resourceType = "music";
                    break;

                case "H5_ACTIVITY":
                    model.resourceType = "web";
                    break;
                case "MAGIC_FACE_TAG":
                    model.resourceType = "magicFace";
                    break;
            }
        }


        SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag", "ShareHandler open show panel ShareModel = " + shareModel.toLogString());
        // Stamps the end time on the task's share info before the chain runs.
        shareTask.shareInfo.endTime = System.currentTimeMillis();

        ArrayList<ShareInterceptor> interceptorList = new ArrayList<>();

        // A channel share uses the default interceptors whatever its item type, then returns,
        // which skips the item-type switch below.
        if (ShareChannelUtils.isChannelShare(shareTask.shareItemType, shareModel.extraParams)) {
            shareTask.addDefaultInterceptors(interceptorList);
            new InterceptorChain(interceptorList, 0, activity, shareTask.platform, shareModel, shareTask.shareInfo)
                    .proceed2();
            return;
        }

        // Only 'h5' and 'mini_game' get interceptors; any other item type runs the chain with an
        // empty list.
        switch (shareTask.shareItemType) {
            case "h5":
                shareTask.addDefaultInterceptors(interceptorList);
                break;
            case "mini_game":
                // The callback interceptor goes first, and only when a callback exists; the
                // remaining nodes follow in fixed order, ending with the mini-game node.
                if (shareTask.platformCallback != null) {
                    interceptorList.add(new ShareCallbackInterceptor(shareTask.platformCallback));
                }
                interceptorList.add(new ShareChainNodeA());
                interceptorList.add(new ShareChainNodeB());
                interceptorList.add(new ShareChainNodeD());
                interceptorList.add(new ShareLogInterceptor());
                interceptorList.add(new ShortenUrlInterceptor());
                if ("mini_game".equals(shareTask.shareItemType)) {
                    interceptorList.add(new ShareChainNodeMiniGame());
                }
                break;
        }
        // Each non-channel path ends here, starting from the first interceptor in the list.
        new InterceptorChain(interceptorList, 0, activity, shareTask.platform, shareModel, shareTask.shareInfo).proceed2();
    }
}
