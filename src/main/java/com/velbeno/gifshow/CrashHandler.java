/*
 * Reports the first uncaught exception to the crash monitor, then passes it to the handler that
 * was the default at construction.
 */
package com.velbeno.gifshow;

import com.kwai.performance.stability.crash.monitor.CrashMonitor;

import crashmessage.JavaExceptionMessage;

import crashreport.CrashReporter;

import debugconfig.DebugSwitches;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

  public final Thread.UncaughtExceptionHandler defaultHandler;
  public volatile boolean handlingException;


  public CrashHandler() {
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    // The flag is never reset, so after the first crash later exceptions return here without
    // reaching the previous handler.
    if (this.handlingException) {
      return;
    }
    try {
      this.handlingException = true;
      CrashMonitor.handleException(e, new JavaExceptionMessage(), CrashReporter.ExceptionType.CRASH);
    } catch (Throwable th) {
      // Reporting failures are rethrown only in debug; the finally block still hands the exception
      // to the previous handler.
      if (DebugSwitches.isDebug()) {
        throw th;
      }
    } finally {
      Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
      if (defaultHandler != null) {
        defaultHandler.uncaughtException(t, e);
      }
    }
  }
}
