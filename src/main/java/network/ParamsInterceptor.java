package network;

import app.config.AppConfig;

/**
 * The app's host configuration as the network pre-init makes it, bound to the app's network
 * config whose common parameters its requests carry.
 */
public class ParamsInterceptor extends AppConfig {
    public final app.network2.NetworkConfig config;

    public ParamsInterceptor(app.network2.NetworkConfig config) {
        this.config = config;
    }
}
