/*
 * Supplies the KEY_ENABLE_VOLUME_LIST switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class EnableVolumeListFlag<T> implements Supplier<Boolean> {
  public static final EnableVolumeListFlag INSTANCE = new EnableVolumeListFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // Each call fetches the client and queries it again, with false as the final argument.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_ENABLE_VOLUME_LIST, client, false);
  }
}
