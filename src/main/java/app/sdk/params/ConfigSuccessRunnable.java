/*
 * Reports the outcome of one plain config lookup and runs on the background executor scheduled by
 * SdkConfigManager.getConfig. A null or empty config is a failure and is logged as an error,
 * otherwise the config is logged as info. The outcome then goes out as a custom stat event whose
 * value is a JSON object with the SDK name, the success flag and the config text. The sample ratio
 * set on the event's common params depends on that flag.
 */
package app.sdk.params;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.kwai.middleware.azeroth.logger.LogCommonParams;
import com.kwai.middleware.azeroth.logger.LogCommonParamsImpl;
import com.kwai.middleware.azeroth.logger.StatLogger;

import java.util.Objects;

import env.AppEnvInfo;
import env.SdkRuntime;

public final class ConfigSuccessRunnable implements Runnable {
    public final String config;
    public final String sdkName;

    public ConfigSuccessRunnable(String config, String sdkName) {
        this.config = config;
        this.sdkName = sdkName;
    }

    public final void run() {
        boolean success;
        // Empty counts the same as null, so the "" returned for an empty SDK name is reported as a
        // failure.
        if (this.config == null || this.config.length() == 0) {
            AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
            AppEnvInfo.logger.error("Azeroth-Sdk-Config", "getConfig failed config is null, sdkName：" + this.sdkName, null);
            success = false;
        } else {
            AppEnvInfo appEnvInfo2 = AppEnvInfo.INSTANCE;
            AppEnvInfo.logger.info("Azeroth-Sdk-Config", "getConfig success sdkName: " + this.sdkName + ", config:" + this.config);
            success = true;
        }
        JsonObject json = new JsonObject();
        json.addProperty("sdkName", this.sdkName);
        json.addProperty("is_success", success);
        json.addProperty("config", this.config);
        // Failures are always reported, successes only sampled.
        float f;
        if (!success) {
            f = 1.0f;
        } else {
            SdkRuntime runtime = SdkRuntime.Holder.INSTANCE;
            // This check sits outside the try below, so a missing init config throws out of run
            // and no event is sent.
            Objects.requireNonNull(runtime.getInitConfig());
            // 0.0001 keeps about one success event in 10,000, while failures use 1.0 and are all
            // kept.
            f = 0.0001f;
        }
        try {
            SdkRuntime runtime = SdkRuntime.Holder.INSTANCE;
            StatLogger statLogger = runtime.getStatLogger();
            CustomStatEvent.Builder eventBuilder = CustomStatEvent.builder();
            eventBuilder.eventId("azeroth_sdk_get_config");
            LogCommonParams.Builder paramsBuilder = LogCommonParams.builder();
            paramsBuilder.sdkName("azeroth");
            // The cast relies on builder() returning the Impl builder, because sampleRatio is set
            // directly on its field.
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
