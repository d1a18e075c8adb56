package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;

import java.util.HashMap;

import org.json.JSONObject;

public final class DataMonitorReporter implements ResourceReceivedComparator {
    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }

    @Override
    public void report(Object data, String dataTypeKey, x90.l_2<? super JSONObject, l90.m_2> callback) {
        app.connection.Intrinsics.checkNotNullParameter(dataTypeKey, "dataTypeKey");
        final AdDataMonitor adDataMonitor = new AdDataMonitor(data, dataTypeKey, callback);
        CheckPointRuleMap checkPointRuleMap = null;
        HashMap<String, CheckPointRuleMap> dataTypeRuleMaps = adDataMonitor.ruleMap.dataTypeRuleMaps;
        if (dataTypeRuleMaps != null) {
            checkPointRuleMap = dataTypeRuleMaps.get(adDataMonitor.dataType);
        }
        final HashMap<String, CheckPointRuleMap> commonRuleMaps = adDataMonitor.ruleMap.commonRuleMaps;
        if (checkPointRuleMap == null) {
            AdLogger.log("AdDataMonitor", "unknown dataType");
            return;
        }
        // sample the report by the rule's rate
        if (!(MonitorSampler.random.nextFloat() <= checkPointRuleMap.sampleRate)) {
            AdLogger.log("AdDataMonitor", adDataMonitor.dataType + " not hit data monitor");
        } else {
            // The monitoring work runs off the calling thread.
            AdUtil.executeAsync(new MonitorTask(adDataMonitor, commonRuleMaps, checkPointRuleMap));
        }
    }
}
