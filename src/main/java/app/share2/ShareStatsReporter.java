package app.share2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

import event.LogEvent;
import drm.ErrorLogger;

import java.util.HashMap;

public final class ShareStatsReporter {

  public static void reportShareToApp(ShareModel shareModel, String platformName) {

    // A null model logs nothing.
    if (shareModel == null) {
      return;
    }

    String shortUrl = shareModel.shortUrl;
    String longUrl = shareModel.longUrl;
    String lastStartPlatformErrorMsg = shareModel.lastStartPlatformErrorMsg;

    LogEvent clientStatPackage = LogEvent.create(7, 0);
    ClientEvent.ElementPackage eventPackage = new ClientEvent.ElementPackage();
    HashMap<String, String> localUrlParamsMap = ErrorLogger.newParamsMap("short_url", shortUrl, "long_url", longUrl);
    localUrlParamsMap.put("platform", platformName);
    // The error message key is added only when non-empty. platformName is stored as given, null
    // included.
    if (!TextUtils.isEmpty(lastStartPlatformErrorMsg)) {
      localUrlParamsMap.put("last_start_platform_error_msg", lastStartPlatformErrorMsg);
    }
    // All params go out as a single JSON string built with the shared Gson instance.
    eventPackage.params = Gsons.gson.toJson(localUrlParamsMap);
    eventPackage.action2 = "SHARE_IN_OTHER_APP";
    ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
    urlPackage.page2 = "APP_GENERAL";
    clientStatPackage.urlPackage = urlPackage;
    clientStatPackage.elementPackage = eventPackage;
    LogManagerHolder.logManager.reportEvent(clientStatPackage);
  }
}
