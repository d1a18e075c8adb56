package config;

import app.account.AccountSession;
import app.logging2.LogManager3;

import appconfig.SnaplayAppConfig;
import appconfig.SnaplayAppConfigResponse;

import io.reactivex.functions.Consumer;

/**
 * Applies the app config fetched on the home screen's first resume: when the server asks for it,
 * a logged-in session is logged out.
 */
public final class AppConfigConsumer implements Consumer<SnaplayAppConfigResponse> {

    public static final AppConfigConsumer INSTANCE = new AppConfigConsumer();

    @Override
    public void accept(SnaplayAppConfigResponse response) {
        SnaplayAppConfig config = response != null ? response.data : null;
        if (config == null) {
            return;
        }
        LogManager3.INSTANCE.info("AppConfig",
            "needLogout=" + config.needLogout + " logoutType=" + config.logoutType);
        if (config.needLogout && AccountSession.isLoggedIn()) {
            // Not started by the user, and forced by the server.
            AccountSession.logout(null, false, true, 0);
        }
    }
}
