/*
 * Supplies the KEY_UI_MODE_IPC_CACHE switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class UiModeIpcCacheFlag<T> implements Supplier<Boolean> {
  public static final UiModeIpcCacheFlag INSTANCE = new UiModeIpcCacheFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // Passes false as the third argument and returns the result unchanged.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_UI_MODE_IPC_CACHE, client, false);
  }
}
