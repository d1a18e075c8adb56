/*
 * Supplies the KEY_CLEAN_OLD_CACHE switch from ExperimentClient through the Guava Supplier
 * interface.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class CleanOldCacheFlag<T> implements Supplier<Boolean> {
  public static final CleanOldCacheFlag INSTANCE = new CleanOldCacheFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // The lookup's result is returned as is, with no caching between calls.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_CLEAN_OLD_CACHE, client, false);
  }
}
