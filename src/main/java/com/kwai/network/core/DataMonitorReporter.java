/*
 * Samples data-monitor reports and runs the selected ones on a background executor. report wraps
 * the input in an AdDataMonitor and looks up the rule map for its data type. With no rule map it
 * only logs; otherwise it submits a MonitorTask carrying both the common and the type-specific
 * rules.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;

import java.util.HashMap;

import app.ioc.ServiceAvailability;

import org.json.JSONObject;

public final class DataMonitorReporter implements ResourceReceivedComparator {
    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }

    @Override
    public void report(Object data, String dataTypeKey, kotlin.jvm.functions.Function1<? super JSONObject, kotlin.Unit> callback) {
        app.connection.Intrinsics.checkNotNullParameter(dataTypeKey, "dataTypeKey");
        final AdDataMonitor adDataMonitor = new AdDataMonitor(data, dataTypeKey, callback);
        CheckPointRuleMap checkPointRuleMap = null;
        HashMap<String, CheckPointRuleMap> dataTypeRuleMaps = adDataMonitor.ruleMap.c;
        if (dataTypeRuleMaps != null) {
            checkPointRuleMap = dataTypeRuleMaps.get(adDataMonitor.dataType);
        }
        final HashMap<String, CheckPointRuleMap> commonRuleMaps = adDataMonitor.ruleMap.b;
        // A missing type-specific rule ends the report here, even when common rules exist.
        if (checkPointRuleMap == null) {
            AdLogger.log("AdDataMonitor", "unknown dataType");
            return;
        }
        // sample the report by the rule's rate
        if (!(kotlin.random.Random.Default.nextFloat() <= checkPointRuleMap.checkRate)) {
            AdLogger.log("AdDataMonitor", adDataMonitor.dataType + " not hit data monitor");
        } else {
            // nextFloat is uniform in [0, 1), so a checkRate of 0.25 lets about one report in four
            // through, and a rate of 1 or more lets every report through.
            ExecutorProvider.executeAsync(new MonitorTask(adDataMonitor, commonRuleMaps, checkPointRuleMap));
        }
    }
}
