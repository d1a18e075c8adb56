// Stand-in for the maker's main-thread watchdog (blockwatch, not served here): its default listener, which logs the frozen main thread's stack.
package blockwatch;

import android.util.Log;

public final class DefaultWatchdogListener implements BlockWatchdog.Listener {
    public static final DefaultWatchdogListener INSTANCE = new DefaultWatchdogListener();

    private DefaultWatchdogListener() {
    }

    @Override
    public void onFreeze(long timeoutMs, StackTraceElement[] mainStack) {
        Throwable freeze = new Throwable("main thread frozen for " + timeoutMs + " ms");
        freeze.setStackTrace(mainStack);
        Log.e("BlockWatchdog", "main thread frozen", freeze);
    }
}
