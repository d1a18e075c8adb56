package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Runs a data type's rules over the monitored data off the caller's thread; each rule that
 * matches is reported as an error event named by the rule.
 */
public final class MonitorTask implements Runnable {
    public final AdDataMonitor monitor;
    public final HashMap<String, CheckPointRuleMap> commonRuleMaps;
    public final CheckPointRuleMap checkPointRuleMap;

    public MonitorTask(AdDataMonitor monitor, HashMap<String, CheckPointRuleMap> commonRuleMaps, CheckPointRuleMap checkPointRuleMap) {
        this.monitor = monitor;
        this.commonRuleMaps = commonRuleMaps;
        this.checkPointRuleMap = checkPointRuleMap;
    }

    @Override
    public void run() {
        Function3<String, JSONObject, JSONObject, Unit> onMatch = (eventId, data, error) -> {
            try {
                AdDataMonitor.reportError(monitor, eventId, data, error);
            } catch (JSONException e) {
                AdLogger.error("AdDataMonitor", "report " + eventId + " failed", e);
            }
            return Unit.INSTANCE;
        };
        try {
            ConditionParser.parseData(new ConditionParser(onMatch, commonRuleMaps), monitor.owner, checkPointRuleMap, null, 4);
        } catch (JSONException e) {
            AdLogger.error("AdDataMonitor", "check " + monitor.dataType + " failed", e);
        }
    }
}
