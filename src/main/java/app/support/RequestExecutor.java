/*
 * Declares a contract that runs a named block and returns an ExecutionTiming.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RequestExecutor {

  ExecutionTiming execute(String name, Function0<Unit> block);
}
