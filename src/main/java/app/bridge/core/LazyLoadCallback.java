/*
 * Resumes a bridge call after an asynchronous module load: on load, the stored method and prebuilt
 * arguments run on the loaded module through SyncBridgeMethod.invokeMethod; if the module is
 * unavailable, a non-null callback gets error 301 naming the invoker's target class.
 */
package app.bridge.core;

import aegon.chrome.base.LogStringBuilder;

import app.connection.Intrinsics;

import com.kwai.bridge.LazyBridgeModule;

import java.lang.reflect.Method;

public final class LazyLoadCallback implements LazyBridgeModule.LoadCallback {
  public final Method method;

  public final BridgeCallback callback;

  public final SyncBridgeMethod invoker;
  public final Object[] params;

  @Override
  public void onUnavailable() {
    BridgeCallback bridgeCallback = this.callback;
    if (bridgeCallback != null) {
      bridgeCallback.onError(301, LogStringBuilder.create("lazyBridgeModule loadError: ").append(this.invoker.target.getClass()).toString(), null);
    }
  }

  @Override
  public void onLoaded(Object obj) {
    BridgeModule module = (BridgeModule) obj;
    SyncBridgeMethod syncBridgeMethod = this.invoker;
    if (module != null) {
      // Invoking on the loaded module rather than on the lazy target means it must be an instance
      // of the method's declaring class, or Method.invoke throws IllegalArgumentException.
      syncBridgeMethod.invokeMethod(module, this.method, this.params, this.callback);
    } else {
      Intrinsics.throwNullPointerException();
      throw null;
    }
  }

  public LazyLoadCallback(SyncBridgeMethod syncBridgeMethod, Method method, Object[] args, BridgeCallback bridgeCallback) {
    this.invoker = syncBridgeMethod;
    this.method = method;
    this.params = args;
    this.callback = bridgeCallback;
  }
}
