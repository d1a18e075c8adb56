/*
 * Exposes the KEY_DEL_TEMP_FILE_GAP switch, read through ExperimentClient, as a Boolean Supplier.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class DeleteTempFileGapFlag<T> implements Supplier<Boolean> {
  public static final DeleteTempFileGapFlag INSTANCE = new DeleteTempFileGapFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    // The third argument is false, and the Boolean from booleanValue is returned unchanged.
    return androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_DEL_TEMP_FILE_GAP, client, false);
  }
}
