/*
 * Supplies the weak-network retry count as an Integer by asking the shared ExperimentClient with 5
 * as the fallback, without the ExperimentConfig.enabled gate.
 * FeatureFlags.mostWeakNetworkRetryTimes caches the first result.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

/**
 * 网络重试次数
 */
public final class MostWeakNetworkRetryTimesSupplier<T> implements Supplier<Integer> {
  public static final MostWeakNetworkRetryTimesSupplier INSTANCE = new MostWeakNetworkRetryTimesSupplier();

  @Override
  public Integer get() {
    ExperimentClient client = ExperimentClient.getInstance();
    int result = client.getInt((
        SwitchKey.MOST_WEAK_NETWORK_RETRY_TIMES
            .getKey()), 5);
    return result;
  }
}
