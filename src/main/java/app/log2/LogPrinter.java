/*
 * The printer contract used by Log2: one method per severity, with and without a throwable, plus a
 * level threshold that Log2 asks about before every call.
 */
package app.log2;

public interface LogPrinter {

  void wtf(String tag, String message);

  void wtfWithThrowable(String tag, String message, Throwable e);

  void warnWithThrowable(String tag, String message, Throwable e);

  void error(String tag, String message);

  void errorWithThrowable(String tag, String message, Throwable e);

  void debug(String tag, String message);

  /**
   * Log2 calls this before formatting, so a false result skips both the formatting and the print.
   */
  boolean isLoggable(int level);

  void setLevel(int level);

  void verbose(String tag, String message);

  void warn(String tag, String message);

}
