package flags;

import kotlin.jvm.functions.Function0;

/**
 * Flags the init tasks read lazily. An init task is enabled unless a flag turns it off.
 */
public final class TaskFlags {
    public static final Function0<Boolean> ENABLED_PROVIDER = new Function0<Boolean>() {
        @Override
        public Boolean invoke() {
            return Boolean.TRUE;
        }
    };

    private TaskFlags() {
    }
}
