/*
 * Reads the KEY_ANR_REDUCE_IMAGE_MEMORY switch through ExperimentClient and exposes it as a Guava
 * Supplier.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class AnrReduceImageMemoryFlag<T> implements Supplier<Boolean> {
  public static final AnrReduceImageMemoryFlag INSTANCE = new AnrReduceImageMemoryFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // Evaluated fresh on each get(): the client is fetched again and queried with false as the
    // third argument.
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ANR_REDUCE_IMAGE_MEMORY, client, false);
    return result;
  }
}
