/*
 * Supplies the KEY_ENABLE_ADMOB_ASYNC_OPT switch from ExperimentClient as a Guava
 * Supplier<Boolean>.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableAdmobAsyncOptFlag<T> implements Supplier<Boolean> {
  public static final EnableAdmobAsyncOptFlag INSTANCE = new EnableAdmobAsyncOptFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // The key, the client and false are passed to booleanValue, and its result is returned as is.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ENABLE_ADMOB_ASYNC_OPT, client, false);
  }
}
