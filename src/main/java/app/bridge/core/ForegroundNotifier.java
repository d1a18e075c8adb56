/*
 * Runnable with two jobs chosen by kind: 0 runs DefaultLazyInitConfig.registerBridgeModules; any
 * other value clears AppUtils.inBackground and calls onForeground on every listener in
 * AppUtils.statusListeners, mirroring BackgroundNotifier.
 */
package app.bridge.core;

import com.kwai.bridge.DefaultLazyInitConfig;
import com.velbeno.image.common.utils.AppUtils;

public final class ForegroundNotifier implements Runnable {
  public final int kind;

  public static final ForegroundNotifier foregroundTask = new ForegroundNotifier(1);

  public static final ForegroundNotifier initTask = new ForegroundNotifier(0);

  public ForegroundNotifier(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        DefaultLazyInitConfig.registerBridgeModules();
        return;
      default:
        // Listeners are notified whatever the previous flag value was.
        AppUtils.inBackground.getAndSet(false);
        for (AppUtils.AppStatusListener appStatusListener : AppUtils.statusListeners) {
          appStatusListener.onForeground();
        }
        return;
    }
  }
}
