// Stand-in for the maker's stability monitor config (stability, not served here): the hooks the monitor calls back into the app with.
package stability;

import android.app.Application;

import listeners.PushListener;

/**
 * Built once at start and published for the monitor; it only holds what the builder was given.
 */
public final class StabilityConfig implements PushListener {
    public final Application application;
    public final Object flagSupplier;
    public final Object logger;
    public final Object watermarkUploader;
    public final Object deviceUtils;
    public final Object preferenceSupplier;
    public final Object appUtils;

    StabilityConfig(Builder builder) {
        application = builder.application;
        flagSupplier = builder.flagSupplier;
        logger = builder.logger;
        watermarkUploader = builder.watermarkUploader;
        deviceUtils = builder.deviceUtils;
        preferenceSupplier = builder.preferenceSupplier;
        appUtils = builder.appUtils;
    }

    public static final class Builder {
        public Application application;
        public Object flagSupplier;
        public Object logger;
        public Object watermarkUploader;
        public Object deviceUtils;
        public Object preferenceSupplier;
        public Object appUtils;

        public StabilityConfig build() {
            return new StabilityConfig(this);
        }
    }
}
