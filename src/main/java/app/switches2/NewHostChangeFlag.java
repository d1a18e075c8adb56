/*
 * Supplies the NEW_HOST_CHANGE switch from ExperimentClient through the Guava Supplier interface.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class NewHostChangeFlag<T> implements Supplier<Boolean> {
  /**
   * The class has no fields, so this single instance can be shared by all callers.
   */
  public static final NewHostChangeFlag INSTANCE = new NewHostChangeFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.NEW_HOST_CHANGE, client, false);
    return result;
  }
}
