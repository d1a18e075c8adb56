/*
 * A Runnable that records one named value as the user param "dev_analysis_event" on the shared log
 * manager. The value is wrapped in a one-entry JSON object before it is stored.
 */
package com.velbeno.gifshow.log;

import com.velbeno.bugly.CrashReporter;

import org.json.JSONObject;

public final class DevAnalysisEventTask implements Runnable {
    public final String eventName;
    public final Object eventValue;

    @Override
    public final void run() {
        try {
            JSONObject paramsJson = new JSONObject();
            String content = this.eventName;
            // Null parts are replaced before the put. With eventName "load" and eventValue 3, the
            // stored string is {"load":3}. With both null, it is {"empty":""}.
            if(content == null) {
                content = "empty";
            }

            Object value = this.eventValue;
            if(value == null) {
                value = "";
            }

            paramsJson.put(content, value);
            content = paramsJson.toString();
            LogManagerHolder.logManager.setUserParam("dev_analysis_event", content);
        } catch (Exception e) {
            // Any failure, such as JSONObject rejecting a non-finite double, is passed to the
            // crash reporter instead of escaping run.
            CrashReporter.logException(e);
        }

    }

    public DevAnalysisEventTask(final String eventName, final Object eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }
}
