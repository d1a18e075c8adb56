/*
 * Turns on CrashMonitor's stack-trace hook when the "enable_get_stack_trace_hook" switch is on,
 * which defaults to off, and the monitor is initialized; any exception is caught and dropped.
 */
package app.safemode;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.stability.crash.monitor.CrashMonitor;

public final class StackTraceHookEnabler implements Runnable {
  public static final StackTraceHookEnabler INSTANCE = new StackTraceHookEnabler();

  @Override
  public final void run() {
    try {
      boolean get_stack_trace_hook = SwitchManager.INSTANCE.getBoolean("enable_get_stack_trace_hook", false);
      if ((get_stack_trace_hook) && (CrashMonitor.INSTANCE.isInitialized())) {
        CrashMonitor.enableGetStackTraceHook();
      }
    } catch (Throwable ignore) {
      //ignore
    }
  }
}
