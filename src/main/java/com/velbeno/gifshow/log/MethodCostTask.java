/*
 * A Runnable that reports how long a method took, as one LogEvent on the shared log manager. The
 * duration goes into a ResultPackage. The method name and its params go into an
 * InitMethodCostPackage, which is attached to a ContentPackage. Both packages ride on an event
 * created with LogEvent.create(7, 1180).
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.GsonUtils;

import java.util.Map;

import content.ContentPackage;
import content.InitMethodCostPackage;
import event.LogEvent;

public final class MethodCostTask implements Runnable {
    public final long timeCost;
    public final String method;
    public final Map params;

    @Override
    public final void run() {
        long cost = this.timeCost;
        String methodName = this.method;
        Map methodParams = this.params;
        ClientEvent.ResultPackage eventPackage = new ClientEvent.ResultPackage();
        eventPackage.timeCost = cost;
        ContentPackage contentPackage = new ContentPackage();
        InitMethodCostPackage methodCostPackage = new InitMethodCostPackage();
        contentPackage.initMethodCostPackage = methodCostPackage;
        methodCostPackage.method = methodName;
        // Params are serialized to a JSON string with Gson. For example, a map {a=1} becomes
        // {"a":1}, and a null map becomes the string "null".
        methodCostPackage.params = GsonUtils.GSON.toJson(methodParams);
        LogManager2 logManager = LogManagerHolder.logManager;
        LogEvent logEvent = LogEvent.create(7, 1180);
        // The event is marked as not realtime before it is handed to reportEvent.
        logEvent.realtime = false;
        logEvent.resultPackage = eventPackage;
        logEvent.contentPackage = contentPackage;
        logManager.reportEvent(logEvent);
    }

    public MethodCostTask(final long timeCost, final String method, final Map params) {
        this.timeCost = timeCost;
        this.method = method;
        this.params = params;
    }
}
