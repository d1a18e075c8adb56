/*
 * Exposes the ENABLE_WEAK_NETWORK_RETRY switch from ExperimentClient through the Guava Supplier
 * interface.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableWeakNetworkRetryFlag<T> implements Supplier<Boolean> {
  public static final EnableWeakNetworkRetryFlag INSTANCE = new EnableWeakNetworkRetryFlag();

  @Override
  public Boolean get() {
    // The client is looked up inside get() each time rather than kept in a field.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.ENABLE_WEAK_NETWORK_RETRY, client, false);
    return result;
  }
}
