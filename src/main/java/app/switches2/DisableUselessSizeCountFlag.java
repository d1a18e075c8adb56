/*
 * Reads the KEY_DISABLE_USELESS_SIZE_COUNT switch through ExperimentClient and supplies it as a
 * Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class DisableUselessSizeCountFlag<T> implements Supplier<Boolean> {
  public static final DisableUselessSizeCountFlag INSTANCE = new DisableUselessSizeCountFlag();

  @Override
  public Boolean get() {
    // The client is looked up on each call rather than held in a field.
    ExperimentClient client = ExperimentClient.getInstance();
    return androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_DISABLE_USELESS_SIZE_COUNT, client, false);
  }
}
