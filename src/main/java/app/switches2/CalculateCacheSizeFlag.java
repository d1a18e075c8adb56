/*
 * Supplies the KEY_CALCULATE_CACHE_SIZE switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class CalculateCacheSizeFlag<T> implements Supplier<Boolean> {
  public static final CalculateCacheSizeFlag INSTANCE = new CalculateCacheSizeFlag();

  @Override
  public Boolean get() {
    // The client is fetched inside get() rather than stored, so every call repeats the lookup.
    ExperimentClient client = ExperimentClient.getInstance();
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_CALCULATE_CACHE_SIZE, client, false);
  }
}
