package app.measurement;

import com.google.common.base.Supplier;

/**
 * The request-measurement flag that the API client hands out as its config, read on every call.
 */
public final class MeasurementFlags {

    /** One flag value; off until set. */
    public static final class Flag {
        public volatile Object mValue = Boolean.FALSE;

        public Object value() {
            return mValue;
        }
    }

    public static final Flag FLAG = new Flag();

    public static final Supplier<Flag> SUPPLIER = new Supplier<Flag>() {
        @Override
        public Flag get() {
            return FLAG;
        }
    };

    private MeasurementFlags() {
    }
}
