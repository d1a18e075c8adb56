package env;

import com.kwai.middleware.azeroth.logger.StatLogger;

import app.sdk.params.CommonParamsAdapter;
import middleware.Azeroth;

/**
 * The SDK layer's runtime: the common params it was started with and the logger its stats go to.
 */
public final class SdkRuntime {
    public static final class Holder {
        public static final SdkRuntime INSTANCE = new SdkRuntime();
    }

    private final StatLogger mStatLogger = event -> Azeroth.Holder.INSTANCE.getLogger().logCustomStat(event);

    /** The app's common request params, which the SDKs are started with. */
    public CommonParamsAdapter getInitConfig() {
        return AppEnvInfo.INSTANCE.getCommonParamsAdapter();
    }

    /** Hands stat events on to the middleware's event logger. */
    public StatLogger getStatLogger() {
        return mStatLogger;
    }
}
