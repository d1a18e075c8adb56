package app.share2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.zygote.share.misc.ShareAdapterFactory;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;

public class ShareEventLogger implements ShareLogSink {
  public static void logShare(int operationStatus, String target, ShareModel shareModel,
                              ShareResponseConfig config) {
    ClientEvent.ShareEvent shareEvent = new ClientEvent.ShareEvent();
    shareEvent.status = operationStatus;
    shareEvent.contentType = 0;
    String shareUrl;
    // Platform stays 0 when target is empty or when neither lookup below matches it.
    if (TextUtils.isEmpty(target)) {
      shareEvent.platform = 0;
    } else {
      shareEvent.platform = 0;
      BaseSharePlatform sharePlatform;
      // The first platform whose name equals target and whose id is positive wins. Platforms with
      // non-positive ids are skipped, so the name table below can still apply.
      for (int i = 0; i < ((ArrayList) ShareAdapterFactory.getPlatforms()).size(); i++) {
        sharePlatform = (BaseSharePlatform) ((ArrayList) ShareAdapterFactory.getPlatforms()).get(i);
        if (TextUtils.equals(sharePlatform.getKey(), target) && sharePlatform.getPlatformId() > 0) {
          shareEvent.platform = sharePlatform.getPlatformId();
          break;
        }
      }
      // 平台列表中未匹配到时按名称映射
      if (shareEvent.platform == 0) {
        // target is non-empty here, so the switch cannot throw on null. Names are matched
        // case-sensitively.
        switch (target) {
          case "open_sd_card":
            shareEvent.platform = 50;
            break;
          case "MESSENGER_LITE":
            shareEvent.platform = 32;
            break;
          case "messenger":
            shareEvent.platform = 11;
            break;
          case "telegram":
            shareEvent.platform = 26;
            break;
          case "delete":
            shareEvent.platform = 56;
            break;
          case "facebook_story":
            shareEvent.platform = 38;
            break;
          case "im_conversation":
            shareEvent.platform = 48;
            break;
          case "google":
            shareEvent.platform = 21;
            break;
          case "youtube":
            shareEvent.platform = 12;
            break;
          case "report":
            shareEvent.platform = 52;
            break;
          case "twitter":
            shareEvent.platform = 9;
            break;
          case "GB_WHATS_APP":
            shareEvent.platform = 63;
            break;
          case "twitter_lite":
            shareEvent.platform = 33;
            break;
          case "instagram_story":
            shareEvent.platform = 31;
            break;
          case "INSTAGRAM_CHAT":
            shareEvent.platform = 61;
            break;
          case "share_copylink":
          // Both copy-link names share one id.
          case "copylink":
            shareEvent.platform = 23;
            break;
          case "screenshot":
            shareEvent.platform = 57;
            break;
          case "unfollow":
            shareEvent.platform = 55;
            break;
          case "private_or_public":
            shareEvent.platform = 54;
            break;
          case "pinterest":
            shareEvent.platform = 13;
            break;
          case "mv":
            shareEvent.platform = 42;
            break;
          case "vk":
            shareEvent.platform = 17;
            break;
          case "bbm":
            shareEvent.platform = 20;
            break;
          case "imo":
            shareEvent.platform = 58;
            break;
          case "pin":
            shareEvent.platform = 46;
            break;
          case "sms":
            shareEvent.platform = 34;
            break;
          case "LINE":
            shareEvent.platform = 19;
            break;
          case "duet":
            shareEvent.platform = 37;
            break;
          case "more":
            shareEvent.platform = 28;
            break;
          case "save":
            shareEvent.platform = 40;
            break;
          case "instagram":
            shareEvent.platform = 16;
            break;
          case "unpin":
            shareEvent.platform = 47;
            break;
          case "viber":
            shareEvent.platform = 18;
            break;
          case "FACEBOOK_LITE":
            shareEvent.platform = 30;
            break;
          case "kakaotalk":
            shareEvent.platform = 14;
            break;
          case "facebook":
            shareEvent.platform = 8;
            break;
          case "SNAPCHAT":
            shareEvent.platform = 62;
            break;
          case "WHATS_APP_STATUS":
            shareEvent.platform = 43;
            break;
          case "block_or_unblock":
            shareEvent.platform = 53;
            break;
          case "im_friend":
            shareEvent.platform = 24;
            break;
          case "dislike":
            shareEvent.platform = 51;
            break;
          case "whatsapp":
            shareEvent.platform = 10;
            break;
          default:
            // Any other name beginning with "more" gets the same id as "more"; anything else
            // leaves platform at 0.
            if (target.startsWith("more")) {
              shareEvent.platform = 28;
            }
        }
      }
    }
    // shareModel must be non-null. A null chosen url is logged as an empty string.
    shareUrl = shareModel.useLongUrl ? shareModel.longUrl : shareModel.shortUrl;
    shareEvent.url = shareUrl == null ? "" : shareUrl;
    // Without config, only status, platform and url are set.
    if (config != null) {
      String url = config.url;
      shareEvent.failureReason = url == null ? "" : url;
      shareEvent.cancelStatusReliable = false;
      shareEvent.index = -1;
      // A retryCount of -1 leaves step at its default.
      if (config.retryCount != -1) {
        shareEvent.step = config.retryCount;
      }
      // content_style is added only for statuses other than 1.
      if (operationStatus != 1) {
        config.gson.addProperty("content_style", shareModel.getContentStyle().toString());
      }
      shareEvent.shortenUrlCost = config.startTime;
      if (!TextUtils.isEmpty(config.message)) {
        config.gson.addProperty("more_platform", config.message);
      }
      if (!TextUtils.isEmpty(shareModel.shareId)) {
        config.gson.addProperty("share_id", shareModel.shareId);
      }
      if (!TextUtils.isEmpty(shareModel.shareType)) {
        config.gson.addProperty("share_type", shareModel.shareType);
      }
      if (!TextUtils.isEmpty(shareModel.shareItemType)) {
        config.gson.addProperty("share_item_type", shareModel.shareItemType);
      }
      // Properties accumulate on config.gson, so a reused config keeps earlier keys, and a
      // repeated key takes the newer value.
      shareEvent.urlParams = config.gson.toString();
    }
    LogManagerHolder.logManager.logShareEvent(shareEvent);
  }
}
