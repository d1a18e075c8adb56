/*
 * Supplies the ADJUST_THREAD_PRIORITY switch by asking the shared ExperimentClient for a
 * boolean-typed value with Boolean.FALSE as fallback. FeatureFlags.adjustThreadPriority wraps it
 * in Suppliers.memoize.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class AdjustThreadPriorityFlag<T> implements Supplier<Boolean> {
  public static final AdjustThreadPriorityFlag INSTANCE = new AdjustThreadPriorityFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    return client.getValue(SwitchKey.ADJUST_THREAD_PRIORITY.getKey(), boolean.class, Boolean.FALSE);
  }
}
