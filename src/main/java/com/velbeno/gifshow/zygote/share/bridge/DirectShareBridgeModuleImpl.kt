/*
 * Handles the web bridge's direct-share call: it validates the parameters, downloads an image
 * first when one is requested, then builds a share request that goes straight to the named
 * platform. Both paths meet in directShareToThirdPlatform, the image path through
 * ImageDownloadTask.onDownloaded. Platform outcomes come back through DirectShareCallback, which
 * turns them into a ShareBridgeResult carrying a numeric code and an optional short URL.
 * ShareModelConfigurer fills the share model from the bridge parameters once the share handler has
 * one ready.
 */
package com.velbeno.gifshow.zygote.share.bridge

import abtest.ColdStartConfigHelper
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import bridge.BridgeCallNode
import evvetra.EvveTraContext as YodaBridgeContext
import com.kwai.yoda.bridge.YodaBaseWebView
import com.velbeno.gifshow.activity.KwaiActivity
import com.velbeno.gifshow.api.share.ShareModel
import com.velbeno.gifshow.log.LogManagerHolder
import com.velbeno.gifshow.model.response.AppConfig
import com.velbeno.gifshow.zygote.share.ShareHandler
import com.velbeno.gifshow.zygote.share.misc.DownloadTask
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform
import app.device.DeviceInfo2
import app.bridge.core.BridgeCallback
import refs.MutableRef
import sharebridge.ShareBridgeParams
import sharebridge.ShareBridgeResult
import sharelink.ShareLinkUtils
import sharesource.ShareSourceMapper
import app.storage2.CacheDirectories
import app.util2.GameUtils
import java.io.File

class DirectShareBridgeModuleImpl : DirectShareBridgeModule {

    override fun getNameSpace(): String = "component"

    override fun directShare(
        bridgeCallNode: BridgeCallNode,
        param: ShareBridgeParams?,
        callback: BridgeCallback<ShareBridgeResult>,
    ) {
        // The web view is known only when the call node is a YodaBridgeContext; otherwise the ref
        // stays null. The ref is passed into the download task so the same value is available when
        // the deferred share runs.
        val yodaBaseWebViewRef = MutableRef<YodaBaseWebView?>()
        if (bridgeCallNode is YodaBridgeContext) {
            yodaBaseWebViewRef.element = bridgeCallNode.webView
        }
        // A missing parameter block or platform is the only failure reported through
        // callback.onError. Every later outcome, including errors, arrives through onSuccess with
        // a code in mResult.
        if (param?.mParam == null || param.mParam.platform == null) {
            callback.onError(412, "param error", null)
            return
        }

        val yodaBaseWebView = yodaBaseWebViewRef.element
        if (yodaBaseWebView != null && !TextUtils.isEmpty(yodaBaseWebView.currentUrl)) {
            LogManagerHolder.logUrl("DirectShareFunction", yodaBaseWebView.currentUrl)
        }
        val shareListener = DirectShareCallback(this, callback)
        // The image path is taken only when imgUrl is non-empty and type is exactly "image". Any
        // other type shares the link directly, even if an image URL is present.
        if (param.mParam != null && !TextUtils.isEmpty(param.mParam.imgUrl) &&
            TextUtils.equals("image", param.mParam.type)
        ) {
            val currentActivity = DeviceInfo2.getHostInterface().getCurrentActivity()
            // ImageDownloadTask casts the activity to KwaiActivity, so this check has to run
            // before the task is built.
            if (currentActivity !is KwaiActivity) {
                generateDirectErrorResult(412, "activity not available", "", callback)
                return
            }
            // The file name is fixed, so each image share writes to the same file in the current
            // activity's cache directory.
            val imgFile = File(
                CacheDirectories.instance.getCacheDir(DeviceInfo2.getHostInterface().getCurrentActivity()),
                "imageForWebShare.jpg",
            )
            val task = ImageDownloadTask(
                imgFile,
                this,
                callback,
                yodaBaseWebViewRef,
                param,
                shareListener,
                currentActivity
            )
            // The download runs as a task. Sharing continues only in onDownloaded, which passes
            // the downloaded file along.
            task.execute(param.mParam.imgUrl)
        } else {
            // Link-only share: no file is passed, so the model gets no shareFile.
            directShareToThirdPlatform(yodaBaseWebViewRef.element, param, null, param.mParam.platform, shareListener)
        }
    }

