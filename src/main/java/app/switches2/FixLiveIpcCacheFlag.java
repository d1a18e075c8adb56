/*
 * Reads the KEY_FIX_LIVE_IPC_CACHE switch through ExperimentClient and supplies it as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class FixLiveIpcCacheFlag<T> implements Supplier<Boolean> {
  public static final FixLiveIpcCacheFlag INSTANCE = new FixLiveIpcCacheFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // The result of booleanValue is returned directly, and nothing is cached between calls.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_FIX_LIVE_IPC_CACHE, client, false);
  }
}
