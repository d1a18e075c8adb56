/*
 * Supplies a Boolean read from the experiment client under a literal key that has no SwitchKey
 * constant, with false as default. FeatureFlags.overseaAdNetwork caches it.
 */
package app.switches2;

import com.google.common.base.Supplier;

public final class OverseaAdNetworkFlag<T> implements Supplier<Boolean> {
  public static final OverseaAdNetworkFlag INSTANCE = new OverseaAdNetworkFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = client.getBoolean((
        "oversea_ad_network-oversea_ad_network"), false);
    return result;
  }
}
