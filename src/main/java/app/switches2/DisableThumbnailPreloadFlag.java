/*
 * Supplies the KEY_DISABLE_THUMBNAIL_PRELOAD switch from ExperimentClient as a Boolean.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class DisableThumbnailPreloadFlag<T> implements Supplier<Boolean> {
  /**
   * The class is stateless, so this single shared instance can be passed to any code that expects
   * a Supplier<Boolean>.
   */
  public static final DisableThumbnailPreloadFlag INSTANCE = new DisableThumbnailPreloadFlag();

  @Override
  public Boolean get() {
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(
        SwitchKey.KEY_DISABLE_THUMBNAIL_PRELOAD, client, false);
    return result;
  }
}
