/*
 * Supplies the KEY_USE_RELEASE_ASYNC switch from ExperimentClient through the Guava Supplier
 * interface.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class UseReleaseAsyncFlag<T> implements Supplier<Boolean> {
  public static final UseReleaseAsyncFlag INSTANCE = new UseReleaseAsyncFlag();

  @Override
  public Boolean get() {
    // The client is fetched on each call rather than kept in a field.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_USE_RELEASE_ASYNC, client, false);
    return result;
  }
}
