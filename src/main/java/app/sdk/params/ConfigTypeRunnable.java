/*
 * Reports the outcome of one typed config lookup, run on the background executor scheduled by
 * SdkConfigManager.getConfigOfType. A null parse result is a failure and is logged as an error
 * together with any exception held in errorHolder. The stat event's JSON adds the target type and,
 * when an exception was caught, its full stack trace under "error_msg". Sampling and sending match
 * the plain lookup report.
 */
package app.sdk.params;

import android.util.Log;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.kwai.middleware.azeroth.logger.LogCommonParams;
import com.kwai.middleware.azeroth.logger.LogCommonParamsImpl;
import com.kwai.middleware.azeroth.logger.StatLogger;

import java.lang.reflect.Type;
import java.util.Objects;

import env.AppEnvInfo;
import env.SdkRuntime;

import refs.MutableRef;

public final class ConfigTypeRunnable implements Runnable {
    public final String config;
    /**
     * Filled by getConfigOfType; its element is the parse exception, or null when parsing did not
     * throw.
     */
    public final MutableRef errorHolder;
    public final String sdkName;
    public final Type type;
    public final Object result;

    public ConfigTypeRunnable(Object result, String sdkName, String config, MutableRef errorHolder, Type type) {
        this.result = result;
        this.sdkName = sdkName;
        this.config = config;
        this.errorHolder = errorHolder;
        this.type = type;
    }

    public final void run() {
        boolean success;
        // A null result is a failure even when no exception was caught, so JSON that parses to
        // null also counts.
        if (this.result == null) {
            success = false;
            AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
            AppEnvInfo.logger.error("Azeroth-Sdk-Config", "getConfigT failed result is null, sdkName：" + this.sdkName + ", config:" + this.config, (Exception) this.errorHolder.element);
        } else {
            success = true;
            AppEnvInfo appEnvInfo2 = AppEnvInfo.INSTANCE;
            AppEnvInfo.logger.info("Azeroth-Sdk-Config", "getConfigT success sdkName: " + this.sdkName + ", config:" + this.config + ", typeOfConfig: " + this.type);
        }
        JsonObject json = new JsonObject();
        json.addProperty("sdkName", this.sdkName);
        json.addProperty("is_success", success);
        json.addProperty("config", this.config);
        // String.valueOf turns a null type into the text "null" instead of throwing.
        json.addProperty("config_type", String.valueOf(this.type));
        Exception exc = (Exception) this.errorHolder.element;
        if (exc != null) {
            json.addProperty("error_msg", Log.getStackTraceString(exc));
        }
        // Failures are always reported, successes only sampled.
        float f;
        if (!success) {
            f = 1.0f;
        } else {
            SdkRuntime runtime = SdkRuntime.Holder.INSTANCE;
            // This check is outside the try, so a missing init config ends run before any event is
            // sent.
            Objects.requireNonNull(runtime.getInitConfig());
            // 0.0001 keeps about one success event in 10,000; failures use 1.0.
            f = 0.0001f;
        }
        try {
            SdkRuntime runtime = SdkRuntime.Holder.INSTANCE;
            StatLogger statLogger = runtime.getStatLogger();
            CustomStatEvent.Builder eventBuilder = CustomStatEvent.builder();
            eventBuilder.eventId("azeroth_sdk_get_config");
            LogCommonParams.Builder paramsBuilder = LogCommonParams.builder();
            paramsBuilder.sdkName("azeroth");
            LogCommonParamsImpl.Builder implBuilder = (LogCommonParamsImpl.Builder) paramsBuilder;
            implBuilder.sampleRatio = f;
            eventBuilder.commonParams(implBuilder.build());
            eventBuilder.value(json.toString());
            statLogger.logCustomStatEvent(eventBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
