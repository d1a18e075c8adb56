package config;

import app.logging2.LogManager3;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed app config request; the session is left as it is.
 */
public final class AppConfigErrorConsumer implements Consumer<Throwable> {

    public static final AppConfigErrorConsumer INSTANCE = new AppConfigErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        LogManager3.INSTANCE.error("AppConfig", "getAppConfig fail: " + throwable);
    }
}
