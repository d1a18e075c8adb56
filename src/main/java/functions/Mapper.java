package functions;

import kotlin.jvm.functions.Function1;

/**
 * A value computed from one argument: a one-argument function, usable wherever one is expected.
 */
public interface Mapper<T, R> extends Function1<T, R> {
}
