/*
 * Supplies the KEY_FILE_LOCK_EXP switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class FileLockExpFlag<T> implements Supplier<Boolean> {
  /**
   * The class holds no fields, so one shared instance is enough for all callers.
   */
  public static final FileLockExpFlag INSTANCE = new FileLockExpFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_FILE_LOCK_EXP, client, false);
    return result;
  }
}
