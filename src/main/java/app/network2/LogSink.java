/*
 * Takes a key and its value set; RequestParamsCheckerInterceptor receives one.
 */
package app.network2;

import java.util.Set;

public interface LogSink {
   void recordParams(String key, Set<String> values);
}
