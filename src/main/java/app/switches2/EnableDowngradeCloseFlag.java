/*
 * Supplies the KEY_ENABLE_DOWNGRADE_CLOSE switch through ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableDowngradeCloseFlag<T> implements Supplier<Boolean> {
  public static final EnableDowngradeCloseFlag INSTANCE = new EnableDowngradeCloseFlag();

  @Override
  public Boolean get() {
    // Nothing is cached: each get() fetches the client and repeats the query.
    ExperimentClient client = ExperimentClient.getInstance();
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ENABLE_DOWNGRADE_CLOSE, client, false);
  }
}
