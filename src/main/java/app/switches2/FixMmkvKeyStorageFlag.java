/*
 * Supplies the KEY_FIX_MMKV_LOCK_KEY_STORAGE switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class FixMmkvKeyStorageFlag<T> implements Supplier<Boolean> {
  public static final FixMmkvKeyStorageFlag INSTANCE = new FixMmkvKeyStorageFlag();

  @Override
  public Boolean get() {
    // The client is fetched on every get(), and the key, not the class name, chooses the switch.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_FIX_MMKV_LOCK_KEY_STORAGE, client, false);
    return result;
  }
}