    /**
     * 直接分享
     */
    fun directShareToThirdPlatform(
        webview: YodaBaseWebView?,
        param: ShareBridgeParams,
        file: File?,
        platform: String?,
        shareListener: BaseSharePlatform.ShareListener?,
    ) {
        val mParam = param.mParam
        val siteUrl = mParam.siteUrl
        val needShorten = mParam.mNeedShorten
        // The item type comes from the share_item_type query parameter of siteUrl. For example, a
        // query containing share_item_type=photo yields "photo", and when the parameter is absent
        // the type falls back to "h5".
        var shareType = GameUtils.getQueryParamOrEmpty(Uri.parse(siteUrl), "share_item_type")
        if (TextUtils.isEmpty(shareType)) {
            if (needShorten) {
                ColdStartConfigHelper.getShareConfig(
                    AppConfig.ShareConfig::class.java
                )
            }
            shareType = "h5"
        }

        val mParam1 = param.mParam
        val siteUrl1 = mParam1.siteUrl
        var shareId = mParam1.mShareId
        // When shortening is on, a share_id in siteUrl overrides the passed id. For example,
        // passed "a" with URL "b" gives "b", passed empty with URL "b" gives "b", passed "a" with
        // no URL id keeps "a", and both empty gives "". When shortening is off, the passed id is
        // used unchanged.
        if (mParam1.mNeedShorten) {
            ColdStartConfigHelper.getShareConfig(
                AppConfig.ShareConfig::class.java
            )
            val fullShareId = GameUtils.getQueryParamOrEmpty(Uri.parse(siteUrl1), "share_id")

            if (!TextUtils.isEmpty(shareId) && !TextUtils.isEmpty(fullShareId)) {
                if (!TextUtils.equals(fullShareId, shareId)) {
                }
                shareId = fullShareId
            } else if (TextUtils.isEmpty(shareId) && TextUtils.isEmpty(fullShareId)) {
                shareId = ""
            } else if (TextUtils.isEmpty(shareId)) {
                shareId = fullShareId
            }
        }
        // The share request is built only when the current activity is a KwaiActivity; otherwise
        // the method returns without starting a share.
        if (DeviceInfo2.getHostInterface().getCurrentActivity() != null &&
            DeviceInfo2.getHostInterface().getCurrentActivity() is KwaiActivity
        ) {
            val currentActivity: KwaiActivity =
                DeviceInfo2.getHostInterface().getCurrentActivity() as KwaiActivity
            val builder = ShareHandler.ShareRequest(currentActivity)
            builder.type = "H5_ACTIVITY"       // set business scene
            builder.shareItemType = shareType
            builder.addParam("h5_share_item_type", true.toString())
            builder.platformCallback = shareListener
            builder.platformName = platform
            builder.businessData = param.mParam
            // Setting directShare together with platformName targets that one platform rather than
            // a platform picker.
            builder.directShare = true
            builder.modelCallback = ShareModelConfigurer(shareId, param, file, webview)
            ShareHandler.share(builder)
        }
    }

    /**
     * 直接分享失败或取消之后的回调
     */
    fun generateDirectErrorResult(
        code: Int,
        msg: String?,
        shortUrl: String?,
        callback: BridgeCallback<ShareBridgeResult>,
    ) {
        // Errors and cancels are delivered through onSuccess. The outcome is carried in mResult: 0
        // for a cancel and 412 for failures, while success uses 1.
        val result = ShareBridgeResult()
        result.mResult = code
        result.mMessage = msg

        // 生成自定义的Data数据
        val data = ShareBridgeResult.Data()
        data.setShortUrl(shortUrl)
        result.setData(data)

        callback.onSuccess(result)
    }


    /**
     * 直接分享成功之后的回调
     */
    fun generateDirectSuccessResult(
        shortUrl: String?,
        callback: BridgeCallback<ShareBridgeResult>,
    ) {
        val result = ShareBridgeResult()
        result.mResult = 1
        result.mMessage = ""

        // 生成自定义的Data数据
        val data = ShareBridgeResult.Data()
        data.setShortUrl(shortUrl)
        result.setData(data)

        callback.onSuccess(result)
    }

