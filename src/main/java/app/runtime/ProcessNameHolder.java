/*
 * Lazily computes the process name once through KvKeys.PROCESS_NAME and returns the cached string
 * thereafter.
 */
package app.runtime;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProcessNameHolder {
    public static final ProcessNameHolder INSTANCE = null;
    public static final Lazy processNameLazy = LazyKt.lazy(KvKeys.PROCESS_NAME);

    public static final String getProcessName() {
        return (String) ProcessNameHolder.processNameLazy.getValue();
    }
}
