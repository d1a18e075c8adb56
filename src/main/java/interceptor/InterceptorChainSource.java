package interceptor;

import app.config4.DowngradeConfig;

/**
 * Holds the network downgrade config last received, for the request code to read.
 */
public final class InterceptorChainSource {

    private InterceptorChainSource() {
    }

    /** The shared instance. */
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final DowngradeSource source = new DowngradeSource();
    }

    /** The last downgrade config; null until one arrives. */
    public static final class DowngradeSource {
        private volatile DowngradeConfig mConfig;

        public void onConfig(DowngradeConfig config) {
            mConfig = config;
        }

        public DowngradeConfig downgradeConfig() {
            return mConfig;
        }
    }
}
