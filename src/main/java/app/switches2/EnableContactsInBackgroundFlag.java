/*
 * Exposes the KEY_ENABLE_CONTACTS_IN_BACKGROUND switch from ExperimentClient as a Boolean
 * Supplier.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableContactsInBackgroundFlag<T> implements Supplier<Boolean> {
  /**
   * The class holds no fields, so this one shared instance can serve every caller of the switch.
   */
  public static final EnableContactsInBackgroundFlag INSTANCE = new EnableContactsInBackgroundFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ENABLE_CONTACTS_IN_BACKGROUND, client, false);
  }
}
