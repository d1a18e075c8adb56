package app.switches2;

import app.route.CfConfig;
import lazyconfig.ConfigFactory;
import lazyconfig.ConfigLevel;
import lazyconfig.ConfigValue;

/**
 * Holds the CfConfig value, created eagerly when this class initializes, with level NONE.
 */
public final class ConfigHolder {
  public static final ConfigHolder INSTANCE = null;

  public static final ConfigValue config = ConfigFactory
      .createWithLevel(ConfigLevel.NONE, CfConfig.INSTANCE);
}
