/*
 * Supplies the device-cache switch named by its SwitchKey constant, read from ExperimentClient, as
 * a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class HuaweiDeviceCacheFlag<T> implements Supplier<Boolean> {
  public static final HuaweiDeviceCacheFlag INSTANCE = new HuaweiDeviceCacheFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // Each get() fetches the client again, and the result is not cached.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_HUAWEI_DEVICE_CACHE, client, false);
  }
}
