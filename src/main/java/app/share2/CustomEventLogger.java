package app.share2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;

public class CustomEventLogger {
  public static void logEvent(String name, String params) {
    ClientEvent.ElementPackage eventPackage = new ClientEvent.ElementPackage();
    eventPackage.type = 1;
    eventPackage.name = name;
    // Null params are sent as an empty string; name is passed unchanged, even when null.
    LogManagerHolder.logManager.reportTaskEvent(TextUtils.emptyIfNull(params), 1, eventPackage, null);
  }
}
