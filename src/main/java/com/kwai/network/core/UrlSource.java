package com.kwai.network.core;

/**
 * Where the SDK's server urls come from; only the built-in defaults are used.
 */
public enum UrlSource {
    DEFAULT
}
