/*
 * Receives a fetched DowngradeConfig, forwards it to the shared InterceptorChainSource, and
 * reports changes as "network_downgrade" events. The previous downgrade state and a type label are
 * fixed at construction and decide which reports are sent.
 */
package app.config4;

import interceptor.InterceptorChainSource;
import app.connection.Intrinsics;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DowngradeResultConsumer<T> implements Consumer {
    public final String type;
    public final boolean previousState;

    public DowngradeResultConsumer(boolean previousState, String type) {
        this.previousState = previousState;
        this.type = type;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        DowngradeConfig downgradeConfig = (DowngradeConfig) obj;
        InterceptorChainSource.Holder companion = InterceptorChainSource.Holder.INSTANCE;
        // The config is forwarded before the null check, so the source also receives null when the
        // fetch produced nothing.
        companion.source.onConfig(downgradeConfig);
        if (downgradeConfig != null) {
            // True only when the fetched flag differs from previousState. For example,
            // previousState false and downgrade true reports downgrade_state "on".
            if (downgradeConfig.isDowngrade() == (!this.previousState)) {
                String str = "off";
                if (downgradeConfig.isDowngrade()) {
                    str = "on";
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("downgrade_state", str);
                jSONObject.put("type", this.type);
                String jSONObject2 = jSONObject.toString();
                companion.source.report("network_downgrade", jSONObject2);
            }
            // This check is independent of the one above. With type "nginx", previousState true
            // and downgrade false, both an "off" report and an error_code report are sent.
            if (Intrinsics.objectsEqual(this.type, "nginx") && !downgradeConfig.isDowngrade()) {
                JSONObject jSONObject3 = new JSONObject();
                AppConfig appConfig = AppConfig.INSTANCE;
                jSONObject3.put("error_code", AppConfig.INVALID_INDEX);
                String jSONObject4 = jSONObject3.toString();
                companion.source.report("network_downgrade", jSONObject4);
            }
        }
    }
}
