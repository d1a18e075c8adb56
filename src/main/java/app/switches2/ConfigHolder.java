/*
 * Holds one Kotlin Lazy built from CfConfig.ADJUST_STARTUP_FILE in NONE mode, which uses no
 * locking, so its first getValue must happen on a single thread.
 */
package app.switches2;

import app.route.CfConfig;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ConfigHolder {
  public static final ConfigHolder INSTANCE = null;

  public static final Lazy config = LazyKt
      .lazy(LazyThreadSafetyMode.NONE, CfConfig.ADJUST_STARTUP_FILE);

  /** The lazily made CfConfig; getValue() gives it. */
  public static Lazy getConfig() {
    return config;
  }
}
