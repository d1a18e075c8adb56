package com.velbeno.gifshow.log.notify;

import com.kuaishou.client.log.packages.nano.ClientLog;

/**
 * Told of each event after the log manager has added it to the store.
 */
public interface AddLogListener {
    void onLogAdded(ClientLog.ReportEvent event);
}
