/*
 * Implements the copy-link share channel, which is a function channel that always reports itself
 * installed. Its entry points all end in shareLink and differ only in the biz tag they pass:
 * "native_common", "h5", or the model's own shareBiz. shareLink copies the link to the clipboard,
 * logs an event named after the biz tag, reports success to the listener and then records share
 * stats. shareFromNative and shareFromH5 call prepareShareModel before sharing; shareDirectly does
 * not.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;
import android.text.TextUtils;

import app.device.DeviceInfo2;
import app.share2.ShareStatsReporter;
import app.account.AccountSession;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import logevent.LogEventParams;
import sharelog.LogEventBuilder;
import log.upload.ApkDownloader;

import java.util.Collections;

public class CopyLinkPlatform extends BaseSharePlatform implements shareapi.SharePlatformCapability {
  public CopyLinkPlatform(KwaiActivity activity) {
    super(activity);
  }

  @Override
  public String getPackageName() {
    return "copylink";
  }

  @Override
  public int getPlatformId() {
    return R.id.platform_id_copylink;
  }

  @Override
  public ShareChannelType getChannelType() {
    return ShareChannelType.FUNCTION;
  }

  @Override
  public String getKey() {
    return "copylink";
  }

  @Override
  public String getDisplayName(Resources resources) {
    // With no application available there are no resources to read, so the literal "copylink" is
    // used as the display name.
    return (DeviceInfo2.getApplication() == null)
        ? "copylink"
        : DeviceInfo2.getApplication().getString(R.string.uv);
  }

  @Override
  public String getChannelKey() {
    return "COPY_LINK";
  }

  @Override
  public boolean isInstalled() {
    return true;
  }

  /** The share chain's last step (ShareExecutor) copies as a page's share does. */
  @Override
  public void shareLinkText(ShareModel model, ShareListener listener) {
    shareFromH5(model, listener);
  }

  public void shareFromNative(ShareModel model, ShareListener listener) {
    prepareShareModel(model);
    shareLink(model, listener, "native_common");
  }

  public void shareFromH5(ShareModel model, ShareListener listener) {
    prepareShareModel(model);
    shareLink(model, listener, "h5");
  }

  public void shareDirectly(LogEventBuilder logEventBuilder, ShareModel shareModel,
      ShareListener shareListener) {
    // The model is used as given, without prepareShareModel. If shareBiz is null, string
    // concatenation names the event "null_share_copy_link".
    shareLink(shareModel, shareListener, shareModel.shareBiz);
  }

  public final void shareLink(ShareModel model, ShareListener listener, String biz) {
    // A null or empty copy URL falls back to shareUrl. For example, copy URL "" and shareUrl "u"
    // copies "u".
    String link = TextUtils.isEmpty(model.getCopyUrl()) ? model.shareUrl : model.getCopyUrl();
    ApkDownloader.copyText(activity, link);

    ClientEvent.EventInfo shareEvent = new ClientEvent.EventInfo();
    // For example, biz "h5" gives the event name "h5_share_copy_link".
    shareEvent.name = biz + "_share_copy_link";
    shareEvent.type = 0;
    LogManager2 logManager = LogManagerHolder.logManager;
    LogEventParams params = new LogEventParams();
    params.loginStatus = AccountSession.currentUser.isLoggedIn() ? "login" : "logout";
    params.action = 1;
    params.eventInfo = shareEvent;
    params.extraInfo = null;
    // Only the event name and the login status string ("login" or "logout") reach the log manager.
    logManager.logEvent(params.eventInfo.name, params.loginStatus);

    // Success is reported as soon as the copy is done, and this method has no failure or cancel
    // path. A null listener is allowed.
    if (listener != null) {
      listener.onSuccess(this, Collections.emptyMap());
    }

    // Stats are reported after the listener runs, always under "copylink" whatever the biz tag.
    ShareStatsReporter.reportShareToApp(model, "copylink");
  }
}
