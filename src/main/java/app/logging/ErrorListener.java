/*
 * Logging callback contract with two logger lookups answering with an ErrorAction, a detailed log
 * call and an enabled flag.
 */
package app.logging;

public interface ErrorListener {

    ErrorAction getLogger(String params);

    ErrorAction createLogger(String params);

    void log(LogLevel level, String message, int retCode, String eventTime, String errorMessage);

    boolean isEnabled();

}
