/*
 * Retryable task that completes a show event and sends it. It copies the action, the optional
 * status and the show type from the stat params, then adds time cost for an enter or stay length
 * for a leave. After the log manager fills the action name, the report is built with the session
 * and dispatched with the session's forceSend and realtime flags.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;

import session.LogSession;
import stat.ShowStatParams;
import task.RetryTask;

public class ShowEventTask extends RetryTask {
    public final LogManager logManager;
    public final ClientEvent.ShowEvent showEvent;
    public final int action;
    public final ShowStatParams statParams;
    public final LogSession logSession;

    @Override
    public void execute() {
        ClientEvent.ShowEvent event = this.showEvent;
        event.action = action;
        if (statParams.status != null) {
            event.status = statParams.status;
        }

        // A null show type in the params becomes 0, overwriting any value already on the event.
        this.showEvent.showType = statParams.showType == null ? 0 : statParams.showType;
        // 1: 进入页面，2: 离开页面
        if (action == 1) {
            this.showEvent.timeCost = statParams.timeCost;
        } else if (action == 2) {
            // Stay length is leave minus enter time; for example, entering at 1000 and leaving at
            // 4500 gives 3500. Other actions, such as 3, get neither field.
            this.showEvent.stayLength = statParams.leaveTime - statParams.enterTime;
        }
        this.logManager.fillShowActionName(this.showEvent.elementPackage);

        final ClientEvent.EventPackage eventBuilder = new ClientEvent.EventPackage();
        eventBuilder.showEvent = this.showEvent;
        final ClientLog.ReportEvent reportEvent = this.logManager.buildEvent(eventBuilder, logSession, 1.0f);
        this.logManager.dispatchEvent(reportEvent, this.logSession.forceSend, this.logSession.realtime);
    }

    /**
     * Construct a new task.
     *
     * @param logManager
     */
    public ShowEventTask(LogManager logManager, ClientEvent.ShowEvent showEvent, int action
            , ShowStatParams statParams, LogSession session) {
        this.logManager = logManager;
        this.showEvent = showEvent;
        this.action = action;
        this.statParams = statParams;
        this.logSession = session;
    }
}
