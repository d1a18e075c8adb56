/*
 * Supplies the KEY_NETWORK_JUDGE_IMPROVE switch from SwitchManager instead of the experiment
 * client, passing false as the default. FeatureFlags.networkJudgeImprove memoizes the answer.
 */
package app.switches2;

import com.google.common.base.Supplier;
import com.dalrario.oversea.platform.kswitch.SwitchManager;

import app.switches2.FeatureFlags.SwitchKey;

public final class NetworkJudgeImproveFlag<T> implements Supplier<Boolean> {
  public static final NetworkJudgeImproveFlag INSTANCE = new NetworkJudgeImproveFlag();

  @Override
  public Boolean get() {
    return SwitchManager.INSTANCE.getBoolean(
        SwitchKey.KEY_NETWORK_JUDGE_IMPROVE.getKey(), false);
  }
}
