/*
 * Exposes the KEY_H5_WEBVIEW_PRELOAD switch from ExperimentClient as a Guava Supplier<Boolean>.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

/**
 * 预热 webView 开关
 */
public final class H5WebviewPreloadFlag<T> implements Supplier<Boolean> {
  public static final H5WebviewPreloadFlag INSTANCE = new H5WebviewPreloadFlag();

  @Override
  public Boolean get() {
    // The client is looked up on each call and queried with false as the third argument.
    ExperimentClient client = ExperimentClient.getInstance();
    Boolean result = androidx.fragment.app.g_2.booleanValue(SwitchKey.KEY_H5_WEBVIEW_PRELOAD, client, false);
    return result;
  }
}
