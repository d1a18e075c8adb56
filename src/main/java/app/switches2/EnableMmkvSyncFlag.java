/*
 * Supplies the KEY_ENABLE_MMKV_SYNC switch from ExperimentClient as a Guava Supplier.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableMmkvSyncFlag<T> implements Supplier<Boolean> {
  public static final EnableMmkvSyncFlag INSTANCE = new EnableMmkvSyncFlag();

  @Override
  public Boolean get() {
    // The client is obtained anew on every get() rather than stored in a field.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_ENABLE_MMKV_SYNC, client, false);
    return result;
  }
}
