/*
 * Rx error handler that logs any Throwable through the app logger with empty tag and message;
 * SdkConfigManager uses INSTANCE for its config-update subscription.
 */
package app.sdk.params;

import io.reactivex.functions.Consumer;

import env.AppEnvInfo;

public final class ConfigErrorConsumer<T> implements Consumer<Throwable> {
    public static final ConfigErrorConsumer INSTANCE = new ConfigErrorConsumer();

    public ConfigErrorConsumer() {
    }

    public final void accept(Throwable throwable) {
        AppEnvInfo appEnvInfo = AppEnvInfo.INSTANCE;
        AppEnvInfo.logger.error("", "", throwable);
    }
}
