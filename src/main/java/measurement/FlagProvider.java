package measurement;

import flags.TaskFlags;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The measurement flag, read once on first use: on unless the task flags turn it off.
 */
public final class FlagProvider {

    public static final FlagProvider INSTANCE = new FlagProvider();

    private final Lazy<Boolean> mFlag = LazyKt.lazy(TaskFlags.ENABLED_PROVIDER);

    private FlagProvider() {
    }

    public Lazy<Boolean> get() {
        return mFlag;
    }
}
