/*
 * Exposes the KEY_ANR_REDUCE_PRELOAD_MEMORY switch from ExperimentClient as a Boolean Supplier.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class AnrReducePreloadMemoryFlag<T> implements Supplier<Boolean> {
  /**
   * The class holds no fields, so every caller can share this one instance.
   */
  public static final AnrReducePreloadMemoryFlag INSTANCE = new AnrReducePreloadMemoryFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ANR_REDUCE_PRELOAD_MEMORY, client, false);
    return result;
  }
}
