/*
 * Retryable task that puts a click event into a fresh event package and passes it to the log
 * manager.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;

import task.RetryTask;

public class ClickEventTask extends RetryTask {
    public final ClientEvent.ClickEvent clickEvent;
    public final LogManager logManager;

    @Override
    public void execute() {
        final ClientEvent.EventPackage eventBuilder = new ClientEvent.EventPackage();
        eventBuilder.clickEvent = clickEvent;
        // The report is built with no session and 1.0 as its float argument, then dispatched
        // without force or realtime.
        final ClientLog.ReportEvent reportEvent = logManager.buildEvent(eventBuilder, null, 1.0f);
        logManager.dispatchEvent(reportEvent, false, false);
    }

    public ClickEventTask(LogManager logManager, ClientEvent.ClickEvent clickEvent) {
        this.logManager = logManager;
        this.clickEvent = clickEvent;
    }
}
