/*
 * Reads the KEY_ENABLE_EXTRA_IPC_ASYNC switch through ExperimentClient and supplies it as a
 * Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableExtraIpcAsyncFlag<T> implements Supplier<Boolean> {
  public static final EnableExtraIpcAsyncFlag INSTANCE = new EnableExtraIpcAsyncFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // Passes false as the third argument and returns the result of booleanValue unchanged.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ENABLE_EXTRA_IPC_ASYNC, client, false);
  }
}
