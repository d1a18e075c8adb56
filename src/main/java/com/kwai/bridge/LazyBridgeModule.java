/*
 * Obtains an instance lazily through the subclass's doLoad and caches the first non-null result,
 * so later load calls answer from the cache without locking.
 */
package com.kwai.bridge;

import app.bridge.core.BridgeModule;

public abstract class LazyBridgeModule<T extends BridgeModule> implements BridgeModule {

  private volatile T mInstance;

  public final void syncSetInstance(T instance) {
    synchronized (this) {
      mInstance = instance;
    }
  }

  public final void load(LoadCallback<T> callback) {
    // The fast path reads the volatile field without taking the lock.
    if (mInstance != null) {
      T instance = mInstance;
      callback.onLoaded(instance);
      return;
    }

    synchronized (this) {
      // Rechecked under the lock because another thread may have stored an instance since the
      // first check.
      if (mInstance == null) {
        doLoad(new LoadCallback<T>() {
          @Override
          public void onUnavailable() {
            callback.onUnavailable();
          }

          @Override
          public void onLoaded(T instance) {
            // A null result is reported as unavailable and is not cached, so a later load calls
            // doLoad again.
            if (instance != null) {
              syncSetInstance(instance);
              callback.onLoaded(instance);
            } else {
              callback.onUnavailable();
            }
          }
        });
      } else {
        T instance = mInstance;
        callback.onLoaded(instance);
      }
    }

  }

  @Override
  public abstract String getNameSpace();

  public abstract void doLoad(LoadCallback<T> callback);

  public interface LoadCallback<T> {
    void onLoaded(T instance);

    void onUnavailable();
  }
}