    /**
     * 用于设置直接分享的参数
     */
    private class ShareModelConfigurer(
        private val shareId: String?,
        private val param: ShareBridgeParams,
        private val file: File?,
        private val webview: YodaBaseWebView?,
    ) :
        ShareHandler.ShareModelCallback {
        /**
         * Runs when the share handler supplies a model. The resolved shareId becomes the short URL
         * and also feeds buildShareUrl together with siteUrl and the shortening flag.
         */
        override fun onModelReady(model: ShareModel) {
            // 配置通用的文字、链接等
            model.setShortUrl(shareId)
            model.setUrl(ShareLinkUtils.buildShareUrl(param.mParam.siteUrl, shareId, param.mParam.mNeedShorten, null))
            model.platformUid = param.mParam.mPlatformUid
            model.caption = param.mParam.caption
            // The title is filled from the caption as well, so both fields carry the same text.
            model.title = param.mParam.caption
            model.siteName = param.mParam.siteName
            model.shareSource = ShareSourceMapper.map(param.mParam.mShareSource)
            model.siteUrl = param.mParam.siteUrl
            model.shortenEnabled = param.mParam.mNeedShorten

            // 如果分享是图片，则将图片传递下去
            if (file != null && file.exists()) {
                // Only the image path supplies a file. If that file no longer exists on disk, the
                // model is left without one.
                model.shareFile = file
            }

            // 初始化日志：fill h5 logParam
            val activityId = param.mParam.mActivityId
            val activityName = param.mParam.mActivityName
            val sourceApp = param.mParam.mShareSource
            val h5Url = webview?.currentUrl
            // Each log parameter is added only when its value is non-empty, while bridge_name is
            // always set.
            if (!TextUtils.isEmpty(activityId)) {
                model.putParam("activity_id", activityId)
            }
            if (!TextUtils.isEmpty(activityName)) {
                model.putParam("activity_name", activityName)
            }
            if (!TextUtils.isEmpty(sourceApp)) {
                model.putParam("share_source", sourceApp)
            }
            if (!TextUtils.isEmpty(h5Url)) {
                model.putParam("h5_url", h5Url)
            }
            model.putParam("bridge_name", "directShare")
        }
    }

    /**
     * Connects platform share outcomes to the bridge callback and forwards any shortUrl found in
     * the platform's extras map.
     */
    private class DirectShareCallback(
        private val impl: DirectShareBridgeModuleImpl,
        private val callback: BridgeCallback<ShareBridgeResult>,
    ) :
        BaseSharePlatform.ShareListener {
        override fun onSuccess(
            platform: BaseSharePlatform,
            extras: Map<String, Any?>?,
        ) {
            val shortUrl = extras?.get("shortUrl")?.toString()
            impl.generateDirectSuccessResult(shortUrl, callback)
        }

        override fun onCancel(
            platform: BaseSharePlatform,
            extras: Map<String, Any?>?,
        ) {
            impl.generateDirectErrorResult(0, null, extras?.get("shortUrl").toString(), callback)
        }

        override fun onError(
            err: Throwable?,
            extras: Map<String, Any?>?,
        ) {
            impl.generateDirectErrorResult(412, err?.message, extras?.get("shortUrl").toString(), callback)
        }
    }

    /**
     * The constructor casts the activity to KwaiActivity, which relies on directShare having
     * checked the activity type before creating this task.
     */
    private class ImageDownloadTask(
        imgFile: File,
        private val impl: DirectShareBridgeModuleImpl,
        private val callback: BridgeCallback<ShareBridgeResult>,
        private val webViewRef: MutableRef<YodaBaseWebView?>,
        private val param: ShareBridgeParams,
        private val shareCallback: DirectShareCallback,
        activity: FragmentActivity
    ) : DownloadTask<Any>(activity as KwaiActivity, imgFile) {

        /**
         * Download failures report code 412 with an empty short URL.
         */
        override fun onFail() {
            impl.generateDirectErrorResult(412, "download image fail", "", callback)
        }

        /**
         * The base cancellation handling runs first, and then the bridge receives code 0.
         */
        override fun onCancelled() {
            super.onCancelled()
            impl.generateDirectErrorResult(0, "user cancel", "", callback)
        }

        /**
         * The downloaded file continues into the same path as a link share, with the platform
         * re-read from the parameters.
         */
        override fun onDownloaded(file: File) {
            impl.directShareToThirdPlatform(webViewRef.element, param, file, param.mParam.platform, shareCallback)
        }

    }
}
