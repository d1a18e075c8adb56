/*
 * Builds and logs a custom data-error event. Each monitor holds a data type label, an optional
 * callback that fills in extra fields, and a rule map fetched at construction; reportError
 * assembles one JSON message from these and sends it through AllianceSdk.dataMonitorLogger.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdDataMonitor {
    public final Object owner;
    public final String dataType;
    public final kotlin.jvm.functions.Function1<JSONObject, kotlin.Unit> extraProvider;
    public final DataCheckRuleMap ruleMap;

    public static final void reportError(AdDataMonitor AdDataMonitor, String eventId, JSONObject data, JSONObject error) throws JSONException {
        Objects.requireNonNull(AdDataMonitor);
        // The provider writes first, then data is merged, and data_type and data_error are put
        // last, so those two keys replace any same-named entries from the provider or data.
        JSONObject message = new JSONObject();
        kotlin.jvm.functions.Function1<JSONObject, kotlin.Unit> provider = AdDataMonitor.extraProvider;
        if (provider != null) {
            kotlin.Unit invoke = provider.invoke(message);
        }
        ExecutorFactory.mergeJson(message, data);
        message.put("data_type", AdDataMonitor.dataType);
        message.put("data_error", error);
        AdLogger.debug("AdDataMonitor", "onErrorDetected eventId:" + eventId + ", message:" + message);

        AllianceSdk.dataMonitorLogger.logCustomEvent(eventId, message);
    }

    public AdDataMonitor(Object owner, String dataTypeKey, kotlin.jvm.functions.Function1<? super JSONObject, kotlin.Unit> extraProvider) {
        app.connection.Intrinsics.checkNotNullParameter(dataTypeKey, "dataTypeKey");
        this.owner = owner;
        this.dataType = dataTypeKey;
        this.extraProvider = (kotlin.jvm.functions.Function1<JSONObject, kotlin.Unit>) extraProvider;
        this.ruleMap = DataCheckRules.INSTANCE.getRuleMap();
    }
}
