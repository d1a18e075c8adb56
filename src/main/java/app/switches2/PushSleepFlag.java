/*
 * Supplies the KEY_PUSH_SLEEP switch, read through ExperimentClient, as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

/**
 * 推送sleep
 */
public final class PushSleepFlag<T> implements Supplier<Boolean> {
  public static final PushSleepFlag INSTANCE = new PushSleepFlag();

  @Override
  public Boolean get() {
    // Every get() fetches the client again, and nothing is held between calls.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_PUSH_SLEEP, client, false);
    return result;
  }
}
