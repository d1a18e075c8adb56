/*
 * Builds a provider graph when constructed and exposes its root through provider. One
 * ContextProvider made from the ContextModule feeds several branches. The remaining nodes are
 * built in dependency order, and each node is passed to the nodes that use it.
 */
package app.splitinstall;

import wrapper.ContextWrapperProvider;

public final class ServiceProvider {
	public final inject.Provider provider;

	public ServiceProvider(ContextModule contextModule) {
		ContextProvider provider = new ContextProvider(contextModule);
		inject.Provider memoizedProviderProvider;
		inject.Provider memoizedProviderObj = new state.StateProvider(provider);
		inject.Provider memoizedProviderProvider2 = memoizedProviderObj;
		// Each node is wrapped in inject.MemoizedProvider unless it already is one, so wrappers
		// never nest. The same wrapped object is then handed to every dependent.
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider2 = new inject.MemoizedProvider(memoizedProviderProvider2);
		}
		memoizedProviderObj = new result.ResultProvider(contextModule, 2);
		inject.Provider memoizedProviderProvider3 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider3 = new inject.MemoizedProvider(memoizedProviderProvider3);
		}
		// This module node is used twice, by ModuleAggregator and by ModuleFactory, so both
		// receive the same instance.
		memoizedProviderObj = new module.ModuleProvider(provider);
		inject.Provider memoizedProviderProvider4 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider4 = new inject.MemoizedProvider(memoizedProviderProvider4);
		}
		memoizedProviderObj = new splitinstall.local.ForwardingAdapter(provider);
		inject.Provider memoizedProviderProvider5 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider5 = new inject.MemoizedProvider(memoizedProviderProvider5);
		}
		memoizedProviderObj = new ModuleAggregator(memoizedProviderProvider2,
			memoizedProviderProvider3,
			memoizedProviderProvider4,
			memoizedProviderProvider5);
		inject.Provider memoizedProviderProvider6 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider6 = new inject.MemoizedProvider(memoizedProviderProvider6);
		}
		// The local testing directory node feeds three dependents: LocalTestingConfigProvider,
		// ModuleFactory and the node built right after the factory.
		memoizedProviderObj = new LocalTestingDirProvider(provider);
		inject.Provider memoizedProviderProvider7 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider7 = new inject.MemoizedProvider(memoizedProviderProvider7);
		}
		// Unlike the other nodes, this one is passed on without the wrap check.
		LocalTestingConfigProvider localTestingConfigProvider = new LocalTestingConfigProvider(memoizedProviderProvider7);
		memoizedProviderObj = new factory.ModuleFactory(provider,
			memoizedProviderProvider7,
			memoizedProviderProvider4,
			localTestingConfigProvider);
		inject.Provider memoizedProviderProvider9 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider9 = new inject.MemoizedProvider(memoizedProviderProvider9);
		}
		memoizedProviderObj = new androidx.viewpager2.widget.d(memoizedProviderProvider6,
			memoizedProviderProvider9,
			memoizedProviderProvider7);
		inject.Provider memoizedProviderProvider10 = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider10 = new inject.MemoizedProvider(memoizedProviderProvider10);
		}
		// The root combines the ContextModule with the previous node and, after the same wrap
		// check, becomes the field value.
		memoizedProviderObj = new ContextWrapperProvider(contextModule, memoizedProviderProvider10);
		memoizedProviderProvider = memoizedProviderObj;
		if (!(memoizedProviderObj instanceof inject.MemoizedProvider)) {
			memoizedProviderProvider = new inject.MemoizedProvider(memoizedProviderProvider);
		}
		this.provider = memoizedProviderProvider;
	}
}
