/*
 * Runnable with two jobs chosen by kind: 0 runs DefaultLazyInitConfig.initBridgeConfig; any other
 * value sets AppUtils.inBackground and calls onBackground on every listener in
 * AppUtils.statusListeners.
 */
package app.bridge.core;

import com.kwai.bridge.DefaultLazyInitConfig;
import com.velbeno.image.common.utils.AppUtils;

public final class BackgroundNotifier implements Runnable {
  public final int kind;
  public static final BackgroundNotifier backgroundTask = new BackgroundNotifier(1);
  public static final BackgroundNotifier initTask = new BackgroundNotifier(0);

  public BackgroundNotifier(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        DefaultLazyInitConfig.initBridgeConfig();
        return;
      default:
        // The old flag value is ignored, so listeners are told again even when already in
        // background.
        AppUtils.inBackground.getAndSet(true);
        for (AppUtils.AppStatusListener appStatusListener : AppUtils.statusListeners) {
          appStatusListener.onBackground();
        }
        return;
    }
  }
}
