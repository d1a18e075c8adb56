/*
 * A LogPrinter whose level threshold is WARN by default. Its untagged message methods have empty
 * bodies. Only the three throwable variants reach printThrowable: wtf and error at ERROR, warn at
 * WARN. A single DEFAULT instance is shared and is what Log2 starts with.
 */
package app.log2;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DefaultLogPrinter implements LogPrinter {

  /**
   * Uses android.util.Log priorities: VERBOSE 2, DEBUG 3, INFO 4, WARN 5, ERROR 6.
   */
  public int level = Log.WARN;

  public static final DefaultLogPrinter DEFAULT = new DefaultLogPrinter();

  @Override
  public boolean isLoggable(int level) {
    // A message passes when its level is at least the threshold. With WARN (5), ERROR (6) passes
    // and DEBUG (3) does not.
    return this.level <= level;
  }

  @Override
  public void setLevel(int level) {
    this.level = level;
  }

  @Override
  public void wtfWithThrowable(String tag, String message, Throwable e) {
    printThrowable(Log.ERROR, tag, message, e);
  }

  @Override
  public void wtf(String tag, String message) {
  }

  @Override
  public void errorWithThrowable(String tag, String message, Throwable e) {
    printThrowable(Log.ERROR, tag, message, e);
  }

  @Override
  public void error(String tag, String message) {

  }

  @Override
  public void debug(String tag, String message) {

  }

  @Override
  public void verbose(String tag, String message) {

  }

  @Override
  public void warn(String tag, String message) {

  }

  @Override
  public void warnWithThrowable(String tag, String message, Throwable e) {
    printThrowable(Log.WARN, tag, message, e);

  }

  public final void printThrowable(int level, String tag, String message, Throwable e) {
    // A null throwable does nothing. Otherwise the stack trace is written into an in-memory
    // string.
    if (e != null) {
      StringWriter stringWriter = new StringWriter();
      e.printStackTrace(new PrintWriter(stringWriter));
      stringWriter.toString();
    }
  }
}
