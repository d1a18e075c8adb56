/*
 * Static logging front end that checks the current printer's isLoggable before formatting and
 * sending each message. Class-based methods use the class's simple name as the tag. The debug
 * methods use the VERBOSE threshold and call printer.verbose. Arguments are formatted with
 * String.format only after the level check passes, so skipped messages cost no formatting.
 */
package app.log2;

import android.util.Log;

public class Log2 {

  /**
   * Shared static state. Replacing it changes the printer and level for every caller in the
   * process.
   */
  public static LogPrinter printer = DefaultLogPrinter.DEFAULT;

  public static boolean isLoggable(int level) {
    return printer.isLoggable(level);
  }

  public static void wtf(Class<?> clazz, String message) {
    // Checked at ERROR and sent to printer.error, not printer.wtf.
    if (printer.isLoggable(Log.ERROR)) {
      printer.error(clazz.getSimpleName(), message);
    }
  }

  public static String format(String str, Object... params) {
    // A null Locale means String.format applies no localization.
    return String.format(null, str, params);
  }

  public static void error(Class<?> clazz, String message, Object... params) {
    if (printer.isLoggable(Log.ERROR)) {
      printer.error(clazz.getSimpleName(), format(message, params));
    }
  }

  public static void errorWithThrowable(String tag, String message, Throwable e) {
    if (printer.isLoggable(Log.ERROR)) {
      printer.errorWithThrowable(tag, message, e);
    }
  }

  public static void debug(Class<?> clazz, String message, Object params) {
    // Under the default WARN threshold, VERBOSE (2) fails, so nothing is formatted.
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.verbose(clazz.getSimpleName(), format(message, params));
    }
  }

  public static void debugWithTag(String tag, String message, Object... params) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.verbose(tag, format(message, params));
    }
  }

  public static void warnWithThrowable(Class<?> tag, String message, Throwable e) {
    if (printer.isLoggable(Log.WARN)) {
      printer.warnWithThrowable(tag.getSimpleName(), message, e);
    }
  }

  public static void warn(Class<?> tag, String message, Object... params) {
    if (printer.isLoggable(Log.WARN)) {
      printer.warn(tag.getSimpleName(), format(message, params));
    }
  }

  public static void warnWithTag(String tag, String message, Object... params) {
    if (printer.isLoggable(Log.WARN)) {
      printer.warn(tag, format(message, params));
    }
  }

  public static void wtfWithTag(String tag, String message, Object... params) {
    if (printer.isLoggable(Log.ERROR)) {
      printer.wtf(tag, format(message, params));
    }
  }

  /**
   * The throwable comes before the message here, but after it in the printer call.
   */
  public static void errorWithCause(Class<?> tag, Throwable e, String message, Object... params) {
    if (printer.isLoggable(Log.ERROR)) {
      printer.errorWithThrowable(tag.getSimpleName(), format(message, params), e);
    }
  }

  public static void debugWithTwoArgs(Class<?> clazz, String message, Object param1, Object param2) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.verbose(clazz.getSimpleName(), format(message, param1, param2));
    }
  }

  public static void warnWithCause(Class<?> tag, Throwable e, String message, Object... params) {
    // The level is checked here and again inside warnWithThrowable. Formatting happens between the
    // two checks.
    if (isLoggable(Log.WARN)) {
      warnWithThrowable(tag, format(message, params), e);
    }
  }

  public static void debugWithThreeArgs(
      Class<?> clazz, String message, Object param1, Object param2, Object param3) {
    // Formatting waits for the first check. The second check repeats it before printing.
    if (isLoggable(Log.VERBOSE)) {
      String msg = format(message, param1, param2, param3);
      if (printer.isLoggable(Log.VERBOSE)) {
        printer.verbose(clazz.getSimpleName(), msg);
      }
    }
  }

  public static void debugWithTagThreeArgs(
      String tag, String message, Object param1, Object param2, Object param3) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.verbose(tag, format(message, param1, param2, param3));
    }
  }

  public static void debugWithFourArgs(
      Class<?> clazz, String message, Object param1, Object param2, Object param3, Object param4) {
    if (printer.isLoggable(Log.VERBOSE)) {
      printer.verbose(clazz.getSimpleName(), format(message, param1, param2, param3, param4));
    }
  }
}
