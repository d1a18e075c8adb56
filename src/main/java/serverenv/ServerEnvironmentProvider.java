package serverenv;

import app.env.Environment;

/**
 * Hands out the one server environment the app talks to.
 */
public final class ServerEnvironmentProvider {
    public static final ServerEnvironmentProvider INSTANCE = new ServerEnvironmentProvider();

    private final Environment mEnvironment = new Environment() {
        private final java.util.List<String> mPending = new java.util.ArrayList<>();

        @Override
        public synchronized boolean applyConfig(net.fendarel.RouterConfig config) {
            if (config == null || config.mRouterUrls == null || config.mRouterUrls.size() == 0) {
                return false;
            }
            mRouterConfig = config;
            return true;
        }

        @Override
        public synchronized void addHost(String host) {
            mPending.add(host);
        }

        @Override
        public synchronized void commit() {
            mHosts = new java.util.ArrayList<>(mPending);
            mPending.clear();
        }

        @Override
        public net.fendarel.RouterHost getHost(hosts.HostType type, String url) {
            return router.Router.INSTANCE.getHost(type);
        }

        @Override
        public void reportFailure(hosts.HostType type, String baseUrl) {
            mFailures.merge(baseUrl, 1, Integer::sum);
        }
    };

    /** The router config last applied; null before one is. */
    public volatile net.fendarel.RouterConfig mRouterConfig;
    /** The failed requests reported, by base url. */
    public final java.util.Map<String, Integer> mFailures = new java.util.concurrent.ConcurrentHashMap<>();
    /** The api hosts last committed one by one. */
    public volatile java.util.List<String> mHosts = java.util.Collections.emptyList();

    private ServerEnvironmentProvider() {
    }

    public Environment get() {
        return mEnvironment;
    }
}
