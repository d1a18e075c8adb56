/*
 * Answers JavaScript bridge calls from a web page that wants to share. One call lists the
 * installed third-party platforms that fit a requested share type. Another opens a share panel;
 * the click listener either downloads the page's image first or goes straight to
 * directShareToThirdPlatform, which resolves the item type and share id and hands a ShareRequest
 * to ShareHandler. Model callbacks then fill the ShareModel from the request parameters and, when
 * a web view is known, its current URL. Every outcome (success, cancel, error) goes back to the
 * page through the same BridgeCallback passed into the bridge call.
 */
package com.velbeno.gifshow.zygote.share.bridge

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import app.device.DeviceInfo2
import abtest.ColdStartConfigHelper
import com.facebook.appevents.n
import com.google.gson.JsonObject
import com.kwai.yoda.bridge.YodaBaseWebView
import com.velbeno.gifshow.Gsons
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.activity.KwaiActivity
import com.velbeno.gifshow.api.share.ShareModel
import com.velbeno.gifshow.api.webview.WebViewPlugin
import com.velbeno.gifshow.entity.QPhotoEntity
import com.velbeno.gifshow.log.LogManagerHolder
import com.velbeno.gifshow.model.QPhoto
import com.velbeno.gifshow.model.QUser
import com.velbeno.gifshow.model.response.AppConfig
import com.velbeno.gifshow.webview.yoda.bridge.model.result.JsSuccessResult
import com.velbeno.gifshow.zygote.share.ShareHandler
import com.velbeno.gifshow.zygote.share.SharePanels
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment
import com.velbeno.gifshow.zygote.share.misc.DownloadTask as BaseImageDownloadTask
import com.velbeno.gifshow.zygote.share.misc.ForwardItemClickHelper
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener
import com.velbeno.gifshow.zygote.share.misc.OnShareSendListener
import com.velbeno.gifshow.zygote.share.misc.PlatformIdLists
import com.velbeno.gifshow.zygote.share.misc.SharePanelCallbacks
import com.velbeno.gifshow.zygote.share.misc.SharePanelListener
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory as SharePlatformFactory
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils
import com.velbeno.gifshow.zygote.share.misc.ShareTarget
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform
import com.velbeno.utility.ThrowableUtil
import com.velbeno.utility.plugin.PluginManager
import com.google.common.collect.ImmutableList as FrozenList
import io.reactivex.functions.Consumer
import bridge.BridgeCallNode
import app.bridge.core.BridgeCallback
import kotlin.jvm.internal.Ref
import sharelink.ShareLinkUtils
import shareparams.RequestHostInfo
import shareparams.ThirdPlatformRequest
import shareapi.SharePlatformCapability as DirectSharePlatform
import shareapi.SharePlatformExtension as ImageSharePlatform
import sharesource.ShareSourceMapper
import app.storage2.CacheDirectories
import app.util2.GameUtils as UriQuery
import evvetra.EvveTraContext
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class SelectShareBridgeModuleImpl : SelectShareBridgeModule {
    /**
     * Event name sent to the web page through WebViewPlugin when the user taps a platform in the
     * panel.
     */
    @JvmField
    val selectShareType = "selectSharePlatform"
    /**
     * JSON property key that holds the tapped platform's name in that event.
     */
    @JvmField
    val selectShareKey = "platformName"
    /**
     * True only for the exact string "goods"; null or any other value gives false.
     */
    private fun enableBatchShare(shareItemType: String?): Boolean {
        return "goods" == shareItemType
    }

    /**
     * Walks the region's platform ids and keeps each installed platform whose type fits
     * mShareType. Types 1 and 3 accept DirectSharePlatform, and types 6, 7 and 8 accept
     * ImageSharePlatform. Any other type matches nothing, so the success result carries an empty
     * JSON array.
     */
    override fun getAvailableShareThirdPlatforms(
        callNode: BridgeCallNode,
        request : ThirdPlatformRequest?,
        callback: BridgeCallback<JsSuccessResult?>
    ) {
        val activity = DeviceInfo2.getInstance().getCurrentActivity()
        // With no request, or when the current environment is not a GifshowActivity, this reports
        // a parameter error and returns.
        if (request == null || activity !is GifshowActivity) {
            callback.onResult(999003, "param error", null)
            return
        }
        val paramParcel = request.mParam
        val shareType = paramParcel.mShareType
        val shareCount = paramParcel.mCount
        val gActivity = activity
        val supportedPlatforms = SharePlatformUtils.platformMap
        val availablePlatforms: MutableList<String?> = ArrayList<String?>()
        val platformIdsForRegion = PlatformIdLists.getPlatformIdsForRegion()
        // The loop below iterates this same list object, so the order of the returned keys depends
        // on how this call leaves it.
        SharePlatformUtils.reorderPlatformIds(platformIdsForRegion)
        // Counts only the platforms actually added, not every installed one.
        var count = 0
        for (id in platformIdsForRegion) {
            val platform = SharePlatformFactory.createPlatform(id, gActivity)
            if (platform != null && platform.isInstalled()) {
                if (shareType == 1 || shareType == 3) {
                    if (platform is DirectSharePlatform) {
                        availablePlatforms.add(platform.getKey())
                        count++
                    }
                } else if (shareType == 6 || shareType == 7 || shareType == 8) {
                    if (platform is ImageSharePlatform) {
                        availablePlatforms.add(platform.getKey())
                        count++
                    }
                }
                // The limit is checked only after an installed platform. For example, with mCount
                // 2 and share type 1, the loop stops right after the second direct platform is
                // added. With mCount 0 or less, the loop stops after the first installed platform,
                // even if nothing was added.
                if (count >= shareCount) {
                    break
                }
            }
        }
        // "sms" is removed after the limit has already counted it, so the result can hold one key
        // fewer than mCount.
        if (availablePlatforms.contains("sms")) {
            availablePlatforms.remove("sms")
        }
        val jsSuccessResult = JsSuccessResult()
        // The keys are sent as a Gson JSON array string in mMessage, e.g. ["whatsapp","facebook"].
        jsSuccessResult.mMessage = Gsons.gson.toJson(availablePlatforms)
        callback.onSuccess(jsSuccessResult)
    }

    override fun selectShare(
        callNode: BridgeCallNode,
        request : RequestHostInfo?,
        callback: BridgeCallback<JsSuccessResult?>
    ) {
        // This requires the current environment to be a GifshowActivity. Any other value reports a
        // parameter error.
        val activity = DeviceInfo2.getInstance().getCurrentActivity() as? GifshowActivity
        if (activity == null) {
            callback.onResult(999003, "param error", null)
            return
        }
        // The web view is set only when the call comes through a EvveTraContext. Otherwise it
        // stays null, and both logging and the h5 URL extra are skipped.
        val view = Ref.ObjectRef<YodaBaseWebView?>()
        if (callNode is EvveTraContext) {
            view.element = callNode.webView
        }
        // This check runs after the activity check, so a missing activity is reported first; both
        // failures use the same code.
        if (request == null || request.mParam == null) {
            callback.onResult(999003, "param error", null)
            return
        }
        val webView = view.element
        if (webView != null && !TextUtils.isEmpty(webView.getCurrentUrl())) {
            LogManagerHolder.logUrl("SelectShareFunction", webView.getCurrentUrl())
        }
        // Both listeners report through the same callback, so the page gets its result from
        // whichever happens: a finished share or a closed panel.
        val shareListener: BaseSharePlatform.ShareListener = ShareResultListener(callback)
        val panelListener: SharePanelListener = SharePanelCloseListener(callback)
        var platforms: MutableList<String?> = mutableListOf<String?>()
        if (n.isEmpty(request.mParam.platformName)) {
            val supportedPlatforms = SharePlatformUtils.platformMap
            // Seven names in a fixed order, ending with "more", are used when platformName fails
            // the check above.
            platforms = Arrays.asList<String?>("whatsapp", "facebook", "im_friend", "messenger", "twitter", "LINE", "more")
        } else {
            // Requested names are normalized and deduplicated in their given order.
            // "facebook_kwai" becomes "facebook", "copylink" is dropped, and a later repeat is
            // skipped. For example, ["facebook_kwai","facebook","copylink","LINE"] gives
            // ["facebook","LINE"].
            for (platform in request.mParam.platformName) {
                var platform = platform
                if (TextUtils.equals(platform, "facebook_kwai")) {
                    platform = "facebook"
                }
                if (TextUtils.equals(platform, "instagram")) {
                    var appInstalled = false
                    // Instagram counts as installed when the package manager finds an activity in
                    // its package that handles a plain-text ACTION_SEND; a null activity counts as
                    // not installed.
                    val activity = DeviceInfo2.getInstance().getCurrentActivity()
                    if (activity == null) {
                        appInstalled = false
                    } else {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage("com.instagram.android")
                        intent.setType("text/plain")
                        appInstalled = !activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
                    }
                    // Without the Instagram app, it is only offered for image shares
                    if (!appInstalled && request.mParam != null && "image" != request.mParam.type) {
                        continue
                    }
                }
                if (!platforms.contains(platform) && !TextUtils.equals(platform, "copylink")) {
                    platforms.add(platform)
                }
            }
        }
        val siteUrl = request.mParam.siteUrl
        val needShorten = request.mParam.mNeedShorten
        // The item type is read from the share_item_type query parameter of siteUrl, so a query
        // with share_item_type=goods yields "goods". When the parameter is missing or empty, "h5"
        // is used.
        var shareItemType = UriQuery.getQueryParamOrEmpty(Uri.parse(siteUrl), "share_item_type")
        if (TextUtils.isEmpty(shareItemType)) {
            if (needShorten) {
                ColdStartConfigHelper.getShareConfig(AppConfig.ShareConfig::class.java)
            }
            shareItemType = "h5"
        }
        val rxBuilder = SharePanels.SharePanelBuilder(activity)
        // The click listener gets the request, the activity, this module, the view reference, the
        // share listener and the callback, so a tap can start the direct or image share on its
        // own.
        rxBuilder.forwardItemClickListener = ForwardItemClickListener(request, activity, this@SelectShareBridgeModuleImpl, view, shareListener, callback)
        rxBuilder.type = "H5_ACTIVITY"
        rxBuilder.shareItemType = shareItemType
        enableBatchShare(shareItemType)
        rxBuilder.extraData = request.mParam.mGoodsInfo
        rxBuilder.extraText = request.mParam.mShareTitleText
        rxBuilder.platformNames = platforms
        rxBuilder.showPanel = (true)
        rxBuilder.panelListener = panelListener
        // "copylink" is excluded twice: dropped from the names list above and excluded here by id.
        rxBuilder.excludedPlatformIds = FrozenList.of("copylink")
        // showPanel returns a stream. A successful emission goes to a consumer that ignores the
        // fragment, and an error is reported through ShareErrorConsumer.
        SharePanels.showPanel(rxBuilder).subscribe(SharePlatformsConsumer.instance, ShareErrorConsumer(callback))
    }

    /**
     * Shares the request straight to one target platform, without a panel. It resolves the item
     * type the same way selectShare does, then the share id, and builds a ShareRequest with the
     * target's platform name and the request params as business data. imageForWebShare is null
     * when no image was downloaded.
     */
    fun directShareToThirdPlatform(
        activity: KwaiActivity,
        view: YodaBaseWebView?,
        request: RequestHostInfo,
        imageForWebShare: File?,
        target: ShareTarget,
        listener: BaseSharePlatform.ShareListener
    ) {
        val siteUrl = request.mParam.siteUrl
        val needShorten = request.mParam.mNeedShorten
        var shareItemType = UriQuery.getQueryParamOrEmpty(Uri.parse(siteUrl), "share_item_type")
        if (TextUtils.isEmpty(shareItemType)) {
            if (needShorten) {
                ColdStartConfigHelper.getShareConfig(AppConfig.ShareConfig::class.java)
            }
            shareItemType = "h5"
        }
        val siteUrl2 = request.mParam.siteUrl
        var shareId = request.mParam.mShareId
        // The share id is resolved only when mNeedShorten is set. If both ids are empty the result
        // is "", if only the URL carries one it is used, and if only mShareId is present it is
        // kept. Without mNeedShorten, mShareId is used as given. For example, mShareId "a" with
        // share_id "b" in the URL gives "b".
        if (request.mParam.mNeedShorten) {
            ColdStartConfigHelper.getShareConfig(AppConfig.ShareConfig::class.java)
            // The share id carried in the site URL takes precedence
            val shareId2 = UriQuery.getQueryParamOrEmpty(Uri.parse(siteUrl2), "share_id")
            if (!TextUtils.isEmpty(shareId) && !TextUtils.isEmpty(shareId2)) {
                TextUtils.equals(shareId2, shareId)
                shareId = shareId2
            } else if (TextUtils.isEmpty(shareId) && TextUtils.isEmpty(shareId2)) {
                shareId = ""
            } else if (TextUtils.isEmpty(shareId)) {
                shareId = shareId2
            }
        }
        val shareLauncherBuilder = ShareHandler.ShareRequest(activity)
        shareLauncherBuilder.type = "H5_ACTIVITY"
        shareLauncherBuilder.shareItemType = shareItemType
        // The value sent is the string "true".
        shareLauncherBuilder.addParam("h5_share_item_type", java.lang.Boolean.TRUE.toString())
        shareLauncherBuilder.platformCallback = listener
        shareLauncherBuilder.platformName = target.mPlatformName
        shareLauncherBuilder.businessData = request.mParam
        // The share URL of the model is built from siteUrl and the resolved share id.
        shareLauncherBuilder.modelCallback = DirectShareCallback(ShareLinkUtils.buildShareUrl(siteUrl2, shareId, request.mParam.mNeedShorten, listener), request, imageForWebShare, view)
        // DirectShareCallback receives an already built share URL, so its onModelReady only copies
        // the URL into the model.
        ShareHandler.share(shareLauncherBuilder)
    }

    /**
     * Builds a ShareRequest for a batch of targets and returns at once when the activity is null.
     * Unlike the direct path, it sets no platform name, and BatchShareCallback builds the share
     * URL only when the model is ready.
     */
    private fun batchShareToUser(
        activity: GifshowActivity?,
        view: YodaBaseWebView?,
        shareListener: BaseSharePlatform.ShareListener,
        targets: List<ShareTarget>?,
        mCouponSources: MutableList<Int?>,
        mAtFriendTypes: String?,
        platform: BaseSharePlatform,
        listener: OnShareSendListener,
        request: RequestHostInfo,
        shareItemType: String
    ) {
        if (activity == null) {
            return
        }
        val userList: MutableList<Any?> = ArrayList<Any?>()
        if (targets != null) {
            for (t in targets) {
                userList.add(t.mUser)
            }
        }
        val shareLauncherBuilder = ShareHandler.ShareRequest(activity)
        shareLauncherBuilder.type = "H5_ACTIVITY"
        shareLauncherBuilder.shareItemType = shareItemType
        shareLauncherBuilder.addParam("h5_share_item_type", java.lang.Boolean.TRUE.toString())
        shareLauncherBuilder.businessData = request.mParam
        shareLauncherBuilder.modelCallback = BatchShareCallback(request, shareListener, view)
        shareLauncherBuilder.platformCallback = shareListener
        ShareHandler.share(shareLauncherBuilder)
    }


    override fun getNameSpace(): String {
        return "component"
    }

    /**
     * Handles a platform tap from the panel. A null item does nothing and sends no event.
     */
    private class ForwardItemClickListener(
        private val request : RequestHostInfo,
        private val activity: GifshowActivity,
        private val impl: SelectShareBridgeModuleImpl,
        private val view: Ref.ObjectRef<YodaBaseWebView?>,
        private val listener: BaseSharePlatform.ShareListener,
        private val callback: BridgeCallback<JsSuccessResult?>
    ) : OnForwardItemClickListener {
        override fun onForwardItemClick(clickedItem: ShareTarget?, adapterPosition: Int) {
            clickedItem?.let {
                // The image path runs only when type is "image" and imgUrl is non-empty. The image
                // is downloaded to the same cache path, imageForWebShare.jpg, for every image
                // share, and the share continues in ImageDownloadTask.onDownloaded. Otherwise the
                // share starts at once with no file.
                if (request.mParam != null && !TextUtils.isEmpty(request.mParam.imgUrl) && "image" == request.mParam.type) {
                    val imageForWebShare = File(CacheDirectories.instance.getCacheDir(activity), "imageForWebShare.jpg")
                    ImageDownloadTask(activity, imageForWebShare, callback, it, request, impl,view, listener).execute(request.mParam.imgUrl)
                } else {
                    impl.directShareToThirdPlatform(activity, view.element, request, null, it, listener)
                }
                // The event, {"platformName": name} under "selectSharePlatform", is dispatched
                // right after the share or download is started, not after it finishes.
                val platformParams = JsonObject()
                platformParams.addProperty(impl.selectShareKey, it.mPlatformName)
                PluginManager.get<WebViewPlugin>(WebViewPlugin::class.java).dispatchEventListenerFromJsBridge(impl.selectShareType,  platformParams.toString())
            }
        }

        /**
         * Interception is left entirely to ForwardItemClickHelper's default rule.
         */
        override fun intercept(clickedItem: ShareTarget?): Boolean {
            return ForwardItemClickHelper.defaultIntercept(this, clickedItem)
        }

        /**
         * Downloads the image into the given file through the base DownloadTask. A failure reports
         * 999004, and a cancellation reports 999001 after the base class handles it. A success
         * continues the direct share with the downloaded file.
         */
        class ImageDownloadTask(
            private val activity : GifshowActivity,
            imageForWebShare: File,
            private val callback: BridgeCallback<JsSuccessResult?>,
            private val it: ShareTarget,
            private val request: RequestHostInfo,
            private val impl: SelectShareBridgeModuleImpl,
            private val view: Ref.ObjectRef<YodaBaseWebView?>,
            private val listener : BaseSharePlatform.ShareListener
        ) : BaseImageDownloadTask<Any?>(activity, imageForWebShare) {

            override fun onFail() {
                callback.onResult(999004, null, null)
            }

            override fun onCancelled() {
                super.onCancelled()
                callback.onResult(999001, null, null)
            }

            /**
             * When video share params exist and this platform's configured share type is 1, the
             * method builds a user and photo from those params and returns before
             * directShareToThirdPlatform is called. In every other case it shares with the
             * downloaded file.
             */
            override fun onDownloaded(imageForWebShare: File) {
                val platformId = it.mPlatformId
                val gActivity: GifshowActivity = activity
                val platform = SharePlatformFactory.createPlatform(platformId, gActivity)
                val mParam = request.mParam
                if (mParam.mVideoShareParams != null) {
                    // Share type configured for this platform; the first matching entry wins
                    var shareType2 = 0
                    val shareTypeParams = mParam.mShareTypeByPlatform
                    if (platform != null && shareTypeParams != null && shareTypeParams.size != 0) {
                        val key = platform.getKey()
                        for (shareTypeParam in shareTypeParams) {
                            val value = shareTypeParam[key]
                            if (value != null) {
                                shareType2 = value
                                break
                            }
                        }
                    }
                    if (shareType2 == 1) {
                        val user = QUser()
                        user.setId(request.mParam.mVideoShareParams.mUserID)
                        user.setName(request.mParam.mVideoShareParams.mUserName)
                        val photo = QPhotoEntity()
                        photo.mPhotoId = request.mParam.mVideoShareParams.mPhotoId
                        photo.mUser = user
                        QPhoto(photo)
                        return
                    }
                }
                impl.directShareToThirdPlatform(activity, view.element, request, imageForWebShare, it, listener)
            }
        }
    }

    /**
     * A single shared instance, reachable through the companion; its accept does nothing with the
     * emitted fragment.
     */
    private class SharePlatformsConsumer private constructor() : Consumer<SharePlatformsFragment> {

        override fun accept(fragment: SharePlatformsFragment) {
        }

        companion object {
            val instance: SharePlatformsConsumer = SharePlatformsConsumer()
        }
    }

    /**
     * Turns a panel stream error into code 999003, with the description from ThrowableUtil as the
     * message.
     */
    private class ShareErrorConsumer(private val callback: BridgeCallback<JsSuccessResult?>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            callback.onResult(999003, ThrowableUtil.describe(t), null)
            ThrowableUtil.describe(t)
        }
    }

    /**
     * Maps share outcomes to the page's callback. An error reports 999003 with the throwable's
     * message, which may be null, and a cancel reports 999001. A success passes the callback to
     * answerSuccess.
     */
    private class ShareResultListener(private val callback: BridgeCallback<JsSuccessResult?>) : BaseSharePlatform.ShareListener {
        override fun onError(error: Throwable, map: Map<String, Any>) {
            callback.onResult(999003, error.message, null)
        }

        override fun onSuccess(platform: BaseSharePlatform, map: Map<String, Any>) {
            androidx.appcompat.widget.e_2.answerSuccess(callback)
        }

        override fun onCancel(platform: BaseSharePlatform, map: Map<String, Any>) {
            callback.onResult(999001, null, null)
        }
    }

    /**
     * Closing the panel reports 999001 with a fixed message. Showing the panel calls
     * SharePanelCallbacks.onClick and dismissing it calls onHide, each with this listener.
     */
    private class SharePanelCloseListener(private val callback: BridgeCallback<JsSuccessResult?>) : SharePanelListener {
        override fun onCancel() {
            callback.onResult(999001, "user just close panel, do noThing", null)
        }

        override fun onDismiss() {
            SharePanelCallbacks.onHide(this)
        }

        override fun onShow() {
            SharePanelCallbacks.onClick(this)
        }
    }

    /**
     * Builds the share URL only when the model is ready, from the raw mShareId, with no share_id
     * lookup in the URL. It then copies the caption, site name, mapped share source, site URL and
     * shorten flag. Log extras are left to fillExtras with the bridge name "selectShare"; the page
     * URL passed to it is null when there is no web view.
     */
    private class BatchShareCallback(
        private val request: RequestHostInfo,
        private val listener: BaseSharePlatform.ShareListener,
        private val view: YodaBaseWebView?
    ) : ShareHandler.ShareModelCallback {
        override fun onModelReady(shareModel: ShareModel) {
            val siteUrl = request.mParam.siteUrl
            val shareId = request.mParam.mShareId
            val shortenUrl = request.mParam.mNeedShorten
            shareModel.setUrl(ShareLinkUtils.buildShareUrl(siteUrl, shareId, shortenUrl, listener))
            shareModel.caption = request.mParam.caption
            shareModel.siteName = request.mParam.siteName
            shareModel.shareSource = ShareSourceMapper.map(request.mParam.mShareSource)
            shareModel.siteUrl = request.mParam.siteUrl
            shareModel.shortenEnabled = request.mParam.mNeedShorten
            val activityId = request.mParam.mActivityId
            val activityName = request.mParam.mActivityName
            val shareSource = request.mParam.mShareSource
            val url: String? = if (view != null) view.getCurrentUrl() else null
            ShareLinkUtils.fillExtras(shareModel, activityId, activityName, shareSource, url, "selectShare")
        }
    }

    /**
     * Fills the model from the request using the share URL built earlier. Each log parameter is
     * added only when its value is non-empty, and bridge_name is always added. For example, an
     * empty activityId with activityName "spring" adds only activity_name and bridge_name.
     */
    private class DirectShareCallback(
        private val shareUrl: String?,
        private val request: RequestHostInfo,
        private val file: File?,
        private val view: YodaBaseWebView?
    ) : ShareHandler.ShareModelCallback {
        override fun onModelReady(shareModel: ShareModel) {
            shareModel.setUrl(shareUrl)
            shareModel.caption = request.mParam.caption
            shareModel.siteName = request.mParam.siteName
            shareModel.shareSource = ShareSourceMapper.map(request.mParam.mShareSource)
            shareModel.siteUrl = request.mParam.siteUrl
            shareModel.shortenEnabled = request.mParam.mNeedShorten
            // The file is attached only when it was given and exists on disk, so a missing or
            // failed download leaves shareFile untouched.
            if (file != null && file.exists()) {
                shareModel.shareFile = file
            }
            val activityId = request.mParam.mActivityId
            val activityName = request.mParam.mActivityName
            val shareSource = request.mParam.mShareSource
            val url: String? = view?.currentUrl;
            if (!TextUtils.isEmpty(activityId)) {
                shareModel.logParams.addProperty("activity_id", activityId)
            }
            if (!TextUtils.isEmpty(activityName)) {
                shareModel.logParams.addProperty("activity_name", activityName)
            }
            if (!TextUtils.isEmpty(shareSource)) {
                shareModel.logParams.addProperty("share_source", shareSource)
            }
            if (!TextUtils.isEmpty(url)) {
                shareModel.logParams.addProperty("h5_url", url)
            }
            shareModel.logParams.addProperty("bridge_name", "selectShare")
        }
    }
}
