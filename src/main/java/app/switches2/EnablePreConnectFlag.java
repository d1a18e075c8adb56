/*
 * Supplies the ENABLE_PRE_CONNECT switch, read through ExperimentClient, as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnablePreConnectFlag<T> implements Supplier<Boolean> {
  /**
   * The class is stateless, so every caller can share this single instance as its
   * Supplier<Boolean>.
   */
  public static final EnablePreConnectFlag INSTANCE = new EnablePreConnectFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.ENABLE_PRE_CONNECT, client, false);
    return result;
  }
}
