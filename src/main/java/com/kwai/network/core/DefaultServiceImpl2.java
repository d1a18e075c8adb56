package com.kwai.network.core;

/**
 * The service DefaultInstanceFactory2 hands out, a new one per lookup.
 */
public class DefaultServiceImpl2 {
}
