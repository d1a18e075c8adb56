/*
 * Supplies the KEY_MINIFY_CHECK_MD5_CONFIG switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class MinifyCheckMd5ConfigFlag<T> implements Supplier<Boolean> {
  public static final MinifyCheckMd5ConfigFlag INSTANCE = new MinifyCheckMd5ConfigFlag();

  @Override
  public Boolean get() {
    // The client is taken fresh on each call and passed with false to booleanValue.
    ExperimentClient client = ExperimentClient.getInstance();
    return androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_MINIFY_CHECK_MD5_CONFIG, client, false);
  }
}
