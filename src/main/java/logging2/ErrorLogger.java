/*
 * Callback contract for reporting an error with a tag, message and throwable.
 */
package logging2;

public interface ErrorLogger {
   void logError(String tag, String message, Throwable throwable);
}
