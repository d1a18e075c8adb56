/*
 * Supplies the KEY_PRELOAD_WEBVIEW_CONTENT string through SwitchKey.getStringValue, so the
 * fallback comes back while ExperimentConfig.enabled is false.
 */
package app.switches2;

import com.google.common.base.Supplier;

import app.switches2.FeatureFlags.SwitchKey;

public final class PreloadWebviewContentSupplier<T> implements Supplier<String> {
  public static final PreloadWebviewContentSupplier INSTANCE = new PreloadWebviewContentSupplier();

  @Override
  public String get() {
    return (SwitchKey.KEY_PRELOAD_WEBVIEW_CONTENT.getStringValue(""));
  }
}
