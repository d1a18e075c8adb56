/*
 * Supplies the KEY_OBIWAN_OPT_CONFIG string straight from the ExperimentClient with an empty
 * fallback, skipping the ExperimentConfig.enabled gate that SwitchKey's typed reads apply.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class ObiwanOptConfigSupplier<T> implements Supplier<String> {
  public static final ObiwanOptConfigSupplier INSTANCE = new ObiwanOptConfigSupplier();

  @Override
  public String get() {
    ExperimentClient client = ExperimentClient.getInstance();
    return client.getString(SwitchKey.KEY_OBIWAN_OPT_CONFIG.getKey(), "");
  }
}
