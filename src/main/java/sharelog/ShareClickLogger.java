package sharelog;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Logs a click on a share dialog's button: the element is the button's name, its params the
 * share's "key=value" text (e.g. "share_source=H5").
 */
public final class ShareClickLogger {

    private ShareClickLogger() {
    }

    public static void logClick(String params, String elementName) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = elementName;
        elementPackage.params = params;
        LogManagerHolder.logManager.reportElementEvent(elementPackage, null, null);
    }
}
