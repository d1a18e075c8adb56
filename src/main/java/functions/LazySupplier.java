package functions;

import kotlin.jvm.functions.Function0;

/**
 * A value computed when it is asked for: a no-argument function, usable wherever one is expected.
 */
public interface LazySupplier<T> extends Function0<T> {
}
