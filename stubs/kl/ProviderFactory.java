// Stand-in for the maker's network SDK (kl, not served here): the factory the SDK asks for the app's providers.
package kl;

import storage.StorageProvider;

import vl.GameConfigManager;

public interface ProviderFactory {
    GameConfigManager createNetworkProvider();

    StorageProvider createInfoProvider();
}
