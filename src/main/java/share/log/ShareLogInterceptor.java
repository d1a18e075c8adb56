/*
 * Records share events around one step of the share interceptor chain. intercept runs first: it
 * puts a fresh ShareEventLogger in the inherited shareLogger field and fills referral parameters.
 * For the system "more" sheet it logs codes 1 and 2 from an untouched copy of the model before
 * tagging the live model with MORE. It then logs code 1 for qualifying platforms and hands control
 * on with proceed2. onFinish later logs a code chosen from the response status, and does nothing
 * if shareLogger is unset.
 */
package share.log;

import android.text.TextUtils;

import app.core.AppServices;
import app.hardware.DeviceUtils;
import app.logging2.SocialLogger;
import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;
import app.share.model.ShareErrorCode;
import app.share.model.ShareResultAction;
import app.share2.AbstractShareHandler;
import app.share2.ShareEventLogger;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import collection.SetUtils;

import com.facebook.appevents.n;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.SystemMoreSharePlatform;

import java.util.ArrayList;

public class ShareLogInterceptor extends AbstractShareHandler {
    @Override
    public void onFinish(ShareResponseConfig shareResponseConfig, ShareInterceptor.ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform baseSharePlatform, ShareModel shareModel) {
        SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag", "LogInterceptor onFinish ShareModel = " + shareModel.toLogString());
        DeviceUtils.fillReferParams(shareModel, shareResponseConfig);
        // Stores the milliseconds elapsed since endTime, not an absolute time.
        shareResponseConfig.expireTime = System.currentTimeMillis() - shareResponseConfig.endTime;
        if (baseSharePlatform instanceof SystemMoreSharePlatform) {
            shareResponseConfig.message = baseSharePlatform.getPackageName();
        }
        if (this.shareLogger == null) {
            return;
        }
        // Status 0 logs code 2, status 1 logs code 4, and any other status logs code 3.
        int status = shareResponseConfig.status;
        if (status == 0) {
            ShareEventLogger.logShare(2, baseSharePlatform.getKey(), shareModel, shareResponseConfig);
        } else if (status != 1) {
            ShareEventLogger.logShare(3, baseSharePlatform.getKey(), shareModel, shareResponseConfig);
        } else {
            ShareEventLogger.logShare(4, baseSharePlatform.getKey(), shareModel, shareResponseConfig);
        }
    }

    @Override
    public void intercept(ShareInterceptor.ChainContext chainContext, KwaiActivity kwaiActivity, BaseSharePlatform baseSharePlatform, ShareModel shareModel, ShareResponseConfig shareResponseConfig) {
        SocialLogger.INSTANCE.infoWithTag("shareFeature", "shareChainTag", "LogInterceptor intercept ShareModel = " + shareModel.toLogString());
        // A new logger is created on each intercept call, and onFinish relies on this field being
        // set.
        this.shareLogger = new ShareEventLogger();
        DeviceUtils.fillReferParams(shareModel, shareResponseConfig);
        boolean isSystemMore = baseSharePlatform instanceof SystemMoreSharePlatform;
        if (isSystemMore) {
            // 系统“更多”分享：基于副本记录日志，并在来源与动作标记后追加 MORE
            ShareModel sourceModel = shareModel.copy();
            if (this.shareLogger != null) {
                ShareEventLogger.logShare(1, baseSharePlatform.getKey(), sourceModel, shareResponseConfig);
                ((ShareEventLogger) this.shareLogger).logShare(2, baseSharePlatform.getKey(), sourceModel, shareResponseConfig);
            } else {
                AppServices.reportShareError("share logger\u4e0d\u80fd\u4e3a\u7a7a", ShareErrorCode.EMPTY_CODE);
            }
            if (TextUtils.isEmpty(shareModel.shareSourceType)) {
                AppServices.reportShareError("shareModel is not valid", ShareErrorCode.EMPTY_CODE);
                // An empty source type is reported and replaced; otherwise it gets a suffix, so
                // FEED becomes FEED_MORE.
                shareModel.shareSourceType = "OTHER_FEED";
            } else {
                shareModel.shareSourceType = shareModel.shareSourceType + "_MORE";
            }
            // Without a sourceTag on the copy, sourceTags becomes an empty list and earlier tags
            // are dropped. Otherwise the tag is added after the copy's tags, or stands alone when
            // the second check holds.
            if (com.velbeno.utility.TextUtils.isEmpty(sourceModel.sourceTag)) {
                shareModel.sourceTags = new ArrayList();
            } else if (n.isEmpty(sourceModel.sourceTags)) {
                shareModel.sourceTags = CollectionsKt.listOf(sourceModel.sourceTag);
            } else {
                shareModel.sourceTags = SetUtils.toMutableList(sourceModel.sourceTags);
                shareModel.sourceTags.add(sourceModel.sourceTag);
            }
            ShareResultAction shareResultAction = ShareResultAction.MORE;
            // MORE is appended to the copy's action tags, or becomes the only action tag.
            if (n.isEmpty(sourceModel.actionTags)) {
                shareModel.actionTags = CollectionsKt.listOf(shareResultAction.name());
            } else {
                shareModel.actionTags = SetUtils.toMutableList(sourceModel.actionTags);
                shareModel.actionTags.add(shareResultAction.name());
            }
        }
        boolean shouldLogStart = false;
        if (baseSharePlatform == null || TextUtils.isEmpty(baseSharePlatform.getKey())) {
            AppServices.reportShareError("platform cant be null", ShareErrorCode.EMPTY_CODE);
        } else if (!SetsKt.setOf("FACEBOOK_REELS").contains(baseSharePlatform.getKey()) && (baseSharePlatform.getChannelType() == BaseSharePlatform.ShareChannelType.THIRD_PARTY || SetsKt.setOf(new String[]{"copylink", "save", "more", "im_conversation", "im_friend"}).contains(baseSharePlatform.getKey()) || (baseSharePlatform instanceof SystemMoreSharePlatform))) {
            shouldLogStart = true;
        }
        // System more is skipped here because code 1 was already logged from the copy above.
        if (shouldLogStart && !isSystemMore && this.shareLogger != null) {
            ShareEventLogger.logShare(1, baseSharePlatform.getKey(), shareModel, shareResponseConfig);
        }
        ((InterceptorChain) chainContext).proceed2();
    }
}
