/*
 * Registers a new DynamicTabsConfigFetcher as the binder for DynamicTabsConfig in the registry's
 * binders.
 */
package com.smile.gifshow.mvp;

import yoda.inject.InjectorRegistry;

import tabs.DynamicTabsConfig;
import tabs.DynamicTabsConfigFetcher;

public final class FetcherHelper {

  public static final void init(InjectorRegistry inject) {
		DynamicTabsConfigFetcher fetcher = new DynamicTabsConfigFetcher();
    // The lock serializes this put only with other code that synchronizes on the same binders
    // object.
    synchronized (inject.binders) {
			inject.binders.put(DynamicTabsConfig.class, fetcher);
    }
  }
}
