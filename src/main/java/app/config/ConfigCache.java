package app.config;

import app.links.CoinGameUrls;

/**
 * Config values read once from the switch config and kept for the process: the coin game's page
 * urls, filled by the first screen that needs them.
 */
public final class ConfigCache {
    public static CoinGameUrls coinGameUrls;

    private ConfigCache() {
    }
}
