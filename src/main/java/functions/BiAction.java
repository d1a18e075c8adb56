package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback, usable wherever a Kotlin function of two arguments is expected.
 */
public interface BiAction<A, B, R> extends Function2<A, B, R> {
}
