package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdDataMonitor {
    public final Object owner;
    public final String dataType;
    public final Functional.UnaryFunction<JSONObject, Results.VoidResult> extraProvider;
    public final DataCheckRuleMap ruleMap;

    /**
     * The extra provider fills the message first; data is merged next, then data_type and
     * data_error overwrite keys with those names.
     */
    public static final void reportError(AdDataMonitor AdDataMonitor, String eventId, JSONObject data, JSONObject error) throws JSONException {
        Objects.requireNonNull(AdDataMonitor);
        JSONObject message = new JSONObject();
        Functional.UnaryFunction<JSONObject, Results.VoidResult> provider = AdDataMonitor.extraProvider;
        if (provider != null) {
            Results.VoidResult invoke = provider.invoke(message);
        }
        ExecutorFactory.mergeJson(message, data);
        message.put("data_type", AdDataMonitor.dataType);
        message.put("data_error", error);
        AdLogger.debug("AdDataMonitor", "onErrorDetected eventId:" + eventId + ", message:" + message);

        ((AllianceLogger) AllianceSdk.logger).logCustomEvent(eventId, message);
    }

    /**
     * dataTypeKey must not be null; the rule map is taken once at construction.
     */
    public AdDataMonitor(Object owner, String dataTypeKey, Functional.UnaryFunction<? super JSONObject, Results.VoidResult> extraProvider) {
        Checks.Params.requireNonNullParam(dataTypeKey, "dataTypeKey");
        this.owner = owner;
        this.dataType = dataTypeKey;
        this.extraProvider = (Functional.UnaryFunction<JSONObject, Results.VoidResult>) extraProvider;
        this.ruleMap = DataCheckRules.INSTANCE.getRuleMap();
    }
}
